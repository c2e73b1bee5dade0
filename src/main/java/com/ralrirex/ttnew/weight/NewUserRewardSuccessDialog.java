/*
 * Shows a reward-success dialog that fills its info text with a styled reward message once created
 * and loads an express ad into a frame container through CsjAdBiz. ButterKnife injects the views
 * in onCreate, so the bound fields stay null until the dialog is first shown. Tapping the get-more
 * view closes the dialog and switches the owning MainActivity to its task page.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.utils.SpannableStringUtils;

public class NewUserRewardSuccessDialog extends Dialog {
    @BindView(R.id.id_fr_contentad)
    FrameLayout mAdContent;
    @BindView(R.id.id_tv_dialog_info)
    TextView mTvDialogInfo;
    private Activity mActivity;
    public NewUserRewardSuccessDialog(@NonNull Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_reward_success);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This must run after setContentView, because the bindings search the window's view tree
        // for the ids.
        ButterKnife.bind(this);
        mTvDialogInfo.setText(new SpannableStringUtils.Builder().append("获得新人奖励").append("1.30元现金奖励").setForegroundColor(ContextCompat.getColor(mActivity,R.color.cF96B02)).create());
        CsjAdBiz.getInstance(mActivity).loadExpressAd(mAdContent, "YOUR_AD_SLOT_ID", 310, 300);
    }

    @OnClick({R.id.id_tv_get_more})
    void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.id_tv_get_more) {
            // The cast requires the constructor argument to be a MainActivity; any other Activity
            // throws ClassCastException here, after the dialog has already been dismissed.
            dismiss();
            ((MainActivity)mActivity).goTaskPage();
        }
    }

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            CsjAdBiz.getInstance(mActivity).loadExpressAd(mAdContent, "YOUR_AD_SLOT_ID", 310, 300);
        }
    };
}
