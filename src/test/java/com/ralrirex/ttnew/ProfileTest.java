/*
 * Signs a WeChat member in through the Me tab and opens their profile screen, then checks that
 * nickname, sex, phone and Alipay changes reach both the screen rows and the user cached by
 * UserBiz. weChatMembersProfile is the common setup: it clears the stub.wx.* system properties,
 * stores the privacy flag, follows MainActivity to WxLoginActivity and back, and builds
 * UserInfoDetailActivity from the intent the Me tab started. It also stores the MainActivity
 * controller in main, which the Alipay test later resumes to read the Me tab, so that test must
 * call it first. answer and field open a row's dialog and type into the first EditText found
 * inside it.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.BindAlipayActivity;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.UserInfoDetailActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {

    /**
     * Set only by weChatMembersProfile; it stays null in tests that open the profile any other
     * way.
     */
    private ActivityController<MainActivity> main;

    /** A WeChat member (no phone, no Alipay, 0 beans) opens the profile from the Me tab. */
    private ActivityController<UserInfoDetailActivity> weChatMembersProfile() {
        System.getProperties().keySet().removeIf(k -> k.toString().startsWith("stub.wx.")); // the stand-in's default account
        // Stores the same flag the privacy dialog's agree button writes, before MainActivity is
        // built.
        SPUtils.getInstance().put("spf_privacy", true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The Me tab's signed-out header is what starts WxLoginActivity.
        click(main.get().findViewById(R.id.id_ll_me));
        click(main.get().findViewById(R.id.id_rl_unlogin));
        WxLoginActivity wx = startNext(main.get(), WxLoginActivity.class);
        click(wx.findViewById(R.id.id_ll_wx_login));
        // The login screen finishes itself once the sign-in answer is handled, so its finishing
        // marks a completed sign-in.
        waitFor("the WeChat sign-in", wx::isFinishing);
        // Pausing and resuming MainActivity makes the Me tab show the new member; the name is
        // polled only after this.
        main.pause().resume();
        waitFor("the Me tab to show the member", () -> "微信用户".equals(text(main.get(), R.id.tv_name)));
        click(main.get().findViewById(R.id.tv_name));
        // getNextStartedActivity takes the intent off the queue; the profile is then built from it
        // by hand, because Robolectric records started activities without launching them.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserInfoDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserInfoDetailActivity.class, intent).setup();
    }

    /**
     * Casts the view to TextView, so the id must belong to a TextView or a ClassCastException
     * follows.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row and returns the newest dialog with its positive button still unclicked. A
     * null input skips typing, which is how the list-only sex dialog is opened.
     */
    private static AlertDialog answer(Activity screen, int row, String input) {
        click(screen.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (input != null) {
            type(field(dialog.getWindow().getDecorView()), input);
        }
        return dialog;
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check sits in the loop condition, so a leaf that is not a ViewGroup runs
        // zero passes and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void nicknameSexAndPhoneChangesReachTheServerAndTheScreen() {
        UserInfoDetailActivity profile = weChatMembersProfile().get();
        assertEquals("微信用户", text(profile, R.id.id_tv_name));
        assertEquals("男", text(profile, R.id.id_tv_sex));
        assertEquals("未绑定", text(profile, R.id.id_tv_bind_mobile));

        click(answer(profile, R.id.id_rl_nickname, "晨读老王").getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the new nickname", () -> "晨读老王".equals(text(profile, R.id.id_tv_name)));
        assertEquals("晨读老王", UserBiz.getInstance().getUserInfo().getData().getNickName());

        AlertDialog sex = answer(profile, R.id.id_rl_sex, null);
        // The second list entry is shown as 女 and saved as sex 0, as the next two checks show.
        shadowOf(sex.getListView()).performItemClick(1);
        click(sex.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the new sex", () -> "女".equals(text(profile, R.id.id_tv_sex)));
        assertEquals(0, UserBiz.getInstance().getUserInfo().getData().getSex());
        // When the reopened dialog is confirmed without a tap, the screen shows 男 and sex 1 even
        // though 0 was stored, so confirming uses the row checked when the dialog opens.
        click(answer(profile, R.id.id_rl_sex, null).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the sex row checked on opening", () -> "男".equals(text(profile, R.id.id_tv_sex)));
        assertEquals(1, UserBiz.getInstance().getUserInfo().getData().getSex());

        // Ten digits are rejected on the device: the toast appears at once and the row keeps 未绑定,
        // without any wait.
        click(answer(profile, R.id.id_rl_mobile, "1390013900").getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(ShadowToast.showedToast("请输入正确的手机号码"));
        assertEquals("未绑定", text(profile, R.id.id_tv_bind_mobile));
        // A well-formed number that the server refuses as already bound elsewhere. The refusal
        // arrives asynchronously, so it is polled for.
        click(answer(profile, R.id.id_rl_mobile, "13800138000").getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the refused phone", () -> ShadowToast.showedToast("该手机号已绑定其他账号"));
        assertEquals("未绑定", text(profile, R.id.id_tv_bind_mobile));
        click(answer(profile, R.id.id_rl_mobile, "13900139000").getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the bound phone", () -> "已绑定".equals(text(profile, R.id.id_tv_bind_mobile)));
        // The mask keeps the first 3 and last 4 of the 11 digits: 13900139000 becomes 139****9000.
        assertEquals("手机号（139****9000）", text(profile, R.id.id_tv_mobile));
        assertEquals("13900139000", UserBiz.getInstance().getUserInfo().getData().getPhone());
    }

    @Test
    public void withoutACachedProfileThePhoneRowOpensNothing() {
        // With no sign-in there is no cached user, so the phone row must show no dialog at all.
        UserInfoDetailActivity profile = start(UserInfoDetailActivity.class);
        click(profile.findViewById(R.id.id_rl_mobile));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bindingAlipayShowsBoundAndPaysTheBindTask() {
        ActivityController<UserInfoDetailActivity> profile = weChatMembersProfile();
        assertEquals("未绑定", text(profile.get(), R.id.id_tv_bind_alipay));
        click(profile.get().findViewById(R.id.id_rl_bind_alipay));
        BindAlipayActivity bind = startNext(profile.get(), BindAlipayActivity.class);
        // Confirming with an empty account only toasts and leaves the bind screen open.
        click(bind.findViewById(R.id.id_tv_confirm));
        assertTrue(ShadowToast.showedToast("请输入支付宝账号"));
        type(bind.findViewById(R.id.id_et_alipay), "reader@alipay.example");
        click(bind.findViewById(R.id.id_tv_confirm));
        waitFor("the binding", bind::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));

        // The Alipay row updates only on resume, after the bind screen has finished.
        profile.pause().resume();
        assertEquals("已绑定", text(profile.get(), R.id.id_tv_bind_alipay));
        click(profile.get().findViewById(R.id.id_rl_bind_alipay));
        // Once the row reads as bound, tapping it starts no activity.
        assertNull(shadowOf(profile.get()).getNextStartedActivity());
        // Depends on main having been set by weChatMembersProfile. The member starts at 0 beans,
        // so both the total and today's coins read 1000, the bind task's reward alone.
        main.pause().resume();
        waitFor("the bind reward on the Me tab", () -> "1000".equals(text(main.get(), R.id.id_tv_mycoin)));
        assertEquals("1000", text(main.get(), R.id.id_tv_today_coin));
    }
}
