/*
 * ScrollView that debounces its scroll changes. Each change reports onScrolling and restarts one
 * shared delayed runnable. That runnable reports onScrollStop only once changes pause.
 */
package com.ralrirex.ttnew.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动状态的 ScrollView：滚动时回调 onScrolling，停止滚动 100ms 后回调一次 onScrollStop
 */
public class ObservableScrollView extends ScrollView {
    private static final int STOP_DELAY = 100;
    private OnScrollStatusListener mOnScrollStatusListener;

    /**
     * The listener is checked when the runnable runs, not when it is posted, so clearing it in
     * between suppresses the stop callback.
     */
    private Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mOnScrollStatusListener != null) {
                mOnScrollStatusListener.onScrollStop();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 每次滚动都重新计时，100ms 内没有新的滚动才算停止
        removeCallbacks(mStopRunnable);
        // For example, changes at 0, 40 and 90 ms leave one pending runnable, which fires
        // onScrollStop at 190 ms.
        postDelayed(mStopRunnable, STOP_DELAY);
        if (mOnScrollStatusListener != null) {
            mOnScrollStatusListener.onScrolling();
        }
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.mOnScrollStatusListener = onScrollStatusListener;
    }

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }
}
