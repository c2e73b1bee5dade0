/*
 * Covers Home's category tabs and news pages. launch starts Home and waits for its tab strip. page
 * clicks a tab and finds its fragment by ViewPager2's "f" + position tag. rows encodes each
 * laid-out row as one letter, so the layout of a whole page is asserted as one string. Categories
 * are seeded in SPUtils as JSON built by cats, and the shared server can be stopped to test
 * fallbacks.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.NewDetailActivity;
import com.ralrirex.ttnew.ui.fragment.NewsFragment;
import com.ralrirex.ttnew.utils.AppUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 8000 dp height keeps all 31 rows laid out at once, which rows needs because it reads child i
 * as row i.
 */
@Config(qualifiers = "h8000dp")
public class HomeFeedTest extends AppTestBase {
    // 要闻's first page: M several images, I one image, T text only, A ad slot
    private static final String FIRST_PAGE = "MTIMTAIMTIAMTIMATIMTAIMT";
    private static final String SERVER_TABS = "[要闻, 科技, 体育, 财经]";

    private static MainActivity launch() {
        MainActivity main = launchHome();
        waitFor("the home tabs", () -> strip(main).getChildCount() > 0);
        return main;
    }

    private static ViewGroup strip(MainActivity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_stl_news)).getChildAt(0);
    }

    private static String tabs(MainActivity main) {
        List<CharSequence> tabs = new ArrayList<>();
        for (int i = 0; i < strip(main).getChildCount(); i++) {
            tabs.add(((TextView) strip(main).getChildAt(i)).getText());
        }
        return tabs.toString();
    }

    private static View page(MainActivity main, int tab) {
        click(strip(main).getChildAt(tab));
        return main.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.id_rv_news);
    }

    private static String rows(RecyclerView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count
                && list.getChildCount() == count && !list.isLayoutRequested());
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < count; i++) {
            View row = list.getChildAt(i);
            // The ad view is checked first, then three pictures, then one picture; anything else
            // counts as text.
            kinds.append(row.findViewById(R.id.iv_listitem_express) != null ? 'A'
                    : row.findViewById(R.id.id_iv_pic_three) != null ? 'M'
                    : row.findViewById(R.id.id_iv_pic) != null ? 'I' : 'T');
        }
        return kinds.toString();
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.id_tv_news_title)).getText().toString();
    }

    private static void pull(View page, boolean loadMore) {
        SmartRefreshLayout layout = page.findViewById(R.id.id_refrsh_news);
        if (loadMore) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        // Waits for the refresh to finish or sit idle, then idles one more second.
        waitFor("the list's answer", () -> layout.getState().isFinishing || layout.getState() == RefreshState.None);
        idleFor(1000);
    }

    private static String cats(String... idAndName) {
        List<String> list = new ArrayList<>();
        for (String c : idAndName) {
            // The first character is the id and the rest is the name, so ids are single digits
            // only; cats("3体育") gives {"categoryId":3,"categoryName":"体育"}, and the list's
            // toString adds the brackets and ", " separators.
            list.add("{\"categoryId\":" + c.substring(0, 1) + ",\"categoryName\":\"" + c.substring(1) + "\"}");
        }
        return list.toString();
    }

    @Test
    public void homeTabsAreTheServerCategoriesAndEachPageListsItsNews() {
        MainActivity main = launch();
        assertEquals(SERVER_TABS, tabs(main));
        RecyclerView tech = list(page(main, 1));
        assertEquals("TIMTIAMTI", rows(tech, 9));
        assertEquals("国产 ai 芯片完成新一轮流片", title(tech, 0));
        // Row 5 is an ad slot, so tapping it starts nothing.
        click(tech.getChildAt(5));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(tech.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped article travels as the Serializable extra "newBean".
        assertEquals("1026", ((HomeNewBean.DataBean) next.getSerializableExtra("newBean")).getNewsId());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndPullToRefreshStartsOver() {
        View page = page(launch(), 0);
        assertEquals(FIRST_PAGE, rows(list(page), 24));
        pull(page, true);
        // Load more appends seven rows, taking the list from 24 to 31.
        assertEquals(FIRST_PAGE + "AIMTIAM", rows(list(page), 31));
        assertEquals("无障碍设施改造惠及万户家庭", title(list(page), 30));
        pull(page, true);
        // A second load more adds nothing.
        assertEquals(31, list(page).getAdapter().getItemCount());
        pull(page, false);
        assertEquals(FIRST_PAGE, rows(list(page), 24));
        assertEquals("城市地铁新线路今日开通试运营", title(list(page), 0));
        pull(page, true);
        assertEquals(FIRST_PAGE + "AIMTIAM", rows(list(page), 31));
    }

    @Test
    public void shortPagesShowEveryItemWithAnAdSlotOnlyAfterTheFifth() {
        MainActivity main = launch();
        assertEquals("MTIMT", rows(list(page(main, 2)), 5));
        // A page of five items gets no ad, while a page of six items gets its ad at index 5, right
        // after the fifth.
        assertEquals("IMTIMAT", rows(list(page(main, 3)), 7));
    }

    @Test
    public void unreachableServerFallsBackToTheStoredThenTheDefaultCategories() {
        // With the server stopped, the stored categories are used in stored order, and the page
        // hides its loading view with an empty list.
        server.stop();
        SPUtils.getInstance().put("SPF_MY_CATEGORY", cats("3体育", "1要闻"));
        MainActivity main = launch();
        assertEquals("[体育, 要闻]", tabs(main));
        View page = page(main, 0);
        waitFor("the failed page", () -> page.findViewById(R.id.id_rl_loading).getVisibility() == View.GONE);
        assertEquals(0, list(page).getAdapter().getItemCount());
        // With nothing stored and no server, the tabs come from the default_category asset, which
        // holds the same four names, and the asset's text is written back to SPF_MY_CATEGORY.
        SPUtils.getInstance().put("SPF_MY_CATEGORY", "");
        assertEquals(SERVER_TABS, tabs(launch()));
        assertEquals(AppUtils.getFromAssets("default_category"), SPUtils.getInstance().getString("SPF_MY_CATEGORY"));
    }

    @Test
    public void storedChannelsStayWhileTheServerStillOffersEachOfThem() {
        SPUtils.getInstance().put("SPF_MY_CATEGORY", cats("1要闻", "2科技"));
        assertEquals("[要闻, 科技]", tabs(launch()));
        SPUtils.getInstance().put("SPF_MY_CATEGORY", cats("2科技", "1要闻"));
        SPUtils.getInstance().put("SPF_ADD_CATEGORY", cats("3体育"));
        // A stored subset that the server still offers keeps its own order, 科技 before 要闻, even
        // with a pending add list.
        assertEquals("[科技, 要闻]", tabs(launch()));
        SPUtils.getInstance().put("SPF_MY_CATEGORY", cats("1要闻", "2科技", "3体育", "4财经", "5娱乐"));
        // A stored list that includes 娱乐, which the server does not offer, is replaced by the
        // server's four, and the add list is emptied.
        assertEquals(SERVER_TABS, tabs(launch()));
        assertEquals("", SPUtils.getInstance().getString("SPF_ADD_CATEGORY"));
    }

    @Test
    public void aNewsPageRecreatedByTheSystemKeepsItsCategory() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Hosts the page in a plain FragmentActivity outside Home; after recreate, the rebuilt
        // fragment still shows category 3 (体育).
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewsFragment.getInstance(3), "news").commitNow();
        host.recreate();
        RecyclerView sport = list(host.get().getSupportFragmentManager().findFragmentByTag("news").requireView());
        assertEquals("MTIMT", rows(sport, 5));
        assertEquals("城市马拉松报名人数创纪录", title(sport, 0));
    }

    @Test
    public void clearedFeedAdsAreNotHandedOutAgain() {
        MainActivity main = launch();
        CsjAdBiz ads = CsjAdBiz.getInstance(main);
        // Waits for the feed ads to load, then clears them, after which no ad is handed out.
        waitFor("the feed ads", () -> ads.getAdByIndex() != null);
        ads.clearTTNativeExpressAd();
        assertNull(ads.getAdByIndex());
    }

    @Test
    public void categoriesArrivingAfterHomeIsClosedAreDropped() {
        SPUtils.getInstance().put("spf_privacy", true);
        // Home is destroyed before the categories answer; runFor lets the late answer arrive, and
        // the test passes as long as nothing throws.
        Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
        runFor(1000);
    }
}
