/*
 * Opens the first home-feed article as a signed-in user and shares it through the share dialog and
 * through the article's own share buttons. Each share must show a success toast, log a ShareAction
 * line naming the platform and the article link, and raise the share-coin counter SPF_ADD_COIN.
 * The counter runs 50, 100, 150 over the day's first three shares, and a fourth leaves it at 150.
 * The Me tab balance then reads 120150, which is 120000 + 150. main and detail are set by
 * openFirstArticleSignedIn, which every test calls before the helpers.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.NewDetailActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.NewDetailShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShareTest extends AppTestBase {
    private MainActivity main;
    private NewDetailActivity detail;

    private void openFirstArticleSignedIn() {
        signIn();
        SPUtils.getInstance().put("spf_privacy", true);
        main = start(MainActivity.class);
        RecyclerView news = homeFeed(main, 0);
        click(news.getChildAt(0));
        detail = startNext(main, NewDetailActivity.class);
    }

    /** Shares through the given view; checks the platform and link shared and the coins paid so far. */
    private static void share(View target, String platform, int coinsSoFar) {
        // Clears earlier toasts so the toast checked belongs to this share.
        ShadowToast.reset();
        click(target);
        assertEquals("分享成功", toast());
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("ShareAction");
        // Only the newest ShareAction entry is checked, so lines left by earlier shares cannot
        // match. An empty log fails here with an index error.
        assertTrue(log.get(log.size() - 1).msg.startsWith(
                "share to " + platform + ": UMWeb{url=http://m.news.example/details/1001,"));
        // coinsSoFar is the running total, not this share's pay. For the fourth share it repeats
        // 150, which asserts that the share paid nothing.
        waitFor(coinsSoFar + " coins", () -> SPUtils.getInstance().getInt("SPF_ADD_COIN", 0) == coinsSoFar);
    }

    private NewDetailShareDialog shareDialog() {
        // Each call opens a new dialog, since a share closes the one it came from.
        click(detail.findViewById(R.id.id_iv_bottom_share));
        return (NewDetailShareDialog) ShadowDialog.getLatestDialog();
    }

    private void assertBalance(String beans) {
        // Switches main to the Me tab, whose coin label is polled because the balance loads
        // asynchronously.
        click(main.findViewById(R.id.id_ll_me));
        waitFor("the balance " + beans, () -> beans.equals(((TextView) main.findViewById(R.id.id_tv_mycoin)).getText().toString()));
    }

    @Test
    public void shareDialogSharesToWeChatMomentsAndQqForCoinsAndCopiesTheLink() {
        openFirstArticleSignedIn();
        NewDetailShareDialog dialog = shareDialog();
        // item2 shares to WEIXIN, item1 to WEIXIN_CIRCLE and item3 to QQ.
        share(dialog.findViewById(R.id.id_rl_item2), "WEIXIN", 50);
        assertFalse(dialog.isShowing());
        share(shareDialog().findViewById(R.id.id_rl_item1), "WEIXIN_CIRCLE", 100);
        share(shareDialog().findViewById(R.id.id_rl_item3), "QQ", 150);
        assertBalance("120150");

        dialog = shareDialog();
        // item5 copies the same link the shares sent, closes the dialog and pays no coins.
        click(dialog.findViewById(R.id.id_rl_item5));
        assertFalse(dialog.isShowing());
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
        assertEquals("http://m.news.example/details/1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void articleShareRowSharesAndTheFourthShareOfTheDayPaysNothing() {
        openFirstArticleSignedIn();
        share(detail.findViewById(R.id.id_ll_share_wechat), "WEIXIN", 50);
        share(detail.findViewById(R.id.id_ll_wx_cicle), "WEIXIN_CIRCLE", 100);
        share(detail.findViewById(R.id.id_rl_share_qq), "QQ", 150);
        // The bottom WeChat icon still shares and toasts, but as the day's fourth share it leaves
        // the counter at 150.
        share(detail.findViewById(R.id.id_iv_bottom_wechat), "WEIXIN", 150);
        assertBalance("120150");
        assertEquals(150, SPUtils.getInstance().getInt("SPF_ADD_COIN", 0));
    }
}
