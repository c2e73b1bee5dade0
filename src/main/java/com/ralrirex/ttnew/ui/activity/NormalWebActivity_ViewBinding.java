/*
 * Connects NormalWebActivity's title text, progress bar and web view to its fields, and routes
 * taps on the back row to its OnClick, which finishes the activity. unbind nulls the three fields
 * and detaches the listener, and it throws if called twice.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.utils.X5WebView;
import com.ralrirex.ttnew.weight.WebProgress;

public class NormalWebActivity_ViewBinding implements Unbinder {
    private NormalWebActivity target;

    /**
     * Only reference to the back row, kept so unbind can remove its listener.
     */
    private View mRlBackView;

    public NormalWebActivity_ViewBinding(NormalWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has another class, so the layout must
     * contain all four ids.
     */
    public NormalWebActivity_ViewBinding(final NormalWebActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mWpWeb = Utils.findRequiredViewAsType(source, R.id.id_wp_web, "field 'mWpWeb'", WebProgress.class);
        target.mWbWeb = Utils.findRequiredViewAsType(source, R.id.id_wb_web, "field 'mWbWeb'", X5WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
        mRlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
    }

    @Override
    public void unbind() {
        NormalWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mWpWeb = null;
        target.mWbWeb = null;

        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
    }
}
