/*
 * Runs a login screen that authorizes through the UMShareAPI WEIXIN platform and then signs in to
 * the app's back end. A click on the login row shows the loading dialog and starts authorization.
 * On success the listener asks for the platform's user profile, which is packed into JSON, stored
 * and sent to UserBiz.userLogin; the returned token is stored before UserBiz.getUserInfo loads and
 * saves the profile. Each failure or cancel along that chain dismisses the dialog, and only the
 * full success path sets the result and finishes. The lifecycle overrides pass activity results,
 * saved state and teardown on to UMShareAPI.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.bean.UserTokenBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.ralrirex.ttnew.weight.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLoginActivity extends BaseActivity {
    private static final String TAG = "WxLoginActivity";
    public static final int WX_LOGIN_REQUEST_CODE = 0x61;
    /**
     * Result code set by setUpdateResult with an empty intent, on back navigation as well as after
     * a successful login, so on its own it does not say whether the login worked.
     */
    public static final int WX_LOGIN_RESULT_CODE = 0x60;

    @BindView(R.id.id_tv_loginInfo)
    TextView mTvLoginInfo;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        String descStr = getString(R.string.login_info);
        SpannableString spannableStr = new SpannableString(descStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ToastUtils.showShort("123");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The span runs from the last opening marker to just past the last closing one:
        // lastIndexOf gives the closing marker's start and +3 adds its three characters, so
        // markers at 10 and 16 give the range 10 to 19; a missing marker gives -1 and an
        // out-of-range span.
        spannableStr.setSpan(clickableSpan, descStr.lastIndexOf("《用户"), descStr.lastIndexOf("协议》") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvLoginInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background tint that LinkMovementMethod draws on a
        // touched link.
        mTvLoginInfo.setHighlightColor(Color.TRANSPARENT);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c12C301));
        // Colors the same range as the clickable span, so the link text stands out without its
        // underline.
        spannableStr.setSpan(colorSpan, descStr.lastIndexOf("《用户"), descStr.lastIndexOf("协议》") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvLoginInfo.setText(spannableStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initEvents() {

    }


    @OnClick({R.id.id_rl_back, R.id.id_ll_wx_login, R.id.id_tv_mobile_login})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_back:
                setUpdateResult();
                finish();
                break;
            case R.id.id_ll_wx_login:
                mLoadingDialog.show();
                // The dialog stays up until one of authListener's callbacks, or a later step in
                // getWxUserInfo, dismisses it.
                UMShareAPI.get(WxLoginActivity.this).doOauthVerify(WxLoginActivity.this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, authListener);
                break;
            case R.id.id_tv_mobile_login:
                // Leaves without setResult, so the caller gets the default canceled result.
                PwdLoginActivity.start(this);
                finish();
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WxLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        setUpdateResult();
        super.onBackPressed();
    }

    private void setUpdateResult() {
        Intent intent = new Intent();
        setResult(WX_LOGIN_RESULT_CODE, intent);
    }

    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, WxLoginActivity.class);
        // NEW_TASK lets a Context that is not an Activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Authorization only grants access here; the profile fetch in getWxUserInfo carries
            // the flow on, with the dialog still shown.
            getWxUserInfo();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showShort(getString(R.string.auth_fail));
            mLoadingDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort(getString(R.string.auth_cancel));
            mLoadingDialog.dismiss();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    private void getWxUserInfo() {
        //获取用户资料
        UMShareAPI.get(WxLoginActivity.this).getPlatformInfo(WxLoginActivity.this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Missing keys give null from the map, and JSONObject.put with a null value
                    // removes the key, so absent fields are left out of the JSON.
                    jsonObject.put("uid", map.get("uid"));
                    jsonObject.put("openid", map.get("openid"));
                    jsonObject.put("gender", map.get("gender"));
                    jsonObject.put("name", map.get("name"));
                    jsonObject.put("iconurl", map.get("iconurl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.i(TAG, "platform info received");
                // The profile JSON is stored before the login call and is also the request
                // argument sent to userLogin.
                SPUtils.getInstance().put("SPF_USER_TOKEN_KEY", jsonObject.toString());
                UserBiz.getInstance().userLogin(new CommonCallback<UserTokenBean>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(UserTokenBean userTokenBean) {
                        // isCode is the response's success flag; a null bean or a false flag shows
                        // a toast and stops the chain.
                        if (userTokenBean != null && userTokenBean.isCode()) {
                            // The token is saved as JSON and the exit flag cleared before the
                            // profile request, so both persist even if getUserInfo then fails.
                            SPUtils.getInstance().put("SPF_USER_TOKEN", GsonUtil.toJson(userTokenBean));
                            SPUtils.getInstance().put("SPF_USER_EXIT", false);
                            UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    mLoadingDialog.dismiss();
                                }

                                @Override
                                public void onSuccess(UserInfoBean userInfoBean) {
                                    // When the profile response fails this check, the dialog still
                                    // closes but the screen stays open with no message.
                                    if (userInfoBean != null && userInfoBean.isCode()) {
                                        UserBiz.getInstance().savaUserInfo(userInfoBean);

                                        setUpdateResult();
                                        finish();
                                    }
                                    mLoadingDialog.dismiss();
                                }
                            }, userTokenBean.getData().getMemberId() + "");
                        } else {
                            ToastUtils.showShort("登录失败");
                            mLoadingDialog.dismiss();
                        }
                    }
                }, jsonObject.toString());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mLoadingDialog.dismiss();

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mLoadingDialog.dismiss();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded because the authorization started by doOauthVerify returns its outcome through
        // this activity's result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

}
