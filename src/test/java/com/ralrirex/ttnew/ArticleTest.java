/*
 * Drives the article screen from end to end. Helpers start Home with the privacy flag set, tap a
 * row of Home's first feed, and build the detail activity from the intent that the tap started, so
 * each test gets the same extras a real tap would pass. State flows through SPUtils: tests seed
 * reading progress under SPF_NEW_PROGRESS and read history and collections back as JSON lists.
 * Timed behaviour such as the red packet bar is checked by idling the clock for a fixed number of
 * milliseconds between assertions.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.NewDetailActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.RoundProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class ArticleTest extends AppTestBase {

    /**
     * Stores spf_privacy before the start, so the flag is already set when MainActivity is
     * created.
     */
    private MainActivity home() {
        SPUtils.getInstance().put("spf_privacy", true);
        return start(MainActivity.class);
    }

    /** Taps the given row of Home's first tab and returns the article it starts. */
    private static ActivityController<NewDetailActivity> tap(MainActivity main, int row) {
        // Robolectric does not launch a started activity by itself, so the intent is taken from
        // the shadow, checked to target NewDetailActivity, and turned into a controller by hand.
        RecyclerView list = homeFeed(main, row);
        click(list.findViewHolderForAdapterPosition(row).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewDetailActivity.class, intent);
    }

    private static ActivityController<NewDetailActivity> open(MainActivity main, int row) {
        // setup() runs the whole create, start and resume sequence, while the back-out test below
        // stops after create().
        return tap(main, row).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<HomeNewBean.DataBean> stored(String key) {
        // A missing key falls back to "[]", so an absent list parses as empty and size() gives 0
        // instead of failing.
        return GsonUtil.json2List(SPUtils.getInstance().getString(key, "[]"),
                new TypeToken<List<HomeNewBean.DataBean>>() {
                });
    }

    private static int visibility(NewDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility();
    }

    @Test
    public void openingAnArticleLoadsItKeepsHistoryCollectsAndPaysTheRedPacket() {
        signIn();
        // Progress is seeded at 350 before the article opens, so one idle second is enough for the
        // reward; in the red-packet test, ten seconds from zero only reach 72.
        SPUtils.getInstance().put("SPF_NEW_PROGRESS", 350);
        MainActivity main = home();
        NewDetailActivity detail = open(main, 0).get();
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.id_wb_new)).getLastLoadedUrl().endsWith("/1001"));
        RecyclerView related = detail.findViewById(R.id.id_rv_relate_new);
        RecyclerView comments = detail.findViewById(R.id.id_rv_comment);
        waitFor("related news and comments", () -> related.getAdapter().getItemCount() > 0
                && comments.getAdapter().getItemCount() == 2);
        // The opened article, 1001, is already the first history entry once the page has loaded.
        assertEquals("1001", stored("SPF_USER_FOOTER_TIP").get(0).getNewsId());

        idleFor(1000);
        waitFor("the reading reward", () -> visibility(detail, R.id.id_rl_reward) == View.VISIBLE);
        assertEquals("+30", text(detail.getWindow().getDecorView(), R.id.id_tv_reward_num));
        click(main.findViewById(R.id.id_ll_me));
        // The +30 reward lifts the Me tab balance to 120030, which is 30 on top of the signed-in
        // account's 120000.
        waitFor("the new balance", () -> "120030".equals(text(main.getWindow().getDecorView(), R.id.id_tv_mycoin)));

        // Collect toggles: the first click stores 1001 and the second removes it again, leaving an
        // empty list.
        click(detail.findViewById(R.id.id_iv_bottom_collect));
        assertEquals("1001", stored("SPF_USER_COLLECT_NEW").get(0).getNewsId());
        click(detail.findViewById(R.id.id_iv_bottom_collect));
        assertEquals(0, stored("SPF_USER_COLLECT_NEW").size());

        // Returns to the Home tab, which was left for Me to check the balance, because homeFeed
        // reads Home's list.
        click(main.findViewById(R.id.id_ll_home));
        NewDetailActivity uncommented = open(main, 1).get();
        waitFor("the no-comment view", () -> visibility(uncommented, R.id.id_ll_no_comment) == View.VISIBLE);
        // Opening 1001 a second time leaves two history entries with no duplicate, 1001 ahead of
        // 1002.
        open(main, 0);
        List<HomeNewBean.DataBean> history = stored("SPF_USER_FOOTER_TIP");
        assertEquals(2, history.size());
        assertEquals("1001", history.get(0).getNewsId());
        assertEquals("1002", history.get(1).getNewsId());
    }

    @Test
    public void backingOutAtOnceLetsTheArticlesLateAnswersArriveHarmlessly() {
        // Only create() runs, and then back and destroy follow while the article's requests are
        // still pending; runFor lets their late answers arrive, and the test passes as long as
        // nothing throws.
        ActivityController<NewDetailActivity> controller = tap(home(), 1).create();
        controller.get().onBackPressed();
        controller.destroy();
        runFor(1000);
    }

    @Test
    public void signedOutReaderGetsTheLoginPromptInsteadOfTheReward() {
        SPUtils.getInstance().put("SPF_NEW_PROGRESS", 350);
        NewDetailActivity detail = open(home(), 0).get();
        idleFor(1000);
        // With the same seeded progress, a signed-out reader gets the login prompt, and the reward
        // view stays GONE.
        assertEquals(View.VISIBLE, visibility(detail, R.id.id_ct_go_login));
        assertEquals(View.GONE, visibility(detail, R.id.id_rl_reward));
        click(detail.findViewById(R.id.id_ct_go_login));
        assertEquals(WxLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // After five more idle seconds the prompt is expected to be gone.
        idleFor(5000);
        assertEquals(View.GONE, visibility(detail, R.id.id_ct_go_login));
    }

    @Test
    public void redPacketWaitsAtCheckpointsUntilScrolledAndPaysAnArticleOnceADay() {
        signIn();
        ActivityController<NewDetailActivity> controller = open(home(), 0);
        NewDetailActivity detail = controller.get();
        RoundProgressBar bar = detail.findViewById(R.id.id_rp_red_packet);
        // Starting from zero progress, ten idle seconds bring the bar to 72.
        idleFor(10000);
        assertEquals(72, bar.getProgress());
        // After the content is scrolled to y=50, the next ten seconds bring the bar to 144.
        detail.findViewById(R.id.id_scrollview_content).scrollTo(0, 50);
        idleFor(10000);
        assertEquals(144, bar.getProgress());
        controller.pause();
        // Pausing writes the progress to SPUtils; the stored value is 145, one above the bar's
        // 144.
        assertEquals(145, SPUtils.getInstance().getInt("SPF_NEW_PROGRESS", 0));
        controller.resume();
        idleFor(10000);
        assertEquals(216, bar.getProgress());

        // Each pass resets progress to 350, so the packet completes twice for the same article:
        // the first pass shows +30, the second +0, and the reward view is visible both times.
        for (String reward : new String[]{"+30", "+0"}) {
            controller.pause();
            SPUtils.getInstance().put("SPF_NEW_PROGRESS", 350);
            controller.resume();
            idleFor(1000);
            waitFor("the reward " + reward, () -> reward.equals(text(detail.getWindow().getDecorView(), R.id.id_tv_reward_num)));
            assertEquals(View.VISIBLE, visibility(detail, R.id.id_rl_reward));
        }
    }
}
