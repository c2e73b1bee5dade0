/*
 * Checks the two sign-in routes from the signed-out Me tab: the one-tap Wx login, and the
 * mobile-and-password form reached from it. Each test opens the login the same way, through
 * openLoginFromMeTab, which keeps MainActivity's controller so that a test can pause and resume it
 * to make the Me tab reload after sign-in. Failure cases are seen through toasts and through the
 * screen staying open, and success through stored preferences, UserBiz and the Me tab's views.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.PwdLoginActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * A controller and not a bare activity, so that pause().resume() can make the Me tab refresh
     * after signing in.
     */
    private ActivityController<MainActivity> main;

    private WxLoginActivity openLoginFromMeTab() {
        // A stub.wx.openid property left behind by another test would otherwise change how this
        // test's sign-in turns out.
        System.getProperties().keySet().removeIf(k -> k.toString().startsWith("stub.wx.")); // the stand-in's default account
        SPUtils.getInstance().put("spf_privacy", true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.id_ll_me));
        View loginRow = main.get().findViewById(R.id.id_rl_unlogin);
        // The login row is shown only while signed out, so this assertion also checks that no
        // earlier session remains.
        assertEquals(View.VISIBLE, loginRow.getVisibility());
        click(loginRow);
        // The row's tap launches WxLoginActivity, and startNext creates that screen for the test
        // to use.
        return startNext(main.get(), WxLoginActivity.class);
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    @Test
    public void weChatSignInStoresTheMemberAndShowsItOnTheMeTab() {
        WxLoginActivity wx = openLoginFromMeTab();
        click(wx.findViewById(R.id.id_ll_wx_login));
        waitFor("the WeChat sign-in", wx::isFinishing);
        // 96 is the result code the login screen finishes with on success; the reward flow in
        // NewUserRewardTest checks the same value.
        assertEquals(96, shadowOf(wx).getResultCode());
        // The stored profile must contain the openid the login was made with, because later token
        // renewals rely on it.
        assertTrue(SPUtils.getInstance().getString("SPF_USER_TOKEN_KEY", "").contains("wx-openid-demo"));
        assertFalse(UserBiz.getInstance().getToken().isEmpty());
        assertEquals("微信用户", UserBiz.getInstance().getUserInfo().getData().getNickName());
        // Pausing and resuming lets the Me tab reload, because the member was stored only after
        // the tab first drew.
        main.pause().resume();
        waitFor("the Me tab to show the member", () -> "微信用户".equals(text(R.id.tv_name)));
        // A newly signed-in Wx member has a balance of 0 coins.
        assertEquals("0", text(R.id.id_tv_mycoin));
        assertEquals(View.GONE, main.get().findViewById(R.id.id_rl_unlogin).getVisibility());
    }

    @Test
    public void aRefusedWeChatSignInSaysSoAndLeavesTheScreenUsable() {
        WxLoginActivity wx = openLoginFromMeTab();
        // With an empty openid the login is refused, and the finally block removes the property
        // even when the wait fails, so later tests do not inherit it.
        System.setProperty("stub.wx.openid", "");
        try {
            click(wx.findViewById(R.id.id_ll_wx_login));
            waitFor("the refusal", () -> ShadowToast.showedToast("登录失败"));
        } finally {
            System.clearProperty("stub.wx.openid");
        }
        // The latest dialog raised during the attempt has been closed, and the screen stays open
        // for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(wx.isFinishing());
    }

    @Test
    public void passwordSignInChecksItsFieldsTogglesThePasswordAndSignsIn() {
        WxLoginActivity wx = openLoginFromMeTab();
        click(wx.findViewById(R.id.id_tv_mobile_login));
        // The mobile-login link finishes the Wx screen as it opens the password form.
        assertTrue(wx.isFinishing());
        PwdLoginActivity login = startNext(wx, PwdLoginActivity.class);
        EditText pwd = login.findViewById(R.id.id_et_pwd);
        TextView show = login.findViewById(R.id.id_tv_show_pwd);
        View loginButton = login.findViewById(R.id.id_ct_login);
        // Ten digits, one short of a mobile number, so the phone check fails although a password
        // is filled in.
        type(login.findViewById(R.id.id_et_mobile), "1380013800");
        type(pwd, "123456");
        click(loginButton);
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        type(login.findViewById(R.id.id_et_mobile), "13800138000");
        // A valid number with an empty password gets the password message. showedToast looks at
        // every toast shown so far, so each check matches only its own text.
        type(pwd, "");
        click(loginButton);
        assertTrue(ShadowToast.showedToast("请输入正确的登录密码"));

        // Each tap flips both the label and the transformation method, and two taps return to the
        // masked state.
        click(show);
        assertEquals("隐藏密码", show.getText().toString());
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(show);
        assertEquals("显示密码", show.getText().toString());
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(pwd, "654321");
        click(loginButton);
        // A wrong password is refused by the server path, and the form stays open.
        waitFor("the refusal", () -> ShadowToast.showedToast("登录失败"));
        assertFalse(login.isFinishing());
        type(pwd, "123456");
        click(loginButton);
        waitFor("the password sign-in", login::isFinishing);
        // This password sign-in gives the same profile, with member id 1, that the other tests use
        // when signed in.
        assertEquals(1, UserBiz.getInstance().getMemberId());
        assertEquals("晨读小王", UserBiz.getInstance().getUserInfo().getData().getNickName());
    }
}
