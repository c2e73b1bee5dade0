/*
 * Lets a member enter an Alipay account and submit it. A confirm tap trims the text and rejects an
 * empty value. bindAlipay sends the account as JSON through UserBiz.updateUserInfo. On a success
 * flag it fetches the member's info, stores it, shows a toast and closes the screen.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * 绑定支付宝：提交账号，成功后重新获取并保存用户信息再关闭。
 */
public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.id_et_alipay)
    EditText mEtAlipay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {

    }

    @OnClick({R.id.id_rl_back, R.id.id_tv_confirm})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_back:
                finish();
                break;
            case R.id.id_tv_confirm:
                // Trimming first means input made only of spaces counts as empty and is rejected.
                String account = mEtAlipay.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort("请输入支付宝账号");
                } else {
                    bindAlipay(account);
                }
                break;
            default:
                break;
        }
    }

    private void bindAlipay(String account) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Alipay", account);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserBiz.getInstance().updateUserInfo(jsonObject.toString(), new CommonCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // Requires both a reply and its success flag; a null reply falls through both
                // branches and nothing is shown.
                if (bean != null && bean.isCode()) {
                    //绑定成功，重新获取用户信息并保存
                    UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean userInfoBean) {
                            if (userInfoBean != null && userInfoBean.isCode()) {
                                UserBiz.getInstance().savaUserInfo(userInfoBean);
                            }
                            // The toast and finish run even when the refetch reply fails its
                            // check; in that case only the save is skipped.
                            ToastUtils.showShort("绑定成功");
                            finish();
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed refetch only prints the trace, so the screen stays open
                            // with no message although the bind went through.
                            e.printStackTrace();
                        }
                    }, bean.getData().getMemberId() + "");
                } else if (bean != null) {
                    // Assumes a failed reply carries a non-null message, which is shown as text.
                    ToastUtils.showShort(bean.getMessage().toString());
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShort("网络连接异常");
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindAlipayActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        // Keeps the base dark-font setup and adds titleBar on the toolbar.
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
