/*
 * Robolectric tests of the password-change screen: each reaches UpdatePwdActivity from the Me tab
 * of MainActivity through Settings, fills the old, new and confirm fields and checks the toasts
 * and whether the screen finishes. The first test follows the checks in order, tries a wrong old
 * password, makes a real change and then logs in with both passwords. The second signs in through
 * WeChat and expects the change to be refused with a prompt to bind a phone.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.PwdLoginActivity;
import com.ralrirex.ttnew.ui.activity.SettingActivity;
import com.ralrirex.ttnew.ui.activity.UpdatePwdActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdatePwdTest extends AppTestBase {

    private MainActivity meTab() {
        System.getProperties().keySet().removeIf(k -> k.toString().startsWith("stub.wx.")); // the stand-in's default account
        // Stored before start() so MainActivity already finds the flag when it is created.
        SPUtils.getInstance().put("spf_privacy", true);
        MainActivity main = start(MainActivity.class);
        // Both tests click views on the Me tab (id_rl_set, id_rl_unlogin), so meTab must have
        // switched to it first.
        click(main.findViewById(R.id.id_ll_me));
        return main;
    }

    /**
     * Each startNext picks up the activity that the preceding click launched, so the two clicks
     * must keep this order.
     */
    private static UpdatePwdActivity openFromSettings(MainActivity main) {
        click(main.findViewById(R.id.id_rl_set));
        SettingActivity settings = startNext(main, SettingActivity.class);
        click(settings.findViewById(R.id.id_rl_update_pwd));
        return startNext(settings, UpdatePwdActivity.class);
    }

    /**
     * All three fields are typed on every call, which overwrites the previous attempt's text; a
     * null toast skips the check, for outcomes that arrive later and that the caller waits for
     * itself.
     */
    private static void submit(UpdatePwdActivity screen, String old, String pwd, String confirm, String toast) {
        type(screen.findViewById(R.id.id_et_old_pwd), old);
        type(screen.findViewById(R.id.id_et_new_pwd), pwd);
        type(screen.findViewById(R.id.id_et_confirm_pwd), confirm);
        click(screen.findViewById(R.id.id_ct_update));
        if (toast != null) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
    }

    /**
     * Returns without waiting; callers wait on a toast or on isFinishing to learn the result.
     */
    private static PwdLoginActivity logIn(String pwd) {
        PwdLoginActivity login = start(PwdLoginActivity.class);
        type(login.findViewById(R.id.id_et_mobile), "13800138000");
        type(login.findViewById(R.id.id_et_pwd), pwd);
        click(login.findViewById(R.id.id_ct_login));
        return login;
    }

    @Test
    public void changingThePasswordChecksItsFieldsAndTheNewOneLogsIn() {
        signIn();
        UpdatePwdActivity screen = openFromSettings(meTab());
        // Each call fills one more field, so each toast shows that the earlier fields passed: for
        // example "123456", "abc123", "abc124" passes all three emptiness checks and stops at the
        // mismatch.
        submit(screen, "", "", "", "请输入旧密码");
        submit(screen, "123456", "", "", "请输入新密码");
        submit(screen, "123456", "abc123", "", "请确认新密码");
        submit(screen, "123456", "abc123", "abc124", "两次新密码不一致");
        // The count taken here lets the wait below detect a new toast, after which toast() is the
        // refusal and not an earlier message.
        int toasts = ShadowToast.shownToastCount();
        // "111111" passes every local check, so the refusal only comes back later.
        submit(screen, "111111", "abc123", "abc123", null);
        waitFor("the refused change", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("原密码错误", toast());
        assertFalse(screen.isFinishing());
        assertFalse(ShadowToast.showedToast("修改成功"));
        // "123456" is the old password this test uses for the signed-in account, so this change is
        // accepted and the screen closes.
        submit(screen, "123456", "abc123", "abc123", null);
        waitFor("the password change", screen::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));

        // After the change the old password fails and the login screen stays open.
        PwdLoginActivity old = logIn("123456");
        waitFor("the old password refused", () -> ShadowToast.showedToast("登录失败"));
        assertFalse(old.isFinishing());
        // The new password logs in, the screen finishes, and the member id reads 1.
        waitFor("the new password accepted", logIn("abc123")::isFinishing);
        assertEquals(1, UserBiz.getInstance().getMemberId());
    }

    @Test
    public void aWeChatMemberWithoutAPhoneIsAskedToBindOne() {
        // No signIn here, so the Me tab is entered from the signed-out entry leading to
        // WxLoginActivity.
        MainActivity main = meTab();
        click(main.findViewById(R.id.id_rl_unlogin));
        WxLoginActivity wx = startNext(main, WxLoginActivity.class);
        click(wx.findViewById(R.id.id_ll_wx_login));
        // The WeChat screen finishing marks the end of sign-in, and only after that are Settings
        // opened from the same main activity.
        waitFor("the WeChat sign-in", wx::isFinishing);
        UpdatePwdActivity screen = openFromSettings(main);
        // Every field is valid, yet the refusal toast is already shown when submit checks it, and
        // the screen stays open.
        submit(screen, "123456", "abc123", "abc123", "请绑定手机号码");
        assertFalse(screen.isFinishing());
    }
}
