/*
 * Shows the weekly sign-in dialog. onCreate inflates the layout, starts loading an ad into a frame
 * and fills up to seven day tiles from the supplied SignTaskInfoBean. The plain sign button calls
 * goSign directly, while the other button first plays a reward video and calls goSign only if the
 * video completes. goSign closes the dialog, logs an analytics event and reports task T0005 to the
 * server. On a successful result it opens a success dialog showing the reward and saves the amount
 * if it is positive.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.SignTaskInfoBean;
import com.ralrirex.ttnew.bean.TaskResultBean;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.umeng.analytics.MobclickAgent;

public class SignDialog extends Dialog {

    @BindView(R.id.id_vw_one)
    SignDialogItemView mVwOne;
    @BindView(R.id.id_vw_two)
    SignDialogItemView mVwTwo;
    @BindView(R.id.id_vw_three)
    SignDialogItemView mVwThree;
    @BindView(R.id.id_vw_four)
    SignDialogItemView mVwFour;
    @BindView(R.id.id_vw_five)
    SignDialogItemView mVwFive;
    @BindView(R.id.id_vw_six)
    SignDialogItemView mVwSix;
    @BindView(R.id.id_vw_seven)
    SignDialogItemView mVwSeven;
    @BindView(R.id.id_fr_contentad)
    FrameLayout mAdContent;
    private Activity mActivity;
    private SignTaskInfoBean mSignTaskInfoBean;

    public SignDialog(Activity activity, SignTaskInfoBean signTaskInfoBean) {
        super(activity);
        this.mActivity = activity;
        this.mSignTaskInfoBean = signTaskInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        // Requests an ad sized 250 by 180 into mAdContent; this must come after the bind call
        // because mAdContent is null until then.
        CsjAdBiz.getInstance(mActivity).loadExpressAd(mAdContent, "YOUR_AD_SLOT_ID",250,180);
        initViews();
    }

    private void initViews() {
        // The list index picks the tile. Entries past the seventh fall to default and are ignored,
        // and if the list has fewer than seven entries the remaining tiles keep their layout
        // defaults.
        for (int i = 0; i < mSignTaskInfoBean.getData().getWeeks().size(); i++) {
            SignTaskInfoBean.DataBean.WeeksBean weeksBean = mSignTaskInfoBean.getData().getWeeks().get(i);
            switch (i){
                case 0:
                    setViewInfo(mVwOne, i, weeksBean);
                    break;
                case 1:
                    setViewInfo(mVwTwo, i, weeksBean);
                    break;
                case 2:
                    setViewInfo(mVwThree, i, weeksBean);
                    break;
                case 3:
                    setViewInfo(mVwFour, i, weeksBean);
                    break;
                case 4:
                    setViewInfo(mVwFive, i, weeksBean);
                    break;
                case 5:
                    setViewInfo(mVwSix, i, weeksBean);
                    break;
                case 6:
                    setViewInfo(mVwSeven, i, weeksBean);
                    break;
                default:
                    break;
            }
        }

    }

    private void setViewInfo(SignDialogItemView view, int index, SignTaskInfoBean.DataBean.WeeksBean weeksBean) {
        // The label is one-based, so the first entry reads 1天 and the seventh reads 7天.
        view.setViewTitle((index +1) + "天");
        // Days already signed get the grey coin icon, and unsigned days get the gold one.
        if (weeksBean.isIsSignin()) {
            view.setViewIcon(R.drawable.dialog_coin_gary);
        } else {
            view.setViewIcon(R.drawable.dialog_coin_gold);
        }
    }

    @OnClick({R.id.id_ct_normal_sign, R.id.id_rl_up_sign})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_ct_normal_sign:
                goSign();
                break;
            case R.id.id_rl_up_sign:
                // The listener is registered before the video is shown so the completion callback
                // is in place; if the video is closed without completing, nothing happens and the
                // user is not signed in.
                CsjAdBiz.getInstance(mActivity).setRewardVideoListener(new CsjAdBiz.OnVideoAdListener() {
                    @Override
                    public void onVideoComplete() {
                        goSign();
                    }

                    @Override
                    public void onVideoClose() {

                    }
                });
                CsjAdBiz.getInstance(mActivity).showRewardVideo(mActivity);
                break;
            default:
                break;
        }
    }

    private void goSign() {
        // The dialog closes before the network call, so the result callbacks only use mActivity
        // and never this dialog's views.
        dismiss();
        MobclickAgent.onEvent(mActivity, "EVENT_TASK", "T0005");
        UserBiz.getInstance().completeTask("T0005", "0", "0", "0","1",new CommonCallback<TaskResultBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
            @Override
            public void onSuccess(TaskResultBean result) {
                // A null result or a failed code is ignored silently, and a network error is only
                // printed, so the user sees nothing in either case.
                if (result != null && result.isCode()) {
                    SignSuccDialog signSuccDialog = new SignSuccDialog(mActivity);
                    signSuccDialog.show();
                    signSuccDialog.setRewardNum(result.getData());
                    signSuccDialog.setTitle("签到成功");

                    // Only a positive reward is saved, so a zero reward still shows the success
                    // dialog but adds nothing.
                    if (result.getData() > 0) {
                        UserBiz.getInstance().saveAddNum(result.getData());
                    }
                }
            }
        });
    }
}
