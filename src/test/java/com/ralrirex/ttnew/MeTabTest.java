/*
 * Checks the Me tab of MainActivity in both states and checks where its entries lead. The
 * signed-out tab shows the login row, and after a sign-in and a pause/resume it shows the member's
 * figures, so the tab reloads on resume. A table pairs each entry's view id with the activity its
 * tap must start, and the last check switches to the task-centre page and confirms which fragment
 * is visible.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrirex.ttnew.ui.activity.CoinDayReportActivity;
import com.ralrirex.ttnew.ui.activity.CollectNewActivity;
import com.ralrirex.ttnew.ui.activity.InComeDetailActivity;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.MyFooterNewActivity;
import com.ralrirex.ttnew.ui.activity.NormalWebActivity;
import com.ralrirex.ttnew.ui.activity.SettingActivity;
import com.ralrirex.ttnew.ui.activity.TodayReadActivity;
import com.ralrirex.ttnew.ui.activity.UserInfoDetailActivity;
import com.ralrirex.ttnew.ui.activity.WithdrawActivity;
import com.ralrirex.ttnew.ui.fragment.MeFragment;
import com.ralrirex.ttnew.ui.fragment.RedpacketFragment;
import com.ralrirex.ttnew.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MeTabTest extends AppTestBase {

    /**
     * Returns the controller, so that a test can pause and resume MainActivity after changing the
     * session.
     */
    private ActivityController<MainActivity> meTab() {
        SPUtils.getInstance().put("spf_privacy", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.id_ll_me));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of the given type among those the activity's manager holds, and
     * fails the test if there is none.
     */
    private static Fragment page(MainActivity main, Class<?> kind) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void meTabShowsTheLoginRowThenTheSignedInMembersFigures() {
        ActivityController<MainActivity> controller = meTab();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_rl_unlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id_rl_logined).getVisibility());
        // The session is created after the tab has drawn signed out, so the tab only picks it up
        // on resume.
        signIn();
        controller.pause().resume();
        // The test waits for the coins because the figures come from an asynchronous load, and
        // 120000 comes from the server profile.
        waitFor("the member's figures", () -> "120000".equals(text(main, R.id.id_tv_mycoin)));
        assertEquals(View.GONE, main.findViewById(R.id.id_rl_unlogin).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_rl_logined).getVisibility());
        assertEquals("晨读小王", text(main, R.id.tv_name));
        assertEquals("0", text(main, R.id.id_tv_today_coin));
        assertEquals("我的邀请码：NA8K3Q", text(main, R.id.id_tv_invite_code));
        assertEquals("0", text(main, R.id.id_tv_today_read));
    }

    /**
     * Each pair is a view id and the activity its tap must start. Avatar and name share a target,
     * as do the three wallet entries, the three help pages and the two settings buttons.
     */
    @Test
    public void everyMeTabEntryOpensItsScreen() {
        signIn();
        MainActivity main = meTab().get();
        Object[][] entries = {
                {R.id.tv_name, UserInfoDetailActivity.class}, {R.id.img_head, UserInfoDetailActivity.class},
                {R.id.id_ll_today_read, TodayReadActivity.class}, {R.id.id_ll_my_packet, InComeDetailActivity.class},
                {R.id.linear1, InComeDetailActivity.class}, {R.id.linear2, InComeDetailActivity.class},
                {R.id.id_ll_report, CoinDayReportActivity.class}, {R.id.id_ll_withdraw, WithdrawActivity.class},
                {R.id.id_rl_collect, CollectNewActivity.class}, {R.id.id_rl_my_footer, MyFooterNewActivity.class},
                {R.id.id_rl_normal_question, NormalWebActivity.class}, {R.id.id_rl_user_notes, NormalWebActivity.class},
                {R.id.id_rl_private_notes, NormalWebActivity.class}, {R.id.id_iv_set, SettingActivity.class},
                {R.id.id_rl_set, SettingActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            // startNext takes the started activity from the queue, so each tap is checked against
            // its own target before the next tap.
            startNext(main, (Class<? extends Activity>) entry[1]);
        }
        // The task-centre tab replaces the Me page: RedpacketFragment becomes visible and
        // MeFragment is hidden.
        click(main.findViewById(R.id.id_ll_task_center));
        assertTrue(page(main, RedpacketFragment.class).isVisible());
        assertFalse(page(main, MeFragment.class).isVisible());
    }
}
