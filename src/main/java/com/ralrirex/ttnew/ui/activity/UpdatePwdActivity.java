/*
 * Runs the change-password screen. Each of the three entry fields has a clear icon, shown only
 * while the field holds text, and a show/hide label that switches masking. initParams caches the
 * user info and attaches the text watchers. Every click goes through the single OnClick handler,
 * which dispatches by view id. On submit it requires a bound phone, three non-empty fields and a
 * matching new/confirm pair, then sends the request through UserBiz.updatePwd and closes the
 * screen when the reply's code is true.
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
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseActivity {

    private static final String TAG = "UpdatePwdActivity";
    @BindView(R.id.id_et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.id_et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.id_et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.id_iv_confirm_pwd_delete)
    ImageView mIvConfirmPwdDelete;
    @BindView(R.id.id_iv_new_pwd_delete)
    ImageView mIvNewPwdDelete;
    @BindView(R.id.id_iv_old_delete)
    ImageView mIvOldDelete;
    @BindView(R.id.id_tv_show_pwd)
    TextView mTvShowPwd;
    @BindView(R.id.id_tv_new_show_pwd)
    TextView mTvNewShowPwd;
    @BindView(R.id.id_tv_confirm_show_pwd)
    TextView mTvConfirmShowPwd;
    /**
     * Each flag records whether the matching field currently shows plain text. All start false, so
     * the first tap on a toggle reveals that field.
     */
    private boolean isShowPwd = false;
    private boolean isNewShowPwd = false;
    private boolean isConfirmShowPwd = false;
    /**
     * Assigned only in initParams, so submit works from that snapshot rather than a fresh read.
     * Its phone number is both the bound-phone check and the LoginName sent in the request.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * Launches the screen without extras, so all account data comes from UserBiz rather than from
     * the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;

    }

    @Override
    protected void initViews() {

    }

    /**
     * Reads the user info once before wiring the watchers. Submit uses this cached object, so a
     * later change through UserBiz is not seen here.
     */
    @Override
    protected void initParams() {
        mUserInfoBean = UserBiz.getInstance().getUserInfo();

        // All three watchers work the same way, differing only in field and icon. afterTextChanged
        // shows the clear icon while the field holds at least one character. It sets GONE rather
        // than INVISIBLE when the field is empty, so the icon takes no space.
        mEtOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "a" gives length 1, so the icon is VISIBLE; deleting it
                // gives length 0, so the icon is GONE. This also runs after a clear tap sets the
                // text to "".
                if (s.toString().length() > 0) {
                    mIvOldDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvOldDelete.setVisibility(View.GONE);
                }
            }
        });

        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mIvNewPwdDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvNewPwdDelete.setVisibility(View.GONE);
                }
            }
        });

        mEtConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mIvConfirmPwdDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvConfirmPwdDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    /**
     * One handler serves the eight views listed here. A view added to this list also needs its own
     * case in the switch, or its clicks fall through to default and do nothing.
     */
    @OnClick({R.id.id_ct_update, R.id.id_rl_back, R.id.id_tv_confirm_show_pwd, R.id.id_iv_confirm_pwd_delete,
            R.id.id_iv_new_pwd_delete, R.id.id_tv_new_show_pwd, R.id.id_iv_old_delete, R.id.id_tv_show_pwd})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_iv_old_delete:
                // Setting empty text fires the field's watcher, which then hides this same clear
                // icon.
                mEtOldPwd.setText("");
                break;
            case R.id.id_iv_new_pwd_delete:
                mEtNewPwd.setText("");
                break;
            case R.id.id_iv_confirm_pwd_delete:
                mEtConfirmPwd.setText("");
                break;
            // The checks run in order and stop at the first failure with its own toast: bound
            // phone, then old, new and confirm non-empty, then new equals confirm. Only when all
            // pass is a request sent.
            case R.id.id_ct_update:
                if (TextUtils.isEmpty(mUserInfoBean.getData().getPhone())) {
                    ToastUtils.showShort( "请绑定手机号码");
                    return;
                }
                String oldPwd = mEtOldPwd.getText().toString();
                String newPwd = mEtNewPwd.getText().toString();
                String confirmPwd = mEtConfirmPwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showShort("请确认新密码");
                    return;
                }
                // The comparison is exact and case-sensitive, so "abc" against "abc " fails. The
                // old password is never compared with the new one, so reusing it passes this step.
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showShort("两次新密码不一致");
                    return;
                }
                // The body carries LoginName, Old, New and Affirm. Affirm always equals New here,
                // because a mismatch already returned above.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("LoginName", mUserInfoBean.getData().getPhone());
                    jsonObject.put("Old", oldPwd);
                    jsonObject.put("New", newPwd);
                    jsonObject.put("Affirm", confirmPwd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is passed as a JSON string. A transport failure arrives in onError and
                // shows a network toast; a reply arrives in onSuccess.
                UserBiz.getInstance().updatePwd(jsonObject.toString(), new CommonCallback<UserInfoBean>() {
                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showShort( "网络连接异常");
                    }

                    @Override
                    public void onSuccess(UserInfoBean result) {
                        // A null result ends here. A false code shows the server's message below.
                        if (result==null) {
                            ToastUtils.showShort( "网络连接异常");
                            return;
                        }
                        // A true code closes the screen. Otherwise the server's message is shown
                        // and the screen stays open with the entered text, so the user can correct
                        // it.
                        if (result.isCode()) {
                            finish();
                            ToastUtils.showShort( "修改成功");
                        } else {
                            ToastUtils.showShort( result.getMessage().toString());
                        }
                    }
                });
                break;
            // Tapping while the password is shown masks it with PasswordTransformationMethod and
            // relabels the toggle to offer showing. Tapping while it is masked uses
            // HideReturnsTransformationMethod to reveal the text and relabels the toggle to offer
            // hiding. setSelection then puts the caret after the last character, for example at 6
            // for a six-character entry, so typing continues at the end.
            case R.id.id_tv_show_pwd:
                if (isShowPwd) {
                    mTvShowPwd.setText("显示密码");
                    isShowPwd = false;
                    mEtOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtOldPwd.setSelection(mEtOldPwd.getText().toString().length());
                } else {
                    mTvShowPwd.setText("隐藏密码");
                    isShowPwd = true;
                    mEtOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtOldPwd.setSelection(mEtOldPwd.getText().toString().length());
                }
                break;
            // Same toggle as above for the new-password field, with its own flag, so each field's
            // visibility is independent.
            case R.id.id_tv_new_show_pwd:
                if (isNewShowPwd) {
                    mTvNewShowPwd.setText("显示密码");
                    isNewShowPwd = false;
                    mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length());
                } else {
                    mTvNewShowPwd.setText("隐藏密码");
                    isNewShowPwd = true;
                    mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length());
                }
                break;
            // Same toggle for the confirm field, tracked by isConfirmShowPwd.
            case R.id.id_tv_confirm_show_pwd:
                if (isConfirmShowPwd) {
                    mTvConfirmShowPwd.setText("显示密码");
                    isConfirmShowPwd = false;
                    mEtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtConfirmPwd.setSelection(mEtConfirmPwd.getText().toString().length());
                } else {
                    mTvConfirmShowPwd.setText("隐藏密码");
                    isConfirmShowPwd = true;
                    mEtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtConfirmPwd.setSelection(mEtConfirmPwd.getText().toString().length());
                }
                break;
            // Closes the screen without sending anything, and the entered text is discarded.
            case R.id.id_rl_back:
                finish();
                break;
            default:
                break;
        }
    }
}
