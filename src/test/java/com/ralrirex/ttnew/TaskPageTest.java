/*
 * Opens the task page (RedpacketFragment) through the Me tab of a MainActivity. Its balance,
 * seven-day sign strip, new-user tasks and daily tasks are read from RecyclerViews that rows
 * measures and lays out by hand, so their row views exist. The tests cover signing once a day,
 * rows that jump to other screens, and the reward-video cooldown, which is steered by moving the
 * stored start time SPF_REWARD_TIME back. They also cover the login redirect for signed-out users.
 * openTaskPage sets controller, main and page, which every other helper reads, so each test calls
 * it first.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.UserInfoDetailActivity;
import com.ralrirex.ttnew.ui.activity.WithdrawActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.ui.fragment.HomeFragment;
import com.ralrirex.ttnew.ui.fragment.RedpacketFragment;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.SignSuccDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class TaskPageTest extends AppTestBase {
    /**
     * Indexed by ISO day of week minus one: Monday pays 10 and Sunday 100. The strip lists the
     * same seven numbers as days 1天 to 7天.
     */
    private static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View page;

    private void openTaskPage(boolean signedIn) {
        SPUtils.getInstance().put("spf_privacy", true);
        if (signedIn) {
            // Signing in before MainActivity is built makes it start with the signed-in user.
            signIn();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.id_ll_me));
        click(main.findViewById(R.id.id_ll_task_center));
        page = fragment(RedpacketFragment.class).getView();
        // The page is ready only when all three lists are filled: 3 daily tasks, 7 sign days and 2
        // new-user tasks. rows returns -1 while the daily list is still missing.
        waitFor("the task page", () -> rows(dailyList()) == 3 && rows(list(R.id.rv_sign)) == 7
                && rows(list(R.id.id_rv_newuser_task)) == 2);
    }

    private Fragment fragment(Class<?> type) {
        // Returns the first fragment of the given type that the activity's manager holds, and
        // fails the test if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView list(int id) {
        return page.findViewById(id);
    }

    private RecyclerView dailyList() {
        ViewGroup block = page.findViewById(R.id.id_ll_task);
        // The daily list sits inside the first view added to id_ll_task; null is returned until
        // that view exists.
        return block.getChildCount() == 0 ? null : block.getChildAt(0).findViewById(R.id.id_rv_data);
    }

    private static int rows(RecyclerView list) {
        if (list == null) {
            return -1;
        }
        // 1080 wide exactly, with unbounded height, so the layout creates a child view for every
        // adapter row and getChildCount equals the row count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    /** The go button of the row whose task name starts with {@code name}, or null. */
    private static TextView go(RecyclerView list, String name) {
        // Lays the list out first, since rows have no child views before that. startsWith lets
        // 观看激励视频 match a row named 观看激励视频(0/5).
        rows(list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_taskname)).getText().toString().startsWith(name)) {
                return row.findViewById(R.id.id_tv_go);
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int todaysSignReward() {
        // For example, a Wednesday has value 3, which gives index 2 and a reward of 30.
        return SIGN_REWARDS[LocalDate.now().getDayOfWeek().getValue() - 1];
    }

    private String goText(String name) {
        // Returns null when no daily row starts with the given name.
        TextView go = go(dailyList(), name);
        return go == null ? null : go.getText().toString();
    }

    /** Leaves the page and comes back, which makes it fetch everything again. */
    private void reopen() {
        main.goNewsPage();
        main.goTaskPage();
    }

    @Test
    public void taskPageShowsBalanceSignStripAndTasks() {
        openTaskPage(true);
        waitFor("the balance", () -> text(R.id.tv_yue).equals("账户余额：120000金币"));
        // 120000 coins are shown as 12.00.
        assertEquals("12.00", text(R.id.tv_money));
        assertEquals("签到领现金", text(R.id.id_ct_sign));
        for (int i = 0; i < 7; i++) {
            View day = list(R.id.rv_sign).getChildAt(i);
            assertEquals((i + 1) + "天", ((TextView) day.findViewById(R.id.id_tv_index)).getText().toString());
            assertEquals("" + SIGN_REWARDS[i], ((TextView) day.findViewById(R.id.tv_num_item)).getText().toString());
        }
        assertEquals("去完成", go(list(R.id.id_rv_newuser_task), "新人奖励").getText().toString());
        assertEquals("去绑定", go(list(R.id.id_rv_newuser_task), "绑定支付宝").getText().toString());
        assertEquals("去阅读", goText("阅读资讯(0/10)"));
        assertEquals("去观看", goText("观看激励视频(0/5)"));
        assertEquals("去分享", goText("分享资讯(0/3)"));
    }

    @Test
    public void signingPaysTodaysRewardOnce() {
        openTaskPage(true);
        click(page.findViewById(R.id.id_ct_sign));
        waitFor("the sign dialog", () -> ShadowDialog.getLatestDialog() instanceof SignSuccDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", ((TextView) dialog.findViewById(R.id.id_tv_sign_succ_title)).getText().toString());
        assertEquals("+" + todaysSignReward() + "金币",
                ((TextView) dialog.findViewById(R.id.id_tv_sign_succ_num)).getText().toString());
        waitFor("the signed strip", () -> text(R.id.id_ct_sign).equals("已签到"));
        // The balance grows by exactly today's reward, for example 120010 on a Monday.
        waitFor("the new balance", () -> text(R.id.tv_yue).equals("账户余额：" + (120000 + todaysSignReward()) + "金币"));
        assertEquals("已连续签到1天", text(R.id.id_tv_sign_days));
        // After the dialog is closed, tapping the sign button again and then the first strip day
        // (laid out first by rows) must only toast. The same dialog must still be the newest one,
        // so no second payment dialog appears.
        click(dialog.findViewById(R.id.id_ct_sign_succ_ok));
        click(page.findViewById(R.id.id_ct_sign));
        rows(list(R.id.rv_sign));
        click(list(R.id.rv_sign).getChildAt(0));
        assertEquals("今日已经签到！", toast());
        idleFor(500);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void taskRowsJumpToReadingBindingAndWithdraw() {
        openTaskPage(true);
        click(go(dailyList(), "阅读资讯"));
        // The reading row switches to the home tab, hiding the task fragment; goTaskPage brings it
        // back for the next row.
        assertFalse(fragment(HomeFragment.class).isHidden());
        assertTrue(fragment(RedpacketFragment.class).isHidden());
        main.goTaskPage();
        click(go(list(R.id.id_rv_newuser_task), "绑定支付宝"));
        assertEquals(UserInfoDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.tv_gotixian));
        assertEquals(WithdrawActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardVideoPaysThenCoolsDownForTwentySeconds() {
        openTaskPage(true);
        click(go(dailyList(), "观看激励视频"));
        // During the cooldown the go button shows the seconds left with an S suffix; right after
        // the tap it is between 16 and 20.
        int left = Integer.parseInt(goText("观看激励视频").replace("S", ""));
        assertTrue(left > 15 && left <= 20);
        // This tap falls inside the cooldown; the later 1/5 count shows it paid nothing.
        click(go(dailyList(), "观看激励视频"));
        // the cooldown counts on the wall clock, so the test moves its start back
        SPUtils.getInstance().put("SPF_REWARD_TIME", SPUtils.getInstance().getLong("SPF_REWARD_TIME", 0) - 10000);
        // One second lets a tick redraw the row. Moving the start back by 10 s leaves between 6
        // and 10 seconds.
        idleFor(1000);
        left = Integer.parseInt(goText("观看激励视频").replace("S", ""));
        assertTrue(left > 5 && left <= 10);
        // A start 20 s ago ends the cooldown, after which the row offers the video again, the
        // can-reward flag is set and 100 coins are recorded.
        SPUtils.getInstance().put("SPF_REWARD_TIME", System.currentTimeMillis() - 20000);
        idleFor(1000);
        assertEquals("去观看", goText("观看激励视频"));
        assertTrue(SPUtils.getInstance().getBoolean("SPF_CAN_REWARD_VIDEO", false));
        waitFor("the video's payment", () -> SPUtils.getInstance().getInt("SPF_ADD_COIN", 0) == 100);
        reopen();
        // The server's count and balance show only after reopen refetches the page: 120000 + 100
        // and 1/5.
        waitFor("one paid video", () -> text(R.id.tv_yue).equals("账户余额：120100金币")
                && "去观看".equals(goText("观看激励视频(1/5)")));
    }

    @Test
    public void cooldownTickerRestsWhileTheScreenIsPaused() {
        openTaskPage(true);
        click(go(dailyList(), "观看激励视频"));
        controller.pause();
        // The start is moved back by 10 s while paused. A running ticker would redraw at 10 s or
        // fewer, so more than 15 shows that it rested.
        SPUtils.getInstance().put("SPF_REWARD_TIME", SPUtils.getInstance().getLong("SPF_REWARD_TIME", 0) - 10000);
        idleFor(3000);
        // only a tick rebinds the row, so its countdown stays as it was drawn
        int left = Integer.parseInt(goText("观看激励视频").replace("S", ""));
        assertTrue(left > 15);
    }

    @Test
    public void fiveVideosMarkTheTaskDoneAndItsTapDoesNothing() {
        openTaskPage(true);
        // Each pass taps the video, ends the cooldown by moving the start 20 s back, and idles one
        // second for the tick.
        for (int i = 0; i < 5; i++) {
            click(go(dailyList(), "观看激励视频"));
            SPUtils.getInstance().put("SPF_REWARD_TIME", System.currentTimeMillis() - 20000);
            idleFor(1000);
        }
        // Five videos at 100 coins each give 500; the balance then reads 120000 + 500.
        waitFor("the videos' payments", () -> SPUtils.getInstance().getInt("SPF_ADD_COIN", 0) == 500);
        reopen();
        waitFor("the done row", () -> "已完成".equals(goText("观看激励视频(5/5)")));
        waitFor("five paid videos", () -> text(R.id.tv_yue).equals("账户余额：120500金币"));
        // Tapping the finished task changes neither the flag nor the row's 已完成 text.
        click(go(dailyList(), "观看激励视频"));
        idleFor(1000);
        assertTrue(SPUtils.getInstance().getBoolean("SPF_CAN_REWARD_VIDEO", false));
        assertEquals("已完成", goText("观看激励视频(5/5)"));
    }

    @Test
    public void signedOutSignWithdrawAndTasksAskForWeChatLogin() {
        openTaskPage(false);
        // Without sign-in the page shows a 99000 balance.
        assertEquals("账户余额：99000金币", text(R.id.tv_yue));
        for (View v : new View[]{page.findViewById(R.id.id_ct_sign), page.findViewById(R.id.tv_gotixian),
                go(dailyList(), "观看激励视频")}) {
            click(v);
            // getNextStartedActivity takes each intent off the queue, so every tap must start its
            // own WxLoginActivity. The null afterwards shows the three taps started nothing more.
            assertEquals(WxLoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
