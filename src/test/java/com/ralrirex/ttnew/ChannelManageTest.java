/*
 * Edits channels on the channel screen and checks how Home's tab strip is rebuilt. openChannels
 * clicks the add-channel button, keeps the intent it started and starts ChannelManageActivity.
 * backHome then passes that activity's result back to Home by hand, because Robolectric does not
 * deliver results between activities on its own. shown renders the channel grid as a compact
 * string, so each step of an edit can be asserted in one line.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrirex.ttnew.ui.activity.ChannelManageActivity;
import com.ralrirex.ttnew.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChannelManageTest extends AppTestBase {
    private MainActivity main;
    /**
     * Kept from openChannels until backHome, because receiveResult needs the original request
     * intent.
     */
    private Intent request;

    @Before
    public void openHome() {
        main = launchHome();
        // The strip fills only once the categories are in, so every test starts from a populated
        // strip.
        waitFor("the home tabs", () -> strip().getChildCount() > 0);
    }

    private ViewGroup strip() {
        // The tab layout's first child is the strip that holds one TextView per tab.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_stl_news)).getChildAt(0);
    }

    private String tabs() {
        List<CharSequence> tabs = new ArrayList<>();
        for (int i = 0; i < strip().getChildCount(); i++) {
            tabs.add(((TextView) strip().getChildAt(i)).getText());
        }
        return tabs.toString();
    }

    private String firstTitleOfTab(int tab) {
        click(strip().getChildAt(tab));
        // "f" + position is the tag FragmentStateAdapter gives a page fragment whose item id
        // equals its position.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView()
                .findViewById(R.id.id_rv_news);
        waitFor("the page's news", () -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(R.id.id_tv_news_title)).getText().toString();
    }

    private ChannelManageActivity openChannels() {
        click(main.findViewById(R.id.id_tv_add_channel));
        // peek leaves the intent queued, so the startNext call that follows still sees it.
        request = shadowOf(main).peekNextStartedActivity();
        return startNext(main, ChannelManageActivity.class);
    }

    private void backHome(ChannelManageActivity channels) {
        // The back click or the channel tap must already have finished the screen before its
        // result is handed over.
        assertTrue(channels.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
        idleFor(100);
    }

    /** The rows after the title: "|" is the "more" row; a name ends in "-" or "+" with its delete or add icon. */
    private static String shown(ChannelManageActivity channels) {
        RecyclerView list = channels.findViewById(R.id.id_rv_channel);
        StringBuilder rows = new StringBuilder();
        // Starts at 1 to skip the title row; findViewHolderForAdapterPosition needs every row laid
        // out.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.channel_name);
            View icon = row.findViewById(R.id.channel_delete);
            rows.append(name == null ? "|" : name.getText()).append(icon == null || icon.getVisibility() != View.VISIBLE ? ""
                    : shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.icon_channel_add ? "+" : "-");
            rows.append(i + 1 < list.getAdapter().getItemCount() ? " " : "");
        }
        return rows.toString();
    }

    private static View channel(ChannelManageActivity channels, String name, int id) {
        RecyclerView list = channels.findViewById(R.id.id_rv_channel);
        // Searches only the laid-out children and skips rows that have no channel_name, such as
        // the title and the "more" row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.channel_name);
            if (row != null && row.getText().toString().equals(name)) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no channel " + name);
    }

    private static void tap(ChannelManageActivity channels, String name) {
        click(channel(channels, name, R.id.channel_name));
    }

    @Test
    public void editingChannelsRebuildsTheHomeTabs() {
        ChannelManageActivity channels = openChannels();
        assertEquals("要闻 科技 体育 财经 |", shown(channels));
        click(channels.findViewById(R.id.id_tv_edit));
        assertEquals("取消", ((TextView) channels.findViewById(R.id.id_tv_edit)).getText().toString());
        // In edit mode 要闻 gets no icon, and tapping it below changes nothing.
        assertEquals("要闻 科技- 体育- 财经- |", shown(channels));
        tap(channels, "要闻");
        tap(channels, "科技");
        tap(channels, "体育");
        // Removed channels move below "|", with the latest removed first: 体育 ahead of 科技.
        assertEquals("要闻 财经- | 体育+ 科技+", shown(channels));
        tap(channels, "科技");
        // Tapping a "+" row moves that channel back to the end of my channels.
        assertEquals("要闻 财经- 科技- | 体育+", shown(channels));
        click(channels.findViewById(R.id.id_rl_back));
        backHome(channels);
        assertEquals("[要闻, 财经, 科技]", tabs());
        // Tab 2 is now 科技, so its first headline is the tech page's headline.
        assertEquals("国产 ai 芯片完成新一轮流片", firstTitleOfTab(2));
    }

    @Test
    public void tappingAChannelOutsideEditModeOpensItsTab() {
        ChannelManageActivity channels = openChannels();
        // Outside edit mode, a tap closes the screen, and Home selects 体育's tab at index 2,
        // coloured #F04142.
        tap(channels, "体育");
        backHome(channels);
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.id_vp_news)).getCurrentItem());
        assertEquals(Color.parseColor("#F04142"), ((TextView) strip().getChildAt(2)).getCurrentTextColor());
        assertEquals("城市马拉松报名人数创纪录", firstTitleOfTab(2));
    }

    @Test
    public void channelIconsMoveRowsAcrossTheBlockKeepingItsSizeInStep() {
        ChannelManageActivity channels = openChannels();
        click(channels.findViewById(R.id.id_tv_edit));
        // Clicking the icon itself removes the channel, just as tapping its name does.
        click(channel(channels, "科技", R.id.channel_delete));
        tap(channels, "体育");
        tap(channels, "财经");
        tap(channels, "要闻");
        assertEquals("要闻 | 财经+ 体育+ 科技+", shown(channels));
        click(channel(channels, "体育", R.id.channel_delete));
        assertEquals("要闻 体育- | 财经+ 科技+", shown(channels));
        click(channels.findViewById(R.id.id_rl_back));
        backHome(channels);
        assertEquals("[要闻, 体育]", tabs());
        // Reopened outside edit mode, the rows show no icons, but both sides keep their order.
        assertEquals("要闻 体育 | 财经 科技", shown(openChannels()));
    }
}
