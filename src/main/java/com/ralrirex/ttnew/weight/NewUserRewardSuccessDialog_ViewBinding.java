/*
 * Connects NewUserRewardSuccessDialog to its views. ButterKnife.bind on the dialog reaches the
 * one-argument constructor, which looks the views up in the window's decor view, assigns the two
 * view fields and routes clicks on the get-more view to the dialog's OnClick. unbind reverses this
 * and may be called only once.
 */
package com.ralrirex.ttnew.weight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class NewUserRewardSuccessDialog_ViewBinding implements Unbinder {
    private NewUserRewardSuccessDialog target;

    private View getMoreview;

    @UiThread
    public NewUserRewardSuccessDialog_ViewBinding(NewUserRewardSuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserRewardSuccessDialog_ViewBinding(final NewUserRewardSuccessDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or belongs to a view of another type;
        // the quoted text names the field in that error.
        target.mAdContent = Utils.findRequiredViewAsType(source, R.id.id_fr_contentad, "field 'mAdContent'", FrameLayout.class);
        target.mTvDialogInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_dialog_info, "field 'mTvDialogInfo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_get_more, "method 'OnClick'");
        getMoreview = view;
        // The debouncing listener ignores further taps until it re-enables itself on a later
        // main-loop post.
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
        NewUserRewardSuccessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target here makes a second unbind fail the check above.
        this.target = null;

        target.mAdContent = null;
        target.mTvDialogInfo = null;

        getMoreview.setOnClickListener(null);
        getMoreview = null;
    }
}
