/*
 * Wires OldUserRewardDialog's open view to its OnClick method. No fields are injected, so the
 * binding only keeps the view whose listener it has to clear later.
 */
package com.ralrirex.ttnew.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class OldUserRewardDialog_ViewBinding implements Unbinder {
    private OldUserRewardDialog target;

    private View openview;

    @UiThread
    public OldUserRewardDialog_ViewBinding(OldUserRewardDialog target) {
        // ButterKnife.bind on the dialog uses this constructor, so the lookup runs against the
        // window's decor view and needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OldUserRewardDialog_ViewBinding(final OldUserRewardDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_iv_open, "method 'OnClick'");
        openview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OldUserRewardDialog target = this.target;
        // A second unbind throws, because target is nulled just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        openview.setOnClickListener(null);
        openview = null;
    }
}
