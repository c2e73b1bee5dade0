/*
 * Draws an animated, gradient-coloured outline of a rounded rectangle, fixed at 283 by 200 dp
 * whatever size the view is laid out at. The constructor builds the outline as two open halves,
 * each running from one side's midpoint to the other. It measures both halves and starts an
 * endless animator. Each animator frame stores a fraction and invalidates the view. onDraw then
 * cuts a moving piece out of each half with its PathMeasure and strokes both with one shared
 * paint, so the two pieces travel round the shape together.
 */
package com.ralrirex.ttnew.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义流动渐变色的边框
 */

public class MyLinearLayout extends View {
    private final float stroke_width = 10;
    /**
     * Corner size in pixels: straight edges stop this far from each corner, and a quadratic curve
     * joins them.
     */
    private int radiuRightTop = 60; // px

    private boolean flag = true;
    /**
     * Insetting by half the stroke width keeps the outer half of each line inside the view bounds
     * instead of being cut off.
     */
    private float stk_er = 5f;      //设置画笔宽度一半为了美观
    private Paint mPaint;


    private Path path;
    private PathMeasure mPathMeasure;
    private float mLength;
    private Path mDst;

    private Path path2;
    private PathMeasure mPathMeasure2;
    private float mLength2;
    private Path mDst2;
    /**
     * Current animator fraction, from 0 to 1, written on each update and read by onDraw.
     */
    private float mAnimatorValue;

    private Bitmap bmp;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);    //描边

        mPaint.setStrokeWidth(stroke_width);    //线条宽度
        mPaint.setColor(Color.BLACK);
        int[] colors = {Color.RED, Color.WHITE, Color.BLUE};
        float[] positions = {0, 0.3f, 1.0f};
        //水平方向渐变，跨过下面固定的 283 dp 宽（构造时还没有测量宽度）
        Shader shader = new LinearGradient(0, 0, dip2px(context, 283), 0, colors, positions, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);

        int mWidth = dip2px(context, 283);
        int mHeight = dip2px(context, 200);
        // 矩形上半部分
        path = new Path();
        // The top half starts at the middle of the right edge and runs up, left along the top and
        // down to the middle of the left edge, where the bottom half begins.
        path.moveTo(mWidth - stk_er, mHeight / 2);
        path.lineTo(mWidth - stk_er, radiuRightTop);
        path.quadTo(mWidth, 0, mWidth - radiuRightTop, 0 + stk_er);
        path.lineTo(radiuRightTop, 0 + stk_er);
        path.quadTo(0, 0, 0 + stk_er, radiuRightTop);
        path.lineTo(0 + stk_er, mHeight / 2);
        // 矩形下半部分
        path2 = new Path();
        path2.moveTo(0 + stk_er, mHeight / 2);
        path2.lineTo(0 + stk_er, mHeight - radiuRightTop);
        path2.quadTo(0, mHeight, radiuRightTop, mHeight - stk_er);
        path2.lineTo(mWidth - radiuRightTop, mHeight - stk_er);
        path2.quadTo(mWidth, mHeight, mWidth - stk_er, mHeight - radiuRightTop);
        path2.lineTo(mWidth - stk_er, mHeight / 2);

        mPathMeasure = new PathMeasure();
        mPathMeasure.setPath(path, false);
        mLength = mPathMeasure.getLength();
        mDst = new Path();

        mPathMeasure2 = new PathMeasure();
        mPathMeasure2.setPath(path2, false);
        mLength2 = mPathMeasure2.getLength();
        mDst2 = new Path();

        // One pass from 0 to 1 takes 2 s and repeats forever; each update stores the fraction and
        // invalidates the view, which triggers onDraw.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatorValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getSegment appends to the destination path, so it is cleared first or old pieces would
        // build up.
        mDst.reset();
        //终点随动画前进，线段长度先变长后变短
        float mStop = mLength * mAnimatorValue;
        // The start trails the stop by min(v, 1 - v) of the length, so it never goes below 0. For
        // a 1000 px path: at v = 0.25 the piece spans 0 to 250, at 0.5 it spans 0 to 500, and at
        // 0.75 it spans 500 to 750. At 0 or 1 the piece is empty and nothing is drawn.
        mPathMeasure.getSegment((float) (mStop - (0.5 - Math.abs(mAnimatorValue - 0.5)) * mLength), mStop, mDst, true);
        canvas.drawPath(mDst, mPaint);

        mDst2.reset();
        //终点随动画前进，线段长度先变长后变短
        float mStop2 = mLength2 * mAnimatorValue;
        mPathMeasure2.getSegment((float) (mStop2 - (0.5 - Math.abs(mAnimatorValue - 0.5)) * mLength2), mStop2, mDst2, true);
        canvas.drawPath(mDst2, mPaint);
    }


    /**
     * 根据手机的分辨率 dp 的单位 转成px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 283 dp at density 1.5 is
        // 424.5, which becomes 425.
        return (int) (dpValue * scale + 0.5f);
    }

}
