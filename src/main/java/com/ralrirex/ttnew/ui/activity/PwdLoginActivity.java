/*
 * Signs a user in with a phone number and password. Two text watchers keep each field's clear icon
 * visible only while that field has text, and one click handler serves every button by switching
 * on the view id. A login tap checks both fields, posts them as JSON through UserBiz.mobileLogin,
 * and stores the returned token. It then asks UserBiz.getUserInfo for the member's profile and
 * saves it, and the screen finishes only once that second call succeeds. The loading dialog shown
 * before the first call is dismissed on every path through both callbacks.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.bean.UserTokenBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.AppStringUtils;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.ralrirex.ttnew.weight.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdLoginActivity extends BaseActivity {

    @BindView(R.id.id_et_mobile)
    EditText mEtMobile;
    @BindView(R.id.id_et_pwd)
    EditText mEtPwd;
    @BindView(R.id.id_iv_mobile_delete)
    ImageView mIvMobileDelete;
    @BindView(R.id.id_iv_lock_delete)
    ImageView mIvLockDelete;
    @BindView(R.id.id_tv_show_pwd)
    TextView mTvShowPwd;


    /**
     * False while the password field is masked; the show-password branch flips it together with
     * the label and the transformation method, so the three stay in step.
     */
    private boolean isShowPwd = false;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void initViews() {
        // Built here so it exists before any login tap shows it.
        mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
    }

    @Override
    protected void initEvents() {
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field through its delete icon also ends up here, so the icon hides
                // itself once the text is empty.
                if (s.toString().length() > 0) {
                    mIvMobileDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvMobileDelete.setVisibility(View.GONE);
                }
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the password field and its clear icon.
                if (s.toString().length() > 0) {
                    mIvLockDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvLockDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initParams() {

    }

    @OnClick({R.id.id_iv_lock_delete, R.id.id_tv_show_pwd, R.id.id_ct_login, R.id.id_iv_mobile_delete, R.id.id_rl_back, R.id.id_iv_wxlogin})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_back:
                finish();
                break;
            case R.id.id_iv_mobile_delete:
                mEtMobile.setText("");
                break;
            case R.id.id_iv_lock_delete:
                mEtPwd.setText("");
                break;
            case R.id.id_tv_show_pwd:
                // Each branch swaps the transformation method and then moves the cursor to the end
                // of the text, so after 6 typed characters it sits at index 6 whichever way the
                // field is shown.
                if (isShowPwd) {
                    mTvShowPwd.setText("显示密码");
                    isShowPwd = false;
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPwd.setSelection(mEtPwd.getText().toString().length());
                } else {
                    mTvShowPwd.setText("隐藏密码");
                    isShowPwd = true;
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPwd.setSelection(mEtPwd.getText().toString().length());
                }
                break;
            case R.id.id_iv_wxlogin:
                // Starts WxLoginActivity and finishes this one, so this form is no longer on the
                // back stack.
                WxLoginActivity.start(this);
                finish();
                break;
            case R.id.id_ct_login:
                String mobile = mEtMobile.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // Empty input fails before AppStringUtils.isPhoneNumber is consulted; either
                // failure shows a toast and returns without sending any request.
                if (TextUtils.isEmpty(mobile) || !AppStringUtils.isPhoneNumber(mobile)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入正确的登录密码");
                    return;
                }

                // mobileLogin receives the string form of this object, with the fields under the
                // keys LoginName and Password.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("LoginName", mobile);
                    jsonObject.put("Password", pwd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Shown before the request; each branch in both callbacks below ends in dismiss.
                mLoadingDialog.show();
                UserBiz.getInstance().mobileLogin(new CommonCallback<UserTokenBean>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("登录失败");
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(UserTokenBean userLoginBean) {
                        // A null bean or a false isCode counts as a failed login and takes the
                        // else branch.
                        if (userLoginBean != null && userLoginBean.isCode()) {
                            // The token is saved as JSON and SPF_USER_EXIT is set to false before
                            // the profile is fetched, so both are stored even if the profile call
                            // then fails.
                            SPUtils.getInstance().put("SPF_USER_TOKEN", GsonUtil.toJson(userLoginBean));
                            SPUtils.getInstance().put("SPF_USER_EXIT", false);

                            // The second call is keyed by the member id from the login response,
                            // passed as text.
                            UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    mLoadingDialog.dismiss();
                                }

                                @Override
                                public void onSuccess(UserInfoBean bean) {
                                    // Only a non-null bean with isCode true is saved and closes
                                    // the screen; otherwise the dialog closes and the user stays
                                    // on the form with no toast.
                                    if (bean != null && bean.isCode()) {
                                        UserBiz.getInstance().savaUserInfo(bean);
                                        finish();
                                    }
                                    mLoadingDialog.dismiss();
                                }
                            }, userLoginBean.getData().getMemberId() + "");
                        } else {
                            ToastUtils.showShort("登录失败");
                            mLoadingDialog.dismiss();
                        }
                    }
                }, jsonObject.toString());

                break;
            default:
                break;
        }
    }

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PwdLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }
}
