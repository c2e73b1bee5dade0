package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.SplashActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.AgreeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    private MainActivity launch() {
        SplashActivity splash = start(SplashActivity.class);
        idleFor(2900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(200);
        assertTrue(splash.isFinishing());
        return startNext(splash, MainActivity.class);
    }

    private static AgreeDialog agreeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AgreeDialog) {
                return (AgreeDialog) dialog;
            }
        }
        throw new AssertionError("no privacy dialog");
    }

    @Test
    public void splashOpensHomeAndAgreeingStoresTheFlag() {
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_stl_news).getVisibility());
        AgreeDialog dialog = agreeDialog();
        click(dialog.findViewById(R.id.tv_yes));
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("spf_privacy", false));
        assertFalse(main.isFinishing());
    }

    @Test
    public void decliningThePrivacyDialogFinishes() {
        MainActivity main = launch();
        click(agreeDialog().findViewById(R.id.tv_no));
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("spf_privacy", false));
    }
}
