/*
 * Binds OldUserRewardSuccessDialog's two coin text views and routes taps on the go-make view to
 * its OnClick, finding the views in the dialog window's decor view. unbind nulls the injected
 * fields and detaches the listener, so the dialog's text setters fail after it.
 */
package com.ralrirex.ttnew.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class OldUserRewardSuccessDialog_ViewBinding implements Unbinder {
    private OldUserRewardSuccessDialog target;

    private View goMakeview;

    @UiThread
    public OldUserRewardSuccessDialog_ViewBinding(OldUserRewardSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OldUserRewardSuccessDialog_ViewBinding(final OldUserRewardSuccessDialog target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or the view is not a TextView, so a layout
        // mismatch shows up as a crash during bind.
        target.mTvAddCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_add_coin, "field 'mTvAddCoin'", TextView.class);
        target.mTvAllCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_all_coin, "field 'mTvAllCoin'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_go_make, "method 'OnClick'");
        goMakeview = view;
        // Debouncing keeps a quick double tap from running dismiss and goTaskPage twice.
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
        OldUserRewardSuccessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvAddCoin = null;
        target.mTvAllCoin = null;

        goMakeview.setOnClickListener(null);
        goMakeview = null;
    }
}
