/*
 * Covers writing, liking and listing comments on the first Home article. openFirstArticle sets the
 * privacy flag, starts Home, clicks the first feed row, and keeps the started NewDetailActivity
 * and its comment list in fields. Comments are written through SendCommentDialog, which is taken
 * as the latest dialog after the send button is clicked, and rows are read back through cell.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.NewCommentActivity;
import com.ralrirex.ttnew.ui.activity.NewDetailActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.NewDetailShareDialog;
import com.ralrirex.ttnew.weight.SendCommentDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CommentTest extends AppTestBase {
    private NewDetailActivity detail;
    private RecyclerView comments;

    private void openFirstArticle() {
        SPUtils.getInstance().put("spf_privacy", true);
        MainActivity main = start(MainActivity.class);
        RecyclerView news = homeFeed(main, 0);
        click(news.getChildAt(0));
        detail = startNext(main, NewDetailActivity.class);
        comments = detail.findViewById(R.id.id_rv_comment);
    }

    private SendCommentDialog commentDialog() {
        click(detail.findViewById(R.id.id_ct_send_comment));
        return (SendCommentDialog) ShadowDialog.getLatestDialog();
    }

    private static void send(SendCommentDialog dialog, String text) {
        type(dialog.findViewById(R.id.id_et_comment), text);
        click(dialog.findViewById(R.id.id_ct_send));
    }

    private static String cell(RecyclerView list, int row, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        // Gives null for a row that has no view holder yet, so a polled condition stays false
        // instead of throwing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInReaderSendsAndLikesCommentsAndOpensAllComments() {
        signIn();
        openFirstArticle();
        // The article starts with two comments.
        waitFor("the first comments", () -> comments.getAdapter().getItemCount() == 2);
        SendCommentDialog dialog = commentDialog();
        send(dialog, "好消息");
        // "好消息" has three characters and is rejected with a toast; the dialog stays open for
        // another try.
        assertEquals("字数最少4位数", toast());
        assertTrue(dialog.isShowing());
        send(dialog, "好消息啊");
        assertFalse(dialog.isShowing());
        // The new comment lands at row 0 under the signed-in name, taking the count from 2 to 3.
        waitFor("the sent comment", () -> "好消息啊".equals(cell(comments, 0, R.id.id_tv_content)));
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("晨读小王", cell(comments, 0, R.id.id_tv_name));

        // Liking row 1 raises its count from 3 to 4.
        assertEquals("3", cell(comments, 1, R.id.id_tv_zan_num));
        click(comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.id_ll_zan));
        waitFor("the like", () -> "4".equals(cell(comments, 1, R.id.id_tv_zan_num)));

        click(detail.findViewById(R.id.id_iv_bottom_message));
        RecyclerView all = startNext(detail, NewCommentActivity.class).findViewById(R.id.id_rv_comment);
        // The all-comments screen shows the same three rows, the like included.
        waitFor("all comments", () -> "4".equals(cell(all, 1, R.id.id_tv_zan_num)));
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("好消息啊", cell(all, 0, R.id.id_tv_content));
    }

    @Test
    public void sendChecksTheTrimmedLengthAndAllCommentsLoadsPageByPage() {
        signIn();
        openFirstArticle();
        SendCommentDialog dialog = commentDialog();
        // "  ab  " has six characters but only two after trimming, so it is rejected as too short.
        send(dialog, "  ab  ");
        assertEquals("字数最少4位数", toast());
        // 141 characters exceed the limit, while exactly 140 are accepted and close the dialog.
        send(dialog, new String(new char[141]).replace('\0', '长'));
        assertEquals("超过最大字数限制", toast());
        assertTrue(dialog.isShowing());
        String longest = new String(new char[140]).replace('\0', '长');
        send(dialog, longest);
        assertFalse(dialog.isShowing());
        waitFor("the 140-character comment", () -> longest.equals(cell(comments, 0, R.id.id_tv_content)));
        // Eight more comments, numbered 4 to 11, bring the total to eleven with the two initial
        // ones and the 140-character one, yet the detail list holds 10.
        for (int i = 4; i <= 11; i++) {
            String text = "第" + i + "条评论";
            send(commentDialog(), text);
            waitFor("comment " + i, () -> text.equals(cell(comments, 0, R.id.id_tv_content)));
        }
        assertEquals(10, comments.getAdapter().getItemCount());

        click(detail.findViewById(R.id.id_iv_bottom_message));
        NewCommentActivity all = startNext(detail, NewCommentActivity.class);
        RecyclerView list = all.findViewById(R.id.id_rv_comment);
        SmartRefreshLayout refresh = all.findViewById(R.id.id_refresh_comment);
        // The first page of all comments has 10 rows, load more adds the eleventh, and refresh
        // returns to 10.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        idleFor(1000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        // The extra idle lets the load-more settle before the refresh starts.
        idleFor(1000);
        refresh.autoRefresh();
        idleFor(1000);
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void signedOutBottomActionsOpenWeChatLogin() {
        openFirstArticle();
        int[] actions = {R.id.id_ct_send_comment, R.id.id_iv_bottom_message, R.id.id_iv_bottom_collect,
                R.id.id_iv_bottom_wechat, R.id.id_iv_bottom_share};
        // getNextStartedActivity takes the intent off the queue, so each pass checks only the
        // intent from its own click.
        for (int id : actions) {
            click(detail.findViewById(id));
            assertEquals(WxLoginActivity.class.getName(),
                    shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        // Signed out, neither the comment dialog nor the share dialog was shown, and nothing was
        // collected.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof SendCommentDialog || d instanceof NewDetailShareDialog));
        assertEquals("", SPUtils.getInstance().getString("SPF_USER_COLLECT_NEW", ""));
    }
}
