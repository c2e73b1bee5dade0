/*
 * Ring progress view whose progress is measured in degrees and animated linearly to a full circle
 * by a ValueAnimator. Each animation frame stores the degree value, redraws, and raises mPercent
 * one step at a time to the matching percentage. The listener is called for every step, and
 * onFinish is also called at 100. setProgress jumps the position and resets mPercent to match it;
 * pause, resume and detaching act on the current animator.
 */
package com.ralrirex.ttnew.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrirex.ttnew.utils.DisplayUtil;

/**
 * 圆环进度条，进度单位为角度 0-360，回调给外部的是百分比 0-100
 */
public class RoundProgressBar extends View {
    private static final int MAX = 360;
    /**
     * 每个单位 83ms，一圈约 30 秒
     */
    private static final int UNIT_TIME = 83;

    private Paint mRingPaint;
    private Paint mArcPaint;
    private RectF mRect = new RectF();
    /**
     * Sweep angle in degrees, from 0 to MAX; 90 draws a quarter of the ring.
     */
    private int mProgress;
    /**
     * 已回调过的百分比
     */
    private int mPercent;
    private ValueAnimator mAnimator;
    private ProgressChangeListener mProgressChangeListener;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int strokeWidth = DisplayUtil.dip2px(context, 3);
        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(Color.parseColor("#FFE3E3"));
        // Copying the ring paint keeps its style and stroke width, so the arc and ring line up;
        // only color and cap differ.
        mArcPaint = new Paint(mRingPaint);
        mArcPaint.setColor(Color.parseColor("#FE4543"));
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke, which is centered on the path, inside the
        // view bounds.
        float half = mRingPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        // 从 12 点方向顺时针画进度
        canvas.drawArc(mRect, -90, mProgress, false, mArcPaint);
    }

    public void setProgress(int progress) {
        // For example, progress 90 gives 90*100/360 = 25, so percent callbacks resume from 26.
        mProgress = progress;
        // 当前位置之前的百分比视为已经走过，不再回调
        mPercent = progress * 100 / MAX;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * 按每单位 83ms 走完本圈剩余部分
     */
    public void start() {
        // From 0 this is 360*83 = 29880 ms; from 180 it is 14940 ms.
        start((MAX - mProgress) * UNIT_TIME);
    }

    /**
     * 在 duration 毫秒内从当前进度匀速走到 360
     */
    public void start(int duration) {
        // Cancels the previous animation so an old animator stops writing mProgress before the new
        // one starts.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mProgress, MAX);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, a frame jumping from 0 to 18 degrees gives 18*100/360 = 5, so
                // percents 1 to 5 are each reported.
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
                // 途经的每个整数百分比都回调一次，帧间隔大时也不会跳过；
                // 回调里 setProgress/start 会重置进度，循环随之结束
                while (mPercent < mProgress * 100 / MAX) {
                    mPercent++;
                    int percent = mPercent;
                    if (mProgressChangeListener != null) {
                        mProgressChangeListener.onProgressChanged(percent);
                        // onFinish is raised only on the step that reaches exactly 100, which
                        // happens when the animated value hits 360.
                        if (percent == 100) {
                            mProgressChangeListener.onFinish();
                        }
                    }
                }
            }
        });
        mAnimator.start();
    }

    public void pause() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public void resume() {
        if (mAnimator != null) {
            mAnimator.resume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 页面销毁后不再继续计时
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.mProgressChangeListener = progressChangeListener;
    }

    public interface ProgressChangeListener {
        void onFinish();

        /**
         * @param progress 百分比 0-100
         */
        void onProgressChanged(int progress);
    }
}
