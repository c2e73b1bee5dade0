/*
 * Thin bar view that fills the left part of its width in proportion to a progress from 0 to 100.
 * show and hide toggle between VISIBLE and GONE, so a hidden bar takes no space.
 */
package com.ralrirex.ttnew.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralrirex.ttnew.utils.DisplayUtil;

/**
 * 网页顶部的加载进度条，进度 0-100
 */
public class WebProgress extends View {
    private Paint mPaint;
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#FE4543"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时高度为 2dp
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DisplayUtil.dip2px(getContext(), 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width scales with progress; for example, 50 on a 720 px view fills 0 to 360 px, and
        // dividing by 100f keeps the fraction.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setWebProgress(int progress) {
        // Callers pass the percentage of width to fill, from 0 to 100; invalidate schedules the
        // redraw.
        mProgress = progress;
        invalidate();
    }
}
