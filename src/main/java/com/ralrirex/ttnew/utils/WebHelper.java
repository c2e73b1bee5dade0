/*
 * Holds one process-wide progress listener in a static field; every X5WebView reports to it after
 * its own listener, and setting a new one replaces the old.
 */
package com.ralrirex.ttnew.utils;

/**
 * 全局的网页加载进度监听，X5WebView 会把进度和加载完成回调到这里
 */
public class WebHelper {
    static OnProggressChangeListener mOnProggressChangeListener;

    public static void setOnProggressChangeListener(OnProggressChangeListener listener) {
        mOnProggressChangeListener = listener;
    }

    public interface OnProggressChangeListener {
        void change(int i);

        void onFinish();
    }
}
