/*
 * Checks the Home coin button: it shows HomeVideoRewardDialog, whose watch button pays 100 coins
 * recorded under SPF_ADD_COIN and whose close button only dismisses the dialog.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.HomeVideoRewardDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeCoinTest extends AppTestBase {

    private static HomeVideoRewardDialog coinDialog(MainActivity main) {
        click(main.findViewById(R.id.id_rl_coin_get));
        return (HomeVideoRewardDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aVideoAskedForWhileTheFirstIsStillLoadingPaysToo() {
        signIn();
        SPUtils.getInstance().put("spf_privacy", true);
        // The activity is only created and started, and the clicks go through performClick, so the
        // video is requested before Home has resumed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().get();
        main.findViewById(R.id.id_rl_coin_get).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_ct_watch_video).performClick();
        waitFor("the video reward", () -> SPUtils.getInstance().getInt("SPF_ADD_COIN", 0) == 100);
    }

    @Test
    public void coinButtonVideoPaysTheWatchVideoTaskAndClosingPaysNothing() {
        signIn();
        SPUtils.getInstance().put("spf_privacy", true);
        MainActivity main = start(MainActivity.class);
        HomeVideoRewardDialog dialog = coinDialog(main);
        // Closing pays nothing, which the later check of exactly 100 confirms.
        click(dialog.findViewById(R.id.id_tv_video_close));
        assertFalse(dialog.isShowing());

        dialog = coinDialog(main);
        click(dialog.findViewById(R.id.id_ct_watch_video));
        assertFalse(dialog.isShowing());
        waitFor("the video reward", () -> SPUtils.getInstance().getInt("SPF_ADD_COIN", 0) == 100);
        click(main.findViewById(R.id.id_ll_me));
        // 120000 plus the 100-coin reward.
        waitFor("the new balance", () -> "120100".equals(((TextView) main.findViewById(R.id.id_tv_mycoin)).getText().toString()));
    }
}
