/*
 * A WebView that ignores the parent's height limit when it is measured, so it takes the full
 * height of its content instead of scrolling inside a bounded box.
 */
package com.ralrirex.ttnew.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomNestedScrollWebView extends WebView {

    public CustomNestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomNestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomNestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollWebView(Context context) {
        super(context);
    }

    // 高度按最大值测量，使内容完整展开
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits and its size in the lower 30. MAX_VALUE
        // >> 2 is 2^29 - 1, which fits that size field. AT_MOST lets the view be as tall as its
        // content, up to that size.
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
