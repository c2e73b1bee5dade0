/*
 * Covers the hot list and the search screen. Home is launched before each test, openSearch clicks
 * the search bar and starts SearchNewActivity, and search types a key and clicks search. Search
 * history lives in SPUtils under HISTORY as one string of keys, each followed by a comma and
 * newest first. history reads the history list only while its block is visible and returns
 * "hidden" otherwise.
 */
package com.ralrirex.ttnew;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.ui.activity.HotNewActivity;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.NewDetailActivity;
import com.ralrirex.ttnew.ui.activity.SearchNewActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The 4000 dp height keeps all 20 hot rows and all 21 search results laid out at once, so child i
 * is row i.
 */
@Config(qualifiers = "h4000dp")
public class HotAndSearchTest extends AppTestBase {
    private static final String HISTORY = "SPF_NEWS_HISTORICAL_SEARCH";
    private MainActivity main;

    @Before
    public void openHome() {
        main = launchHome();
    }

    private SearchNewActivity openSearch() {
        click(main.findViewById(R.id.id_rl_search));
        return startNext(main, SearchNewActivity.class);
    }

    private static void search(SearchNewActivity screen, String key) {
        type(screen.findViewById(R.id.id_et_key), key);
        click(screen.findViewById(R.id.id_tv_search));
    }

    private static List<String> texts(RecyclerView list, int id, int count) {
        // Waits until the adapter count, the laid-out child count and a finished layout all agree.
        waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count
                && list.getChildCount() == count && !list.isLayoutRequested());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> results(SearchNewActivity screen, int count) {
        return texts(screen.findViewById(R.id.id_rv_news), R.id.id_tv_news_title, count);
    }

    private static String history(SearchNewActivity screen, int count) {
        return screen.findViewById(R.id.id_ll_history).getVisibility() != View.VISIBLE ? "hidden"
                : texts(screen.findViewById(R.id.id_rv_search_history), R.id.id_tv_history_name, count).toString();
    }

    private static void deleteHistory(SearchNewActivity screen, int row) {
        click(((RecyclerView) screen.findViewById(R.id.id_rv_search_history)).getChildAt(row)
                .findViewById(R.id.id_iv_history_delete));
    }

    /**
     * Checks that the last tap started NewDetailActivity and returns the newsId of the article it
     * passed.
     */
    private static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), next.getComponent().getClassName());
        return ((HomeNewBean.DataBean) next.getSerializableExtra("newBean")).getNewsId();
    }

    @Test
    public void hotListShowsTheMostReadFirstAndOpensTheTappedArticle() {
        click(main.findViewById(R.id.id_ll_hot));
        HotNewActivity hot = startNext(main, HotNewActivity.class);
        RecyclerView list = hot.findViewById(R.id.id_rv_hot);
        // The hot list holds 20 rows, with the most-read titles first.
        assertEquals(asList("全民健身中心免费开放", "新能源公交车占比超过八成", "国产 ai 芯片完成新一轮流片"),
                texts(list, R.id.id_tv_news_title, 20).subList(0, 3));
        click(list.getChildAt(1));
        assertEquals("1013", opened(hot));
    }

    @Test
    public void searchFindsTitlesIgnoringCaseAndOpensTheTappedResult() {
        SearchNewActivity screen = openSearch();
        search(screen, "");
        // An empty key only shows the null_search_hint toast.
        assertEquals(screen.getString(R.string.null_search_hint), toast());
        search(screen, "ai");
        // Case is ignored, so "ai" also matches "AI 助手".
        assertEquals(asList("国产 ai 芯片完成新一轮流片", "AI 助手走进政务服务大厅"), results(screen, 2));
        click(((RecyclerView) screen.findViewById(R.id.id_rv_news)).getChildAt(1));
        assertEquals("1014", opened(screen));
    }

    @Test
    public void searchHistoryIsShownOnTheNextVisitThenRemovedAndCleared() {
        SearchNewActivity screen = openSearch();
        // No history block is shown on a first visit.
        assertEquals("hidden", history(screen, 0));
        search(screen, "ai");
        results(screen, 2);
        search(screen, "足球");
        results(screen, 1);
        screen.finish();
        screen = openSearch();
        // The next visit lists the keys newest first.
        assertEquals("[足球, ai]", history(screen, 2));
        deleteHistory(screen, 0);
        assertEquals("[ai]", history(screen, 1));
        // Deleting row 0 rewrites the stored string to "ai,".
        assertEquals("ai,", SPUtils.getInstance().getString(HISTORY));
        click(screen.findViewById(R.id.id_tv_clear_history));
        assertEquals("hidden", history(screen, 0));
        assertEquals("", SPUtils.getInstance().getString(HISTORY));
        // Clearing is stored too, so the next visit still shows no history.
        assertEquals("hidden", history(openSearch(), 0));
    }

    @Test
    public void historyStringTakesNewKeysFirstOnceAndIsRebuiltOnRemoval() {
        SPUtils.getInstance().put(HISTORY, "足球,ai,");
        SearchNewActivity screen = openSearch();
        // Tapping the "ai" history entry at row 1 runs that search.
        click(((RecyclerView) screen.findViewById(R.id.id_rv_search_history)).getChildAt(1));
        assertEquals("AI 助手走进政务服务大厅", results(screen, 2).get(1));
        // The key is trimmed and stored as "城市".
        search(screen, " 城市 ");
        assertEquals("城市地铁新线路今日开通试运营", results(screen, 4).get(0));
        search(screen, "足球");
        results(screen, 1);
        search(screen, "   ");
        assertEquals(screen.getString(R.string.null_search_hint), toast());
        // Searching 足球 again neither duplicates nor moves it, and a blank key is not stored, which
        // leaves "城市,足球,ai,".
        assertEquals("城市,足球,ai,", SPUtils.getInstance().getString(HISTORY));
        screen = openSearch();
        // Deleting row 1 (足球) rebuilds the string from the remaining keys.
        deleteHistory(screen, 1);
        assertEquals("城市,ai,", SPUtils.getInstance().getString(HISTORY));
        deleteHistory(screen, 1);
        deleteHistory(screen, 0);
        assertEquals("", SPUtils.getInstance().getString(HISTORY));
        assertEquals("hidden", history(screen, 0));
    }

    @Test
    public void aKeySearchedOnThisVisitOutlivesTheRemovalOfAnotherEntry() {
        SPUtils.getInstance().put(HISTORY, "足球,ai,");
        SearchNewActivity screen = openSearch();
        // With the server stopped, the key is still recorded and shown at the top on this same
        // visit.
        server.stop();
        search(screen, "城市");
        assertEquals("[城市, 足球, ai]", history(screen, 3));
        deleteHistory(screen, 2);
        // Deleting ai keeps 城市, even though that key was added on this visit.
        assertEquals("城市,足球,", SPUtils.getInstance().getString(HISTORY));
    }

    @Test
    public void searchPagesByTheCursor() {
        SearchNewActivity screen = openSearch();
        search(screen, "新");
        // "新" fills a first page of 20 results, and load more fetches one more row.
        results(screen, 20);
        SmartRefreshLayout layout = screen.findViewById(R.id.id_refresh_search);
        layout.autoLoadMore();
        results(screen, 21);
    }
}
