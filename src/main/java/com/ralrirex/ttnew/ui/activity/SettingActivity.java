/*
 * Settings screen that shows the app version, the image cache size and the logged-in user's name,
 * avatar and member ID. Taps on its views go to other screens, an update check, a cache-clear flow
 * or logout. One onClick handles every bound view by id. Cache clearing runs on a worker thread
 * and reports back through mHandler, which closes the loading dialog and recomputes the cache
 * size. Logout clears stored user data and the WeChat authorization only after the server confirms
 * it.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.ApkUpdateBean;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.biz.AppBiz;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.AppUtils;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GlideCacheUtil;
import com.ralrirex.ttnew.utils.GlideUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.ralrirex.ttnew.weight.ConversationDialog;
import com.ralrirex.ttnew.weight.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.id_tv_cache)
    TextView mTvCache;
    @BindView(R.id.id_tv_exit)
    TextView mTvExit;
    @BindView(R.id.id_iv_head)
    ImageView mIvHead;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_id)
    TextView mTvId;
    @BindView(R.id.id_tv_version)
    TextView mTvVersion;

    /**
     * Created anew for each confirmed cache clear and null until the first one, which is why the
     * handler checks it before dismissing.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        // For example, a version name of 1.2.0 shows as v1.2.0.
        mTvVersion.setText("v" + AppUtils.getVersionName());
        mTvCache.setText(GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this));
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is reloaded on every resume, so edits made on the detail screen opened from
        // here appear when the user comes back.
        setUserInfo();

    }

    private void setUserInfo() {
        UserInfoBean userInfoBean = UserBiz.getInstance().getUserInfo();
        // With no stored user, the name, avatar and ID views keep whatever they showed before.
        if (userInfoBean != null) {
            mTvName.setText(userInfoBean.getData().getNickName());
            GlideUtil.loadRoundImage(this, userInfoBean.getData().getAvatar(), mIvHead,100);
            mTvId.setText("ID：" + userInfoBean.getData().getMemberId());
        }
    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so its messages are handled on the main thread and may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message 1, sent by the cache-clear worker, is acted on.
            if (msg.what == 1) {

                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                mTvCache.setText(GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this));
            }
        }
    };

    @OnClick({R.id.id_rl_userinfo, R.id.id_rl_update_pwd, R.id.id_rl_about_us, R.id.id_rl_font_size,
            R.id.id_rl_user_notes, R.id.id_rl_private_notes, R.id.id_tv_exit, R.id.id_rl_clear_cache, R.id.id_now_version})
    @Override
    public void onClick(View v) {
        // The base class handler runs before the id switch for every bound click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.id_rl_userinfo:
                UserInfoDetailActivity.start(this);
                break;
            case R.id.id_rl_update_pwd:
                UpdatePwdActivity.start(this);
                break;
            case R.id.id_rl_about_us:
                NormalWebActivity.start(this, "关于我们", "http://m.dailynews.example/aboutus");
                break;
            case R.id.id_now_version:

                AppBiz.getInstance().checkUpdate(new CommonCallback<ApkUpdateBean>() {
                    @Override
                    public void onSuccess(ApkUpdateBean apkUpdateBean) {
                        // A null bean or a false result code is shown as a network error, the same
                        // as a failed request.
                        if (apkUpdateBean != null && apkUpdateBean.isCode()) {

                            // An update starts only when the server's version code is strictly
                            // higher: local 5 against server 6 updates, while 6 against 6 shows
                            // the up-to-date toast.
                            if (AppUtils.getAPPVersionCode() < apkUpdateBean.getData().getVersionCode()) {

                                AppBiz.getInstance().updateApk(SettingActivity.this, apkUpdateBean);
                            } else {
                                ToastUtils.showShort("已经是当前最新版本！");
                            }
                        } else {
                            ToastUtils.showShort("网络连接异常");
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showShort("网络连接异常");
                    }
                });
                break;
            // Font size is bound to the click handler but has no action.
            case R.id.id_rl_font_size:
                break;
            case R.id.id_rl_user_notes:
                NormalWebActivity.start(this, "用户协议", "http://m.dailynews.example/agreement");
                break;
            case R.id.id_rl_private_notes:
                NormalWebActivity.start(this, "隐私协议", "http://m.dailynews.example/policy");
                break;
            case R.id.id_rl_clear_cache:

                ConversationDialog conversationDialog = new ConversationDialog(this).builder();
                conversationDialog.setBtnText(R.string.clear);
                conversationDialog.setGravity(Gravity.CENTER);
                conversationDialog.settitlemessage(getResources().getString(R.string.clear_info));
                conversationDialog.setOnClickListener(new ConversationDialog.OnClickListener() {
                    @Override
                    public void clickRightBtn() {
                        // The loading dialog is shown before the confirm dialog closes, so the
                        // screen stays covered for the whole clear.
                        mLoadingDialog = new LoadingDialog(SettingActivity.this, R.style.LoadingDialog);
                        mLoadingDialog.show();
                        conversationDialog.dismiss();
                        // Clearing runs off the main thread; the worker then has the handler
                        // update the UI 500 ms later, because views may only be changed on the
                        // main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                GlideCacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                                mHandler.sendEmptyMessageDelayed(1, 500);
                            }
                        }).start();
                    }

                    @Override
                    public void clickLeftBtn() {
                        conversationDialog.dismiss();
                    }
                });
                conversationDialog.show();
                break;
            case R.id.id_tv_exit:
                UserBiz.getInstance().exitLogin(new CommonCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {

                        // Local state is cleared only when the server reports success; otherwise
                        // the screen stays open and a network error toast shows.
                        if (userInfoBean != null && userInfoBean.isCode()) {
                            // finish only schedules the close, so the lines after it still run.
                            finish();
                            // Stored user info is reset to an empty string and the exit flag is
                            // stored as true.
                            SPUtils.getInstance().put("SPF_USER_IFNO", "");
                            SPUtils.getInstance().put("SPF_USER_EXIT", true);
                            // Also removes the WeChat authorization held by the Umeng share SDK;
                            // the listener ignores every outcome, so a failure here does not undo
                            // the logout.
                            UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, new UMAuthListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media, int i) {

                                }
                            });
                        } else {
                            ToastUtils.showShort("网络连接异常");
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtils.showShort("网络连接异常");
                    }
                });
                break;
        }
    }

    /**
     * Launcher that needs only a Context and passes no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Has the immersion bar offset the base activity's toolbar below the status bar.
        mImmersionBar.titleBar(mToolbar).init();//设置Toolbar.
    }
}
