/*
 * Shows the dialog_agree layout as a dialog. Its text is formatted with the app name, and two
 * bracketed titles in it are coloured and made tappable, each opening NormalWebActivity on its own
 * page. Tapping tv_no finishes the host activity. Tapping tv_yes stores "spf_privacy" as true and
 * calls the listener's clickAgreeBtn. The dialog is dismissed either way.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.ui.activity.NormalWebActivity;
import com.ralrirex.ttnew.utils.SPUtils;

public class AgreeDialog extends Dialog implements View.OnClickListener {
    private TextView tvText;

    /**
     * Host activity; it opens the web pages and is finished when the user declines.
     */
    private Activity activity;
    private OnBtnClickListener mOnBtnClickListener;

    public AgreeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public AgreeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        // A transparent window background lets the layout's own background shape show without the
        // default frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvText = findViewById(R.id.tv_text);
        // The layout's text acts as a format pattern, and app_name fills its placeholder.
        String str = tvText.getText().toString().trim();
        String text = String.format(str, activity.getString(R.string.app_name));
        SpannableString spannableString = new SpannableString(text);
        // The span runs from the last 《用户 to three characters past the last 协议》. If 《用户 is at 10
        // and 协议》 at 13, the end is 16 exclusive, covering the six characters of 《用户协议》.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NormalWebActivity.start(activity, "用户协议", "http://m.example/agreement");
            }
        }, text.lastIndexOf("《用户"), text.lastIndexOf("协议》") + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The privacy link uses the same range rule with 《隐私 and 政策》. If either marker is absent,
        // lastIndexOf gives -1 and setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NormalWebActivity.start(activity, "隐私协议", "http://m.example/policy");
            }
        }, text.lastIndexOf("《隐私"), text.lastIndexOf("政策》") + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        // Removes the coloured highlight drawn behind a span while it is pressed.
        tvText.setHighlightColor(Color.TRANSPARENT);
        // Gives both link ranges the c2a89ff colour, over the same bounds as the clickable spans.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c2a89ff)), text.lastIndexOf("《用户"), text.lastIndexOf("协议》") + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c2a89ff)), text.lastIndexOf("《隐私"), text.lastIndexOf("政策》") + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvText.setText(spannableString);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_no) {
            // Declining closes the host activity, and then the dialog is dismissed below.
            activity.finish();
        } else {
            // The consent flag is written before the listener runs, so the listener can already
            // read it.
            SPUtils.getInstance().put("spf_privacy", true);
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.clickAgreeBtn();
            }
        }
        dismiss();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    public interface OnBtnClickListener {
        void clickAgreeBtn();

        void clickNoBtn();
    }
}
