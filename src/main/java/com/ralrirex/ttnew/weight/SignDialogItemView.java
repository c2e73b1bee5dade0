/*
 * Vertical LinearLayout that inflates its title and icon children from a layout into itself and
 * lets callers set the day text and coin image.
 */
package com.ralrirex.ttnew.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrirex.ttnew.R;

/**
 * 签到弹窗中的一天：上面是天数，下面是金币图标
 */
public class SignDialogItemView extends LinearLayout {
    private TextView mTvTitle;
    private ImageView mIvIcon;

    public SignDialogItemView(Context context) {
        this(context, null);
    }

    public SignDialogItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignDialogItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // attachToRoot true adds the inflated views straight into this layout, so the lookups
        // below must follow the inflate to find them.
        LayoutInflater.from(context).inflate(R.layout.view_sign_dialog_item, this, true);
        mTvTitle = findViewById(R.id.id_tv_sign_day);
        mIvIcon = findViewById(R.id.id_iv_sign_coin);
    }

    public void setViewTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setViewIcon(int resId) {
        mIvIcon.setImageResource(resId);
    }
}
