/*
 * WebView with JavaScript and DOM storage on. Its Chrome client forwards load progress and its
 * WebView client forwards page finish. Each event goes to the view's own listener first, then to
 * the static one in WebHelper; a listener that is null is skipped.
 */
package com.ralrirex.ttnew.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 开启 JS 和 DOM storage 的 WebView，加载进度和完成会回调给自己的监听和 WebHelper 的监听
 */
public class X5WebView extends WebView {
    private OnProggressChangeListener mOnProggressChangeListener;

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from both constructors; setting these clients replaces any set earlier, so a later
     * setWebChromeClient or setWebViewClient call on this view would stop these callbacks.
     */
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mOnProggressChangeListener != null) {
                    mOnProggressChangeListener.change(newProgress);
                }
                // The global listener is read at each event, so one set in WebHelper after loading
                // began still receives later progress values.
                if (WebHelper.mOnProggressChangeListener != null) {
                    WebHelper.mOnProggressChangeListener.change(newProgress);
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mOnProggressChangeListener != null) {
                    mOnProggressChangeListener.onFinish();
                }
                if (WebHelper.mOnProggressChangeListener != null) {
                    WebHelper.mOnProggressChangeListener.onFinish();
                }
            }
        });
    }

    public void setOnProggressChangeListener(OnProggressChangeListener listener) {
        this.mOnProggressChangeListener = listener;
    }

    public interface OnProggressChangeListener {
        void change(int i);

        void onFinish();
    }
}
