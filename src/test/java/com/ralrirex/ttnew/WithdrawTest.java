/*
 * Robolectric tests of WithdrawActivity: the six coin tiers, the balance and its yuan estimate,
 * the sign-count rule, the payment method, a refusal from the server, and the report line a
 * withdrawal leaves. openWithdraw signs in, starts MainActivity, replaces the week's sign count
 * once the task page has stored it, and opens the screen from the Me tab. withdraw() submits and
 * waits first for the success dialog and then for the refreshed balance. The last test reuses the
 * main field set by openWithdraw to open the coin report.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.ui.activity.CoinDayReportActivity;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.WithdrawActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.WithdrawOkDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends AppTestBase {

    /**
     * Set only by openWithdraw; the tests that start WithdrawActivity directly leave it unset.
     */
    private MainActivity main;

    /**
     * The tests show that four signs are refused and five are enough.
     */
    private WithdrawActivity openWithdraw(int signCount) {
        signIn();
        SPUtils.getInstance().put("spf_privacy", true);
        main = start(MainActivity.class);
        // the task page stores this week's sign count at start; five signs take five days, so set it after
        waitFor("the week's sign count", () -> SPUtils.getInstance().getInt("SPF_SIGN_COUNT", -1) == 0);
        SPUtils.getInstance().put("SPF_SIGN_COUNT", signCount);
        click(main.findViewById(R.id.id_ll_me));
        click(main.findViewById(R.id.id_ll_withdraw));
        return startNext(main, WithdrawActivity.class);
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * balance is the expected text after the payout, e.g. 120000 - 50000 = "70000"; the dialog
     * check waits 100 ms between polls.
     */
    private static void withdraw(WithdrawActivity screen, String balance) {
        click(screen.findViewById(R.id.id_ct_withdraw));
        waitFor("the success dialog", () -> {
            idleFor(100);
            return ShadowDialog.getLatestDialog() instanceof WithdrawOkDialog;
        });
        View content = screen.getWindow().getDecorView();
        waitFor("the refreshed balance", () -> balance.equals(text(content, R.id.id_tv_my_coin)));
    }

    @Test
    public void theFirstTierNeedsFiveSignsThenPaysOutAndRefreshesTheBalance() {
        WithdrawActivity screen = openWithdraw(4);
        View content = screen.getWindow().getDecorView();
        RecyclerView tiers = screen.findViewById(R.id.id_rv_price);
        // Coins needed by each tier, in adapter order.
        int[] needs = {50000, 100000, 200000, 300000, 1000000, 2000000};
        assertEquals(needs.length, tiers.getAdapter().getItemCount());
        // Clicking from the last tier back to the first leaves tier 0 (50000) selected for the
        // withdrawal below.
        for (int i = needs.length - 1; i >= 0; i--) {
            click(tiers.getChildAt(i));
            assertEquals(String.valueOf(needs[i]), text(content, R.id.id_tv_need_coin));
        }
        assertEquals("120000", text(content, R.id.id_tv_my_coin));
        // 120000 coins show as 12.00 yuan, 10000 coins per yuan.
        assertEquals("约12.00元", text(content, R.id.id_tv_about));
        // WeChat is the method selected when the screen opens.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_iv_wx_select).getVisibility());

        // With four signs the attempt is refused and the balance stays unchanged.
        click(screen.findViewById(R.id.id_ct_withdraw));
        assertTrue(ShadowToast.showedToast("签到次数不够！快去签到吧"));
        assertEquals("120000", text(content, R.id.id_tv_my_coin));
        // Raising the count while the screen is open is enough for the next attempt to pass.
        SPUtils.getInstance().put("SPF_SIGN_COUNT", 5);
        // 120000 - 50000 = 70000, shown as 7.00 yuan.
        withdraw(screen, "70000");
        assertEquals("约7.00元", text(content, R.id.id_tv_about));
    }

    @Test
    public void aWithdrawalTheServerRefusesShowsWhyAndFreesTheScreen() {
        signIn();
        // the screen reads the balance from the cached profile, here older than the server's
        SPUtils.getInstance().put("SPF_USER_IFNO", SPUtils.getInstance().getString("SPF_USER_IFNO")
                .replaceFirst("\"beans\":\\d+", "\"beans\":999999"));
        SPUtils.getInstance().put("SPF_SIGN_COUNT", 5);
        WithdrawActivity screen = start(WithdrawActivity.class);
        click(((RecyclerView) screen.findViewById(R.id.id_rv_price)).getChildAt(3));
        click(screen.findViewById(R.id.id_ct_withdraw));
        waitFor("the refusal", () -> ShadowToast.showedToast("金币不足"));
        // After the refusal the most recent dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutACachedProfileNoTierIsWithinTheBalance() {
        // Without signIn there is no cached profile; five signs satisfy the sign rule, so the
        // balance check is what fails.
        SPUtils.getInstance().put("SPF_SIGN_COUNT", 5);
        WithdrawActivity screen = start(WithdrawActivity.class);
        click(screen.findViewById(R.id.id_ct_withdraw));
        assertTrue(ShadowToast.showedToast("提现金额不足！"));
    }

    @Test
    public void aTierOverTheBalanceIsRefusedAndTheTenYuanTierGoesToAlipay() {
        WithdrawActivity screen = openWithdraw(5);
        View content = screen.getWindow().getDecorView();
        RecyclerView tiers = screen.findViewById(R.id.id_rv_price);
        // Tier 5 needs 2000000, more than the 120000 balance.
        click(tiers.getChildAt(5));
        assertEquals("2000000", text(content, R.id.id_tv_need_coin));
        click(screen.findViewById(R.id.id_ct_withdraw));
        assertTrue(ShadowToast.showedToast("提现金额不足！"));

        // Tier 1 needs 100000, within the 120000 balance, and its row shows the selection mark.
        click(tiers.getChildAt(1));
        assertEquals("100000", text(content, R.id.id_tv_need_coin));
        assertEquals(View.VISIBLE, tiers.getChildAt(1).findViewById(R.id.id_iv_select).getVisibility());
        click(screen.findViewById(R.id.id_rl_alipay));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_iv_alipay_select).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.id_iv_wx_select).getVisibility());
        // 120000 - 100000 = 20000.
        withdraw(screen, "20000");

        // main still holds the Me tab that openWithdraw switched to, so the report entry can be
        // clicked there.
        click(main.findViewById(R.id.id_ll_report));
        CoinDayReportActivity report = startNext(main, CoinDayReportActivity.class);
        RecyclerView days = report.findViewById(R.id.id_rv_report);
        // Report rows load asynchronously; the first row is opened and its first detail line must
        // be this withdrawal: Alipay, minus tier 1's 100000 coins.
        waitFor("today's report", () -> days.getChildCount() > 0);
        click(days.getChildAt(0));
        RecyclerView lines = report.findViewById(R.id.id_rv_detail);
        waitFor("today's lines", () -> lines.getChildCount() > 0);
        assertEquals("提现到支付宝", text(lines.getChildAt(0), R.id.id_tv_title));
        assertEquals("-100000金币", text(lines.getChildAt(0), R.id.id_tv_coin));
    }
}
