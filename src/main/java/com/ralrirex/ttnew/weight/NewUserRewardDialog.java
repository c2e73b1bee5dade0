/*
 * A dialog that shows a reward offer, an ad slot, and a text linking to the user agreement and the
 * privacy policy. onCreate inflates the layout and binds the views. It then turns the two
 * bracketed titles in the text into clickable white links and asks CsjAdBiz to load an ad into the
 * frame. Tapping the reward button only calls the registered listener; it does not dismiss the
 * dialog.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.ui.activity.NormalWebActivity;

public class NewUserRewardDialog extends Dialog {

    @BindView(R.id.id_tv_app_info)
    TextView mTvAppInfo;
    @BindView(R.id.id_fr_contentad)
    FrameLayout mAdContent;

    private OnClickBtnListener mOnClickBtnListener;
    private Activity mActivity;

    public NewUserRewardDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_user_reward);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        // Needs mTvAppInfo, so it must come after bind.
        setDialogInfo();
        CsjAdBiz.getInstance(mActivity).loadExpressAd(mAdContent, "YOUR_AD_SLOT_ID", 250, 180);
    }

    private void setDialogInfo() {
        // The text from the layout must contain both bracketed titles; a missing marker gives
        // lastIndexOf -1, and setSpan then throws.
        String str = mTvAppInfo.getText().toString();
        SpannableString spannableString = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NormalWebActivity.start(mActivity, "用户协议", "http://m.app.example/agreement");
            }
        };
        // The end is the index of 协议》 plus its three characters. In 同意《用户协议》, 《用户 is at 2 and 协议》
        // at 5, so the span covers 2 to 8, the whole title.
        spannableString.setSpan(clickableSpan, str.lastIndexOf("《用户"),
                str.lastIndexOf("协议》") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NormalWebActivity.start(mActivity, "隐私协议", "http://m.app.example/policy");
            }
        };
        spannableString.setSpan(clickableSpan1, str.lastIndexOf("《隐私"),
                str.lastIndexOf("政策》") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the pressed background.
        mTvAppInfo.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAppInfo.setHighlightColor(Color.TRANSPARENT);

        // Colours the same two ranges white, repeating the clickable-span bounds.
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.white)),
                str.lastIndexOf("《用户"), str.lastIndexOf("协议》") + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.white)),
                str.lastIndexOf("《隐私"), str.lastIndexOf("政策》") + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAppInfo.setText(spannableString);
    }

    @OnClick({R.id.id_rl_get_reward})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_get_reward:
                // With no listener set, the tap is ignored.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.clickGetReward();
                }
                break;
        }
    }

    public void setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
        this.mOnClickBtnListener = onClickBtnListener;
    }

    public interface OnClickBtnListener {
        void clickGetReward();
    }
}
