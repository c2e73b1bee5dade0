package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrirex.ttnew.bean.CoinDayReportBean;
import com.ralrirex.ttnew.bean.CoinReportDetailBean;
import com.ralrirex.ttnew.bean.DailyTaskBean;
import com.ralrirex.ttnew.bean.NewUserTaskBean;
import com.ralrirex.ttnew.bean.SignTaskInfoBean;
import com.ralrirex.ttnew.bean.TaskResultBean;
import com.ralrirex.ttnew.bean.WithDrawCoinBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.CommonCallback;

import org.junit.Test;

import java.time.LocalDate;

public class ServerRulesTest extends AppTestBase {
    private static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};

    /** Keeps what the app's callback was given. */
    private abstract static class Got<T> extends CommonCallback<T> {
        T value;
        Exception error;
        boolean done;

        @Override
        public void onSuccess(T response) {
            value = response;
            done = true;
        }

        @Override
        public void onError(Exception e) {
            error = e;
            done = true;
        }

        T answer() {
            waitFor("the server's answer", () -> done);
            assertNull(error);
            return value;
        }
    }

    private static TaskResultBean task(String code, String fromId) {
        Got<TaskResultBean> got = new Got<TaskResultBean>() { };
        UserBiz.getInstance().completeTask(code, "0", fromId, "0", got);
        return got.answer();
    }

    private static SignTaskInfoBean.DataBean week() {
        Got<SignTaskInfoBean> got = new Got<SignTaskInfoBean>() { };
        UserBiz.getInstance().getWeekTaskInfo(UserBiz.getInstance().getMemberId(), got);
        return got.answer().getData();
    }

    @Test
    public void dailyTasksPayUpToTheirUpperNumberAndReadingOncePerArticle() {
        signIn();
        for (int i = 0; i < 3; i++) {
            assertEquals(50, task("T0010", "0").getData());
        }
        assertEquals(0, task("T0010", "0").getData());
        assertEquals(30, task("T0007", "1001").getData());
        assertEquals(0, task("T0007", "1001").getData());
        assertEquals(30, task("T0007", "1002").getData());
        assertFalse(task("T0007", "9999").isCode());
        Got<DailyTaskBean> got = new Got<DailyTaskBean>() { };
        UserBiz.getInstance().getDaliyTask(got);
        for (DailyTaskBean.DataBean.TasksBean t : got.answer().getData().getTasks()) {
            assertEquals(t.getTaskCode().equals("T0010") ? 3 : t.getTaskCode().equals("T0007") ? 2 : 0, t.getAlreadyNumber());
        }
    }

    @Test
    public void signWeekMarksTodayAndRefusesASecondSign() {
        signIn();
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        SignTaskInfoBean.DataBean before = week();
        assertFalse(before.isTodaySignin());
        assertEquals(7, before.getWeeks().size());
        for (int i = 0; i < 7; i++) {
            assertEquals(SIGN_REWARDS[i], before.getWeeks().get(i).getBeans());
            assertFalse(before.getWeeks().get(i).isIsSignin());
        }
        assertEquals(SIGN_REWARDS[today], task("T0005", "0").getData());
        SignTaskInfoBean.DataBean after = week();
        assertTrue(after.isTodaySignin());
        for (int i = 0; i < 7; i++) {
            assertEquals(i == today, after.getWeeks().get(i).isIsSignin());
        }
        assertFalse(task("T0005", "0").isCode());
    }

    @Test
    public void ledgerShowsTheDaysNetAndItsLinesAndRefusesAnOverdraw() {
        signIn();
        task("T0010", "0");
        task("T0007", "1001");
        Got<WithDrawCoinBean> tooMuch = new Got<WithDrawCoinBean>() { };
        UserBiz.getInstance().withDrawCoin(120081, 1, tooMuch);
        assertFalse(tooMuch.answer().isCode());
        Got<WithDrawCoinBean> withdraw = new Got<WithDrawCoinBean>() { };
        UserBiz.getInstance().withDrawCoin(1000, 2, withdraw);
        assertTrue(withdraw.answer().isCode());
        Got<CoinDayReportBean> days = new Got<CoinDayReportBean>() { };
        UserBiz.getInstance().getCoinDayReport(days);
        CoinDayReportBean.DataBean day = days.answer().getData().get(0);
        assertEquals(LocalDate.now().toString(), day.getFixedId());
        assertEquals(80 - 1000, day.getBeans());
        Got<CoinReportDetailBean> lines = new Got<CoinReportDetailBean>() { };
        UserBiz.getInstance().getCoinDayReportDetail(day.getFixedId(), lines);
        StringBuilder seen = new StringBuilder();
        for (CoinReportDetailBean.DataBean line : lines.answer().getData()) {
            seen.append(line.getTitle()).append(line.getBeans()).append(';');
        }
        assertEquals("提现到支付宝-1000;阅读资讯30;分享资讯50;", seen.toString());
    }

    @Test
    public void signedOutTaskListsAnswerWithoutLogin() {
        Got<DailyTaskBean> dailies = new Got<DailyTaskBean>() { };
        UserBiz.getInstance().getDaliyTask(dailies);
        assertEquals(3, dailies.answer().getData().getTasks().size());
        Got<NewUserTaskBean> novice = new Got<NewUserTaskBean>() { };
        UserBiz.getInstance().getNewUserTask(novice);
        assertEquals(3, novice.answer().getData().size());
        SignTaskInfoBean.DataBean week = week();
        assertFalse(week.isTodaySignin());
        assertEquals(7, week.getWeeks().size());
    }
}
