/*
 * Checks the new-user reward and the daily sign dialogs that MainActivity shows at start. A
 * signed-out tap on the reward button leads to the Wx login for a result, and the test hands that
 * result back itself. Once signed in, the reward pays 13000 coins under the T0001 task. Later
 * starts then show the sign dialog, and either sign choice pays the weekday's reward on top.
 * Dialogs are found through ShadowDialog, and payments through the SPF_ADD_COIN preference.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.SettingActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.ui.fragment.RedpacketFragment;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.NewUserRewardDialog;
import com.ralrirex.ttnew.weight.NewUserRewardSuccessDialog;
import com.ralrirex.ttnew.weight.SignDialog;
import com.ralrirex.ttnew.weight.SignSuccDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

public class NewUserRewardTest extends AppTestBase {
    /**
     * Indexed by ISO weekday minus one, so Monday pays 10 and Sunday pays 100.
     */
    private static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};

    private static MainActivity startMain() {
        SPUtils.getInstance().put("spf_privacy", true);
        return start(MainActivity.class);
    }

    /**
     * Walks the shown dialogs from newest to oldest and returns the newest of the type that is
     * still open, or null if none is. Closed dialogs stay in the list, which is why isShowing is
     * checked.
     */
    private static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /**
     * Looks the dialog up again after waiting, because the wait's condition only reports whether
     * it exists.
     */
    private static <T extends Dialog> T await(Class<T> type) {
        waitFor(type.getSimpleName(), () -> showing(type) != null);
        return showing(type);
    }

    /** Taps the reward button signed out, signs in with WeChat and hands the login's result back. */
    private static void logInFromRewardDialog(MainActivity main) {
        click(await(NewUserRewardDialog.class).findViewById(R.id.id_rl_get_reward));
        // The signed-out tap starts the login for a result with request code 97.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(97, next.requestCode);
        assertEquals(WxLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        // The login is built from the very intent that was queued, so it gets the extras the
        // dialog sent.
        WxLoginActivity login = Robolectric.buildActivity(WxLoginActivity.class, next.intent).setup().get();
        click(login.findViewById(R.id.id_ll_wx_login));
        waitFor("the WeChat login", login::isFinishing);
        assertEquals(96, shadowOf(login).getResultCode());
        // The result is delivered to MainActivity by hand, as Robolectric does not pass it back on
        // its own.
        shadowOf(main).receiveResult(next.intent, 96, shadowOf(login).getResultIntent());
    }

    /** Signed in with T0001 pending: the reward button plays the video and T0001 pays what the dialog says. */
    private static void claimReward() {
        click(await(NewUserRewardDialog.class).findViewById(R.id.id_rl_get_reward));
        NewUserRewardSuccessDialog success = await(NewUserRewardSuccessDialog.class);
        // The payment is read from the stored coin total, which must reach exactly 13000.
        waitFor("T0001 paid", () -> SPUtils.getInstance().getInt("SPF_ADD_COIN", 0) == 13000);
        assertNull(showing(NewUserRewardDialog.class));
        // The cash line is 13000 times the member's ratio, formatted to two decimals in the
        // default locale.
        String cash = String.format("%.2f元", 13000 * UserBiz.getInstance().getUserInfo().getData().getRatioValue());
        assertEquals("获得新人奖励" + cash + "现金奖励", ((TextView) success.findViewById(R.id.id_tv_dialog_info)).getText().toString());
    }

    private static void assertSignPaysTodaysReward() {
        SignSuccDialog done = await(SignSuccDialog.class);
        int reward = SIGN_REWARDS[LocalDate.now().getDayOfWeek().getValue() - 1];
        assertEquals("签到成功", ((TextView) done.findViewById(R.id.id_tv_sign_succ_title)).getText().toString());
        assertEquals("+" + reward + "金币", ((TextView) done.findViewById(R.id.id_tv_sign_succ_num)).getText().toString());
        // The sign reward adds to the 13000 already paid, so on a Wednesday the total is 13030.
        assertEquals(13000 + reward, SPUtils.getInstance().getInt("SPF_ADD_COIN", 0));
    }

    @Test
    public void signedOutRewardLogsInThenPaysAndLeadsToTheTaskPage() {
        MainActivity main = startMain();
        logInFromRewardDialog(main);
        claimReward();
        click(showing(NewUserRewardSuccessDialog.class).findViewById(R.id.id_tv_get_more));
        assertNull(showing(NewUserRewardSuccessDialog.class));
        Fragment tasks = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The last RedpacketFragment found is kept, and tasks stays null if there is none.
            tasks = f instanceof RedpacketFragment ? f : tasks;
        }
        assertFalse(tasks.isHidden());
        TextView balance = tasks.getView().findViewById(R.id.tv_yue);
        waitFor("the paid balance", () -> balance.getText().toString().equals("账户余额：13000金币"));
    }

    @Test
    public void claimedMemberGetsTheSignDialogAndPlainSignPaysTodaysReward() {
        signIn();
        startMain();
        claimReward();
        // A second start of a member who has claimed the reward shows the sign dialog in place of
        // the reward dialog.
        startMain();
        click(await(SignDialog.class).findViewById(R.id.id_ct_normal_sign));
        assertNull(showing(SignDialog.class));
        assertSignPaysTodaysReward();
    }

    @Test
    public void signAfterVideoPaysTodaysReward() {
        signIn();
        startMain();
        claimReward();
        startMain();
        click(await(SignDialog.class).findViewById(R.id.id_rl_up_sign));
        assertSignPaysTodaysReward();
    }

    @Test
    public void returningMemberWithRewardClaimedGetsTheSignDialogAfterLogin() {
        logInFromRewardDialog(startMain());
        claimReward();
        SettingActivity settings = start(SettingActivity.class);
        // Logging out through settings, then signing in again from a fresh start, must not offer
        // the reward twice, and the sign dialog comes up instead.
        click(settings.findViewById(R.id.id_tv_exit));
        waitFor("the logout", settings::isFinishing);
        logInFromRewardDialog(startMain());
        await(SignDialog.class);
    }
}
