/*
 * Shows the signed-in user's profile and coin figures, and sends taps on the profile page to other
 * screens, logging most taps as MobclickAgent events. Each time the page resumes or is unhidden,
 * updateUiUserInfo asks UserBiz for fresh data by member id and stores a successful reply.
 * refreshUserInfo then repaints from whatever UserBiz holds in its cache, and shows the logged-out
 * layout when the cache is empty. The view fields are filled and their clicks wired by
 * MeFragment_ViewBinding, so they must be bound before either repaint method runs.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.CoinDayReportActivity;
import com.ralrirex.ttnew.ui.activity.CollectNewActivity;
import com.ralrirex.ttnew.ui.activity.InComeDetailActivity;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.MyFooterNewActivity;
import com.ralrirex.ttnew.ui.activity.NormalWebActivity;
import com.ralrirex.ttnew.ui.activity.SettingActivity;
import com.ralrirex.ttnew.ui.activity.TodayReadActivity;
import com.ralrirex.ttnew.ui.activity.UserInfoDetailActivity;
import com.ralrirex.ttnew.ui.activity.WithdrawActivity;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GlideUtil;
import com.ralrirex.ttnew.weight.UserGetCoinDialog;
import com.umeng.analytics.MobclickAgent;

public class MeFragment extends BaseImmersionBarFragment {
    private static final String TAG = "MeFragment";

    @BindView(R.id.view_top)
    RelativeLayout linearTop;
    @BindView(R.id.id_rl_unlogin)
    RelativeLayout mRlUnLogin;
    @BindView(R.id.id_rl_logined)
    RelativeLayout mRlLogined;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.img_head)
    ImageView mIvHead;
    @BindView(R.id.id_tv_mycoin)
    TextView mTvMyCoin;
    @BindView(R.id.id_tv_today_coin)
    TextView mTvTodayCoin;
    @BindView(R.id.id_tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.id_tv_today_read)
    TextView mTvTodayRead;

    /**
     * Returns a new fragment on each call and sets no arguments, so a re-created instance carries
     * no state from this factory.
     */
    public static final MeFragment getInstance(){
        return new MeFragment();
    }

    /**
     * Only styles the system bars; the user views are filled on resume and on unhide, not here.
     */
    @Override
    protected void initViews() {
        initImmersionBar();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {

    }

    /**
     * Switching fragments with show/hide does not call onResume again, so becoming visible here is
     * the second trigger for a refresh; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateUiUserInfo();
        }
    }

    /**
     * One handler serves every id listed in the annotation and dispatches on the clicked view's
     * id. Some ids share a case, so they open the same screen: name and avatar, the wallet row and
     * linear1, and both settings views. An id takes effect only if it is in this list and also has
     * a case below.
     */
    @OnClick({R.id.id_rl_unlogin, R.id.tv_name, R.id.id_tv_invite_code, R.id.id_rl_user_notes,
    R.id.id_rl_private_notes,R.id.id_ll_today_read,R.id.img_head,R.id.id_ll_my_packet,
    R.id.linear1,R.id.linear2,R.id.id_iv_set,R.id.id_rl_collect, R.id.id_rl_my_footer,
    R.id.id_ll_task_center, R.id.id_rl_normal_question,R.id.id_ll_report,R.id.id_ll_withdraw,
    R.id.id_rl_set})
    void OnClick(View view){
        switch (view.getId()){
            case R.id.id_rl_unlogin:
                WxLoginActivity.start(mContext);
                break;
            case R.id.tv_name:
            case R.id.img_head:
                UserInfoDetailActivity.start(mContext);
                break;
            case R.id.id_rl_user_notes:
                NormalWebActivity.start(mContext,"用户协议", "http://m.ttnews.example/agreement");
                break;
            case R.id.id_rl_private_notes:
                NormalWebActivity.start(mContext,"隐私协议", "http://m.ttnews.example/policy");
                break;
            case R.id.id_ll_today_read:
                TodayReadActivity.start(mContext, "http://m.dailynews.example/readincome?token=");
                MobclickAgent.onEvent(mContext, "EVENT_ME", "今日阅读");

                break;
            case R.id.id_ll_my_packet:
            case R.id.linear1:
                // The boolean picks which form of the income screen opens: false from the wallet
                // entries, true from the today's-coins entry below.
                InComeDetailActivity.start(mContext,false);
                MobclickAgent.onEvent(mContext, "EVENT_ME", "我的钱包");

                break;
            case R.id.linear2:
                InComeDetailActivity.start(mContext,true);
                MobclickAgent.onEvent(mContext, "EVENT_ME", "今日金币");

                break;
            case R.id.id_iv_set:
            case R.id.id_rl_set:
                SettingActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_ME", "设置");
                break;
            case R.id.id_rl_collect:
                CollectNewActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_ME", "我的收藏");
                break;
            case R.id.id_rl_my_footer:
                MyFooterNewActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_ME", "我的足迹");
                break;
            case R.id.id_rl_normal_question:
                NormalWebActivity.start(mContext,"常见问题", "http://m.ttnews.example/question");

                break;
            case R.id.id_ll_report:
                CoinDayReportActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_ME", "赚钱日报");
                break;
            case R.id.id_ll_task_center:
                ((MainActivity)getActivity()).goTaskPage();
                MobclickAgent.onEvent(mContext, "EVENT_ME", "任务中心");
                break;
            case R.id.id_ll_withdraw:
                WithdrawActivity.start(mContext);
                MobclickAgent.onEvent(mContext, "EVENT_ME", "提现兑换");
                break;
            case R.id.id_tv_invite_code:
                break;
            default:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUiUserInfo();
    }

    /**
     * Paints only from the cached UserBiz copy and makes no request. Numbers are turned into text
     * by concatenating with "". The logged-out branch resets the three counters to "0" but does
     * not touch the name, avatar or invite-code text, which keep whatever was last set.
     */
    private void refreshUserInfo() {
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        if(userInfo != null){
            mRlUnLogin.setVisibility(View.GONE);
            mRlLogined.setVisibility(View.VISIBLE);
            mTvName.setText(userInfo.getData().getNickName());
            mTvMyCoin.setText(userInfo.getData().getBeans() + "");
            mTvTodayCoin.setText(userInfo.getData().getTodayBeans() + "");
            GlideUtil.loadRoundImage(mContext,userInfo.getData().getAvatar(),mIvHead,100);
            mTvInviteCode.setText("我的邀请码：" + userInfo.getData().getCode());
            mTvTodayRead.setText(userInfo.getData().getTodayRead() + "");
        }else{
            mRlUnLogin.setVisibility(View.VISIBLE);
            mRlLogined.setVisibility(View.GONE);
            mTvMyCoin.setText("0");
            mTvTodayCoin.setText("0");
            mTvTodayRead.setText("0");
        }
    }

    /**
     * With no cached user, paints the logged-out state at once and sends no request. With a cached
     * user, it fetches fresh data by that user's member id. On error it repaints from the old
     * cache. On success it saves the reply only when the reply is non-null and isCode() is true,
     * then repaints in every case, so a rejected reply leaves the previous values on screen.
     */
    private void updateUiUserInfo(){
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        if(userInfo != null){
            UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                @Override
                public void onError(Exception e) {
                    refreshUserInfo();
                }

                @Override
                public void onSuccess(UserInfoBean infoBean) {
                    if(infoBean != null && infoBean.isCode()){
                        // The save must come before refreshUserInfo, because refreshUserInfo reads
                        // from UserBiz and not from infoBean.
                        UserBiz.getInstance().savaUserInfo(infoBean);
                    }
                    refreshUserInfo();
                }
            },userInfo.getData().getMemberId()+"");
        }else{
            refreshUserInfo();
        }
    }
    /**
     * Dismissed by mHandler when a message with what == 1 arrives, and only if it is non-null at
     * that time.
     */
    UserGetCoinDialog mUserGetCoinDialog;
    /**
     * Created without an explicit Looper, so it posts to the thread that constructs the fragment.
     * Only message code 1 has an effect; every other code is ignored.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                //关闭金币面板
                if(mUserGetCoinDialog != null){
                    mUserGetCoinDialog.dismiss();
                }
            }

        }
    };

    /**
     * Requests dark status-bar icons and colours the navigation bar with colorPrimary. init()
     * applies the settings to this fragment's window.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * This layout must contain every id that MeFragment_ViewBinding looks up, because each of
     * those lookups is required and throws if the id is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.frag_me;
    }
}
