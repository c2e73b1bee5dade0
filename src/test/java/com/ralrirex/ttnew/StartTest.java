/*
 * Launches the app from SplashActivity and checks the hand-off to MainActivity, the privacy dialog
 * and the start-up sign-in of a stored WeChat user. launch pins the splash delay between 2.9 and
 * 3.1 s. Agreeing stores spf_privacy and then brings the new-user offer, while declining finishes
 * MainActivity and leaves the flag false. assertOnlyThePrivacyDialogShows waits for the start's
 * update toast and then requires every shown dialog to be an AgreeDialog.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.SplashActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.AgreeDialog;
import com.ralrirex.ttnew.weight.NewUserRewardDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    private MainActivity launch() {
        SplashActivity splash = start(SplashActivity.class);
        // No activity may start before 2900 ms, and the splash must be finishing after 200 ms
        // more, which brackets the delay to 2.9–3.1 s.
        idleFor(2900);
        // peek leaves the intent queued, so startNext can still take it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(200);
        assertTrue(splash.isFinishing());
        return startNext(splash, MainActivity.class);
    }

    private static AgreeDialog agreeDialog() {
        // All shown dialogs are searched, not just the newest, since the new-user offer can appear
        // later. If none is an AgreeDialog, an AssertionError is thrown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AgreeDialog) {
                return (AgreeDialog) dialog;
            }
        }
        throw new AssertionError("no privacy dialog");
    }

    /** Lets the start's answers arrive, then checks that no dialog but the privacy one was shown. */
    private static void assertOnlyThePrivacyDialogShows() {
        // The update toast marks that the start's server answers have arrived; the 500 ms after it
        // give any late dialog time to appear.
        waitFor("the update download", () -> ShadowToast.showedToast("正在后台下载中..."));
        runFor(500);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The dialog's class name becomes the failure message.
            assertTrue(dialog.getClass().getName(), dialog instanceof AgreeDialog);
        }
    }

    @Test
    public void splashOpensHomeAndAgreeingStoresTheFlag() {
        MainActivity main = launch();
        assertTrue(main.findViewById(R.id.id_stl_news).isShown());
        assertTrue(main.findViewById(R.id.id_ll_home).isShown() && main.findViewById(R.id.id_ll_me).isShown());
        assertOnlyThePrivacyDialogShows();
        AgreeDialog dialog = agreeDialog();
        click(dialog.findViewById(R.id.tv_yes));
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("spf_privacy", false));
        assertFalse(main.isFinishing());
        // The new-user offer appears only after agreeing.
        waitFor("the new-user offer", () -> ShadowDialog.getLatestDialog() instanceof NewUserRewardDialog);
    }

    @Test
    public void decliningThePrivacyDialogFinishes() {
        MainActivity main = launch();
        click(agreeDialog().findViewById(R.id.tv_no));
        assertTrue(main.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("spf_privacy", false));
        // The start's checks still run after declining and must show no other dialog.
        assertOnlyThePrivacyDialogShows();
    }

    @Test
    public void startSignsAStoredWeChatUserInAgain() {
        // A stored WeChat token whose name field is 小李; the start must sign it in again without
        // any tap.
        SPUtils.getInstance().put("SPF_USER_TOKEN_KEY",
                "{\"uid\":\"u9\",\"openid\":\"o9\",\"gender\":\"女\",\"name\":\"小李\",\"iconurl\":\"\"}");
        launch();
        waitFor("the renewed sign-in", () -> UserBiz.getInstance().getUserInfo() != null);
        assertEquals("小李", UserBiz.getInstance().getUserInfo().getData().getNickName());
        // The cached user's member id must equal the id UserBiz reports on its own.
        assertEquals(UserBiz.getInstance().getUserInfo().getData().getMemberId(), UserBiz.getInstance().getMemberId());
    }
}
