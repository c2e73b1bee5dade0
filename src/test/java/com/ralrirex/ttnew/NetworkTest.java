/*
 * Checks how the Me tab's member request deals with the stored token. A test signs in, may then
 * corrupt the stored token and cache a marker coin count, and reads which figure the tab shows. A
 * server value means the request succeeded, possibly after the token was renewed from the stored
 * profile. 777 means the cached profile was used because the request failed. The token and profile
 * live in SPUtils as JSON, and the helpers edit that JSON in place.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.bean.UserTokenBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.NewUserRewardDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NetworkTest extends AppTestBase {
    private MainActivity main;

    private void startMain() {
        SPUtils.getInstance().put("spf_privacy", true);
        main = start(MainActivity.class);
    }

    /** Signs in with WeChat from the new-user dialog, so SPF_USER_TOKEN_KEY holds the profile. */
    private void weChatSignIn() {
        startMain();
        waitFor("the reward dialog", () -> ShadowDialog.getLatestDialog() instanceof NewUserRewardDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.id_rl_get_reward));
        WxLoginActivity login = startNext(main, WxLoginActivity.class);
        click(login.findViewById(R.id.id_ll_wx_login));
        waitFor("the WeChat login", login::isFinishing);
    }

    /** Caches 777 coins, which the Me tab shows only when its Member/{id} call fails. */
    private static void cacheCoins() {
        // Only the first "beans" field is rewritten, so 120000 becomes 777. Without a match the
        // stored JSON is left as it was.
        SPUtils.getInstance().put("SPF_USER_IFNO", SPUtils.getInstance().getString("SPF_USER_IFNO")
                .replaceFirst("\"beans\":\\d+", "\"beans\":777"));
    }

    /** Replaces the stored token with one the server does not know, expiring at {@code expires}. */
    private static void staleToken(long expires) {
        // The token is re-serialised first so that the expires text matches GsonUtil's own form,
        // which the replace below relies on.
        UserTokenBean token = GsonUtil.json2Bean(SPUtils.getInstance().getString("SPF_USER_TOKEN"), UserTokenBean.class);
        // Every copy of the old token string becomes "stale", and the expires field gets the given
        // time in milliseconds.
        SPUtils.getInstance().put("SPF_USER_TOKEN", GsonUtil.toJson(token).replace(token.getData().getToken(), "stale")
                .replace("\"expires\":" + token.getData().getExpires(), "\"expires\":" + expires));
        // Also caches 777, so that a request failing with the stale token shows a figure the
        // server never sends.
        cacheCoins();
    }

    /** Opens the Me tab, which fetches Member/{id}, and returns the coins it then shows. */
    private String meTabCoins() {
        click(main.findViewById(R.id.id_ll_me));
        // The logged-in row is awaited because it appears only once the member call has answered,
        // one way or the other.
        waitFor("the Me tab's answer", () -> main.findViewById(R.id.id_rl_logined).getVisibility() == View.VISIBLE);
        return ((TextView) main.findViewById(R.id.id_tv_mycoin)).getText().toString();
    }

    @Test
    public void requestsCarrySourceAndAuthorization() {
        signIn();
        UserInfoBean cached = UserBiz.getInstance().getUserInfo();
        assertEquals("晨读小王", cached.getData().getNickName());
        cacheCoins();
        startMain();
        // 120000, the server's figure, instead of the cached 777 shows the member request
        // succeeded with the stored credentials.
        assertEquals("120000", meTabCoins());
    }

    @Test
    public void expiredTokenIsRenewedWithTheStoredProfile() {
        weChatSignIn();
        // The expiry is one second in the past, so a rejected request should lead to a renewal.
        staleToken(System.currentTimeMillis() - 1000);
        // After renewal the request succeeds and shows the Wx member's server balance of 0.
        assertEquals("0", meTabCoins());
        UserTokenBean renewed = GsonUtil.json2Bean(SPUtils.getInstance().getString("SPF_USER_TOKEN"), UserTokenBean.class);
        assertNotEquals("stale", renewed.getData().getToken());
        assertTrue(renewed.getData().getExpires() > System.currentTimeMillis());
    }

    @Test
    public void aRefusedRenewalKeepsTheStoredToken() {
        weChatSignIn();
        staleToken(System.currentTimeMillis() - 1000);
        // With a profile the server won't sign in, the renewal fails and the cached 777 stays on
        // screen.
        SPUtils.getInstance().put("SPF_USER_TOKEN_KEY", "{}"); // a profile the server signs no one in with
        assertEquals("777", meTabCoins());
        assertEquals("stale", UserBiz.getInstance().getToken());
    }

    @Test
    public void unexpiredRejectedTokenIsNotRenewed() {
        weChatSignIn();
        // An expiry 3600000 ms, one hour, ahead means a rejected token is not treated as expired,
        // so no renewal is tried.
        staleToken(System.currentTimeMillis() + 3600000);
        assertEquals("777", meTabCoins());
        assertEquals("stale", UserBiz.getInstance().getToken());
    }

    @Test
    public void rejectedTokenWithoutStoredProfileOpensWeChatLogin() {
        // signIn leaves no stored Wx profile, so a rejected and expired token cannot be renewed.
        signIn();
        staleToken(System.currentTimeMillis() - 1000);
        startMain();
        assertEquals("777", meTabCoins());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started activities are taken from the queue until WxLoginActivity turns up, and others
        // on the way are skipped.
        while (next != null && !next.getComponent().getClassName().equals(WxLoginActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        // Starting an activity outside an activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
