/*
 * TextView whose background is a single GradientDrawable built in the constructor from two styled
 * attributes, with defaults when they are absent; setSolidColor later recolors that same drawable.
 */
package com.ralrirex.ttnew.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.utils.DisplayUtil;

/**
 * 纯色圆角背景的 TextView，颜色和圆角可在布局中用 ct_solidColor / ct_radius 指定
 */
public class CustomTextView extends AppCompatTextView {
    private GradientDrawable mBackground;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs may be null when the view is built from code, and both values then fall back to
        // their defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // 默认红色背景、4dp 圆角
        int solidColor = a.getColor(R.styleable.CustomTextView_ct_solidColor, Color.parseColor("#FE4543"));
        float radius = a.getDimension(R.styleable.CustomTextView_ct_radius, DisplayUtil.dip2px(context, 4));
        // Both values are read before recycle, since the TypedArray must not be used afterwards.
        a.recycle();
        mBackground = new GradientDrawable();
        mBackground.setColor(solidColor);
        mBackground.setCornerRadius(radius);
        setBackground(mBackground);
    }

    /**
     * 修改背景颜色，圆角不变
     */
    public void setSolidColor(int color) {
        // This works because mBackground is the same object passed to setBackground, and the
        // drawable invalidates itself so the view redraws.
        mBackground.setColor(color);
    }
}
