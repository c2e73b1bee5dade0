/*
 * Finds the activity's web view, progress bar and title text in its window and stores them in its
 * fields; it sets no click listeners. unbind nulls those fields and throws if it is called a
 * second time.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.utils.X5WebView;
import com.ralrirex.ttnew.weight.WebProgress;

public class TodayReadActivity_ViewBinding implements Unbinder {
    private TodayReadActivity target;

    public TodayReadActivity_ViewBinding(TodayReadActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public TodayReadActivity_ViewBinding(TodayReadActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view type differs.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_wb_browser, "field 'mWebView'", X5WebView.class);
        target.mWebProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mWebProgress'", WebProgress.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TodayReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mWebProgress = null;
        target.mTvTitle = null;
    }
}
