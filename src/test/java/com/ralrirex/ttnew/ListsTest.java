/*
 * Drives the signed-in app through its list and balance screens. It reads the screens it opens,
 * starting with the Me tab's entries and then checking the article history and collections, the
 * wallet and today's coins, the daily coin report and the today-read web page. The shared main
 * field is set by signedInHome, and openFromMe and openArticle then use it, so each test must call
 * signedInHome first. The sign reward for the current weekday is worked out in the test and
 * compared across three screens.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.CoinDayReportActivity;
import com.ralrirex.ttnew.ui.activity.CollectNewActivity;
import com.ralrirex.ttnew.ui.activity.InComeDetailActivity;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.MyFooterNewActivity;
import com.ralrirex.ttnew.ui.activity.NewDetailActivity;
import com.ralrirex.ttnew.ui.activity.ReadPercentActivity;
import com.ralrirex.ttnew.ui.activity.TodayReadActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.SignSuccDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class ListsTest extends AppTestBase {

    /**
     * The MainActivity started by signedInHome, from which every later screen is opened.
     */
    private MainActivity main;

    /**
     * The session is stored before MainActivity starts, and the spf_privacy flag is set first, as
     * in every MainActivity start in these tests.
     */
    private MainActivity signedInHome() {
        signIn();
        SPUtils.getInstance().put("spf_privacy", true);
        main = start(MainActivity.class);
        return main;
    }

    /**
     * Casts the found view to TextView, so an id that is missing throws NullPointerException and
     * one of another view type throws ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so ids inside the activity's content are found wherever they
     * sit.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private <T extends Activity> T openFromMe(int entry, Class<T> screen) {
        click(main.findViewById(R.id.id_ll_me));
        click(main.findViewById(entry));
        return startNext(main, screen);
    }

    /**
     * getChildAt takes an index among the rows laid out, not an adapter position, so position only
     * names the article while the feed is unscrolled.
     */
    private NewDetailActivity openArticle(int position) {
        RecyclerView feed = homeFeed(main, position);
        click(feed.getChildAt(position));
        return startNext(main, NewDetailActivity.class);
    }

    /**
     * Reads the "newBean" extra that opened the detail screen, so articles can be compared by id
     * and not by the text shown.
     */
    private static String newsId(NewDetailActivity article) {
        return ((HomeNewBean.DataBean) article.getIntent().getSerializableExtra("newBean")).getNewsId();
    }

    @Test
    public void historyAndCollectionsListTheOpenedArticlesAndTheRedPacketExplainsReading() {
        signedInHome();
        NewDetailActivity first = openArticle(0);
        click(first.findViewById(R.id.id_iv_bottom_collect));
        click(first.findViewById(R.id.id_rl_get_reward));
        startNext(first, ReadPercentActivity.class);
        // The first article is collected and its read reward is opened, and then a second article
        // is read, so history should hold two articles and collections one.
        openArticle(1);
        RecyclerView feed = main.findViewById(R.id.id_rv_news);
        // The first title is read here, while the feed is still the screen the rows came from.
        String firstTitle = text(feed.getChildAt(0), R.id.id_tv_news_title);

        MyFooterNewActivity history = openFromMe(R.id.id_rl_my_footer, MyFooterNewActivity.class);
        // The count is two and not three, although the first article's screen was opened and its
        // reward screen followed it.
        assertEquals("您阅读了2篇文章", text(history, R.id.id_tv_num));
        RecyclerView rows = history.findViewById(R.id.id_rv_footer);
        // History lists the newest first, so feed row 1 comes first and feed row 0 comes second.
        assertEquals(text(feed.getChildAt(1), R.id.id_tv_news_title), text(rows.getChildAt(0), R.id.id_tv_title));
        assertEquals(firstTitle, text(rows.getChildAt(1), R.id.id_tv_title));
        click(rows.getChildAt(1));
        // Tapping a history row opens the same article again, which is checked by comparing news
        // ids.
        assertEquals(newsId(first), newsId(startNext(history, NewDetailActivity.class)));

        CollectNewActivity collections = openFromMe(R.id.id_rl_collect, CollectNewActivity.class);
        assertEquals("您收藏了1篇文章", text(collections, R.id.id_tv_num));
        assertEquals(firstTitle, text(((RecyclerView) collections.findViewById(R.id.id_rv_collect)).getChildAt(0), R.id.id_tv_title));
    }

    @Test
    public void walletTodaysCoinsAndTheDailyReportShowTodaysSignReward() {
        signedInHome();
        InComeDetailActivity page = openFromMe(R.id.id_ll_my_packet, InComeDetailActivity.class);
        assertEquals("我的钱包", text(page, R.id.id_tv_title));
        // The signed-in profile has 120000 coins, and the money line is the converted amount, so
        // 120000 shows as 12.00.
        assertEquals("120000", text(page, R.id.id_tv_coin));
        assertEquals("约12.00元", text(page, R.id.id_tv_money));

        // Signing in the task centre pays today's reward, and the screens below then show only
        // that reward as today's coins.
        click(main.findViewById(R.id.id_ll_task_center));
        click(main.findViewById(R.id.id_ct_sign));
        waitFor("the sign reward", () -> ShadowDialog.getLatestDialog() instanceof SignSuccDialog);
        // Indexes by ISO weekday minus one, so a Wednesday, whose value is 3, reads index 2 and
        // gives "30", and a Sunday gives "100".
        String reward = String.valueOf(new int[]{10, 20, 30, 40, 50, 60, 100}[LocalDate.now().getDayOfWeek().getValue() - 1]);
        click(main.findViewById(R.id.id_ll_me));
        waitFor("today's coins on the Me tab", () -> reward.equals(text(main, R.id.id_tv_today_coin)));
        // This is the same activity class as the wallet, opened from another entry, and it shows a
        // different title and coin figure.
        InComeDetailActivity today = openFromMe(R.id.linear2, InComeDetailActivity.class);
        assertEquals("今日金币", text(today, R.id.id_tv_title));
        assertEquals(reward, text(today, R.id.id_tv_coin));
        // The money line is hidden for today's coins, while the wallet shows it.
        assertEquals(View.GONE, today.findViewById(R.id.id_tv_money).getVisibility());

        CoinDayReportActivity report = openFromMe(R.id.id_ll_report, CoinDayReportActivity.class);
        RecyclerView days = report.findViewById(R.id.id_rv_report);
        waitFor("the daily report", () -> days.getChildCount() > 0);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, and the newest day comes first in the
        // report.
        assertEquals(LocalDate.now().toString(), text(days.getChildAt(0), R.id.id_tv_date));
        assertEquals(reward + "金币", text(days.getChildAt(0), R.id.id_tv_coin));
        // Tapping a day loads that day's lines into a second list on the same screen, so the test
        // waits again before reading it.
        click(days.getChildAt(0));
        RecyclerView lines = report.findViewById(R.id.id_rv_detail);
        waitFor("the day's lines", () -> lines.getChildCount() > 0);
        assertEquals(LocalDate.now() + " 金币明细", text(report, R.id.id_tv_detail_date));
        assertEquals("每日签到", text(lines.getChildAt(0), R.id.id_tv_title));
        assertEquals(reward + "金币", text(lines.getChildAt(0), R.id.id_tv_coin));
    }

    @Test
    public void todayReadPageLoadsTheReadIncomePageWithTheToken() {
        signedInHome();
        // The page title and the web view's request are checked, and nothing is checked inside the
        // loaded page.
        TodayReadActivity page = openFromMe(R.id.id_ll_today_read, TodayReadActivity.class);
        assertEquals("今日阅读", text(page, R.id.id_tv_title));
        String token = UserBiz.getInstance().getToken();
        WebView web = page.findViewById(R.id.id_wb_browser);
        // The stored token is put into the query string, and id=1 is fixed.
        assertEquals("http://m.dailynews.example/readincome?token=" + token + "&id=1", shadowOf(web).getLastLoadedUrl());
        // The same token is also sent as the Authorization header of that load.
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
    }
}
