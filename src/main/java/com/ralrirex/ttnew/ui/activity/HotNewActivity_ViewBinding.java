/*
 * Binds HotNewActivity's hot list from the given root onto mRvHot and routes debounced back-button
 * clicks to its OnClick. unbind is allowed once and clears the field and the listener.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class HotNewActivity_ViewBinding implements Unbinder {
    private HotNewActivity target;

    private View mRlBackView;

    /**
     * The decor view is the lookup root for the whole activity.
     */
    public HotNewActivity_ViewBinding(HotNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotNewActivity_ViewBinding(final HotNewActivity target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if id_rv_hot is missing or is not a RecyclerView.
        target.mRvHot = Utils.findRequiredViewAsType(source, R.id.id_rv_hot, "field 'mRvHot'", RecyclerView.class);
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
        HotNewActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHot = null;

        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
    }
}
