/*
 * Shows the logged-in member's profile from the UserBiz cache and lets the user edit nickname and
 * sex, and bind a phone number or an Alipay account. onResume re-reads the cache through
 * setUserInfo. OnClick, reached from the binding class for five rows, opens an input dialog or
 * starts BindAlipayActivity. Each dialog's confirm button builds a one-field JSON object and
 * passes it to updateInfo, which sends it, re-fetches and caches the profile, then calls that
 * row's IUpdateListener to patch only that row's views. mUserInfoBean is the shared state: while
 * it is null the rows keep the layout's text and every tap is ignored.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.AppStringUtils;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GlideUtil;
import com.ralrirex.ttnew.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDetailActivity extends BaseActivity {
    private static final String TAG = "UserInfoDetailActivity";
    /**
     * 昵称
     */
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    /**
     * 绑定支付宝
     */
    @BindView(R.id.id_tv_bind_alipay)
    TextView mTvBindAlipay;
    /**
     * 性别
     */
    @BindView(R.id.id_tv_sex)
    TextView mTvSex;
    /**
     * 手机
     */
    @BindView(R.id.id_tv_mobile)
    TextView mTvMobile;
    /**
     * 是否绑定手机
     */
    @BindView(R.id.id_tv_bind_mobile)
    TextView mTvBindMobile;
    /**
     * 头像
     */
    @BindView(R.id.id_iv_gary_img)
    ImageView mIvHead;
    /**
     * Profile read from the UserBiz cache in setUserInfo and replaced by the re-fetched bean after
     * each accepted update; its getData() supplies the member id that every update sends.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * 性别
     */
    private int mSex = -1;
    /**
     * Index of the checked row in the sex dialog: row 0 when it opens, then the last tapped one. 0 is
     * 男 and 1 is 女, matching the order of the options array.
     */
    private int mSexPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_detail;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reading on each resume lets the rows catch up with changes made on other screens,
        // such as an Alipay account bound in BindAlipayActivity, which the Alipay row opens.
        setUserInfo();
    }

    /**
     * Fills the rows from the cached bean, and with no cache leaves every view as it was. Sex 1
     * shows 男 and any other value, including 0, shows 女.
     */
    private void setUserInfo() {
        mUserInfoBean = UserBiz.getInstance().getUserInfo();
        if (mUserInfoBean != null) {
            mTvName.setText(mUserInfoBean.getData().getNickName());
            //设置头像
            GlideUtil.loadRoundImage(this, mUserInfoBean.getData().getAvatar(), mIvHead, 100);
            mSex = mUserInfoBean.getData().getSex();
            if (mUserInfoBean.getData().getSex() == 1) {
                mTvSex.setText("男");
            } else {
                mTvSex.setText("女");
            }
            //是否绑定支付宝
            if (TextUtils.isEmpty(mUserInfoBean.getData().getAlipay())) {
                mTvBindAlipay.setText("未绑定");
                mTvBindAlipay.setTextColor(ContextCompat.getColor(this, R.color.cf52525));
            } else {
                mTvBindAlipay.setText("已绑定");
                mTvBindAlipay.setTextColor(ContextCompat.getColor(this, R.color.text_33));
            }
            //是否绑定手机
            if (TextUtils.isEmpty(mUserInfoBean.getData().getPhone())) {
                mTvBindMobile.setText("未绑定");
                mTvBindMobile.setTextColor(ContextCompat.getColor(this, R.color.cf52525));
            } else {
                // Masks the middle of the number, keeping characters 0 to 2 and 7 to 10, so
                // 12345678901 becomes 手机号（123****8901）. When no phone is bound, mTvMobile keeps
                // its layout text.
                String mobile = "手机号（" + mUserInfoBean.getData().getPhone().substring(0, 3)
                        + "****"
                        + mUserInfoBean.getData().getPhone().substring(7, 11) + "）";
                mTvMobile.setText(mobile);
                mTvBindMobile.setText("已绑定");
                mTvBindMobile.setTextColor(ContextCompat.getColor(this, R.color.text_33));
            }

        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Single handler for all five rows. The head row has no action, and the mobile and Alipay rows
     * act only while that field is still empty on the cached profile.
     */
    @OnClick({R.id.id_rl_head, R.id.id_rl_bind_alipay, R.id.id_rl_nickname, R.id.id_rl_sex, R.id.id_rl_mobile})
    void OnClick(View v) {
        // The rows name the cached member, so without one none of them opens anything.
        if (mUserInfoBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.id_rl_head:
                break;
            case R.id.id_rl_nickname:
                // Nickname dialog: an EditText with 20 padding on each side; 取消 only closes it.
                final AlertDialog.Builder builderName = new AlertDialog.Builder(this);
                builderName.setTitle("编辑昵称");
                final EditText editText = new EditText(this);
                editText.setMaxLines(8);
                builderName.setView(editText, 20, 20, 20, 20);
                builderName.setNegativeButton("取消", null);
                builderName.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Blank input sends nothing and shows no message.
                        if (!TextUtils.isEmpty(editText.getText())) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("NickName", editText.getText());
                                // The name row changes only after updateInfo's re-fetch succeeds,
                                // not when the request is sent.
                                updateInfo(jsonObject.toString(), mUserInfoBean.getData().getMemberId(), new IUpdateListener() {
                                    @Override
                                    public void updateSuccess() {

                                        mTvName.setText(editText.getText());
                                        ToastUtils.showShort("昵称设置成功");
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                builderName.show();
                break;
            case R.id.id_rl_sex:
                final AlertDialog.Builder builderSex = new AlertDialog.Builder(this);
                builderSex.setTitle("选择性别");
                // The dialog opens with row 0 checked, so an earlier choice does not carry over.
                mSexPosition = 0;

                final String sex[] = {"男", "女"};
                // Row taps only record the index in mSexPosition; nothing is sent until 确定 is
                // pressed.
                builderSex.setSingleChoiceItems(sex, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSexPosition = which;
                    }
                });
                builderSex.setNegativeButton("取消", null);
                builderSex.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // 选项 1 为女（0），否则为男（1）
                            jsonObject.put("Sex", mSexPosition == 1 ? 0 : 1);
                            updateInfo(jsonObject.toString(), mUserInfoBean.getData().getMemberId(), new IUpdateListener() {
                                @Override
                                public void updateSuccess() {
                                    // mSex and the label follow the same mapping as the request:
                                    // row 1 gives 0 and 女, row 0 gives 1 and 男.
                                    if (mSexPosition == 1) {
                                        mSex = 0;
                                        mTvSex.setText("女");
                                    } else {
                                        mSex = 1;
                                        mTvSex.setText("男");
                                    }
                                    ToastUtils.showShort("性别设置成功");
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                builderSex.show();
                break;
            case R.id.id_rl_mobile:
                //手机号码
                if (TextUtils.isEmpty(mUserInfoBean.getData().getPhone())) {

                    final AlertDialog.Builder builderMobile = new AlertDialog.Builder(this);
                    builderMobile.setTitle("绑定手机号码");
                    final EditText editTextMobile = new EditText(this);
                    editTextMobile.setMaxLines(8);
                    builderMobile.setView(editTextMobile, 20, 20, 20, 20);
                    builderMobile.setNegativeButton("取消", null);
                    builderMobile.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            final String mobile = editTextMobile.getText().toString();
                            // Input must be non-empty and pass AppStringUtils.isPhoneNumber before
                            // a request is made; otherwise a toast asks for a correct number and
                            // the dialog closes with nothing sent.
                            if (!TextUtils.isEmpty(mobile) && AppStringUtils.isPhoneNumber(mobile)) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("Phone", mobile);
                                    updateInfo(jsonObject.toString(), mUserInfoBean.getData().getMemberId(), new IUpdateListener() {
                                        @Override
                                        public void updateSuccess() {
                                            //设置成功
                                            String mobileNum = "手机号（" + mobile.substring(0, 3)
                                                   + "****"
                                                    + mobile.substring(7, 11) + "）";
                                            // Same masking as setUserInfo, applied to the number
                                            // just sent, so 12345678901 shows as 手机号（123****8901）.
                                            mTvMobile.setText(mobileNum);
                                            mTvBindMobile.setText("已绑定");
                                            mTvBindMobile.setTextColor(ContextCompat.getColor(UserInfoDetailActivity.this, R.color.text_33));
                                            ToastUtils.showShort("手机号码绑定成功");
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showShort("请输入正确的手机号码");
                            }
                        }
                    });
                    builderMobile.show();
                }
                break;
            // Binding happens in BindAlipayActivity. Once an account is bound the row does
            // nothing, and onResume refreshes the label when the user comes back.
            case R.id.id_rl_bind_alipay:
                //点击绑定
                if (mUserInfoBean != null && TextUtils.isEmpty(mUserInfoBean.getData().getAlipay())) {
                    //没有绑定
                    BindAlipayActivity.start(this);
                }
                break;
        }
    }

    /**
     * Sends the changed fields as a JSON string, then re-fetches the profile for member id (passed
     * as a decimal string) and caches it. The listener fires only if that second call returns a
     * bean with code true. A refused update shows the server's message and a failed call the
     * network toast, and the screen keeps its old values.
     */
    private void updateInfo(String json, int id, final IUpdateListener iUpdateListener) {
        UserBiz.getInstance().updateUserInfo(json, new CommonCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // A null bean from a completed call is treated like a network failure.
                if (bean == null || !bean.isCode()) {
                    ToastUtils.showShort(bean == null ? "网络连接异常" : bean.getMessage().toString());
                    return;
                }
                //设置成功
                UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {

                        if (bean != null && bean.isCode()) {
                            // Saving before the listener runs means a later onResume rebuilds the
                            // rows with the same values the listener writes.
                            UserBiz.getInstance().savaUserInfo(bean);
                            mUserInfoBean = bean;
                            iUpdateListener.updateSuccess();
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showShort("网络连接异常");
                    }
                }, id + "");
            }

            @Override
            public void onError(Exception e) {
                ToastUtils.showShort("网络连接异常");
            }
        });
    }

    /**
     * Callback run after updateInfo has stored the refreshed profile; each dialog passes one that
     * rewrites only its own row.
     */
    interface IUpdateListener {
        void updateSuccess();
    }

    /**
     * Opens this screen with a plain intent and no extras, since everything shown comes from the
     * UserBiz cache.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, marks mToolbar as the title bar and applies the settings with
        // init().
        mImmersionBar.titleBar(mToolbar).init();
    }
}
