/*
 * Binds CollectNewActivity's collection list and count text from the given root onto the
 * activity's fields. Debounced back-button clicks go to OnClick. unbind is allowed once and clears
 * both fields and the listener.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class CollectNewActivity_ViewBinding implements Unbinder {
    private CollectNewActivity target;

    private View mRlBackView;

    /**
     * Uses the decor view as the root so the lookups span the activity's whole layout.
     */
    public CollectNewActivity_ViewBinding(CollectNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectNewActivity_ViewBinding(final CollectNewActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is missing or the view has the wrong type.
        target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.id_rv_collect, "field 'mRvCollect'", RecyclerView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.id_tv_num, "field 'mTvNum'", TextView.class);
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
        CollectNewActivity target = this.target;
        // target is set to null on the first call, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCollect = null;
        target.mTvNum = null;

        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
    }
}
