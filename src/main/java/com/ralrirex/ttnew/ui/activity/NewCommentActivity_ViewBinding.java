/*
 * Connects NewCommentActivity's refresh layout, comment list and empty-state layout to its fields,
 * routes taps on the back row to its OnClick, and undoes both in unbind. Every lookup is required
 * and throws if the id is absent, so the activity's content view must be set before the
 * constructor runs. A second unbind throws instead of doing nothing.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewCommentActivity_ViewBinding implements Unbinder {
    private NewCommentActivity target;

    /**
     * Kept so unbind can detach the click listener; the activity has no field for the back row.
     */
    private View mRlBackView;

    /**
     * Activity form: searches the whole window, starting from its decor view.
     */
    public NewCommentActivity_ViewBinding(NewCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCommentActivity_ViewBinding(final NewCommentActivity target, View source) {
        this.target = target;

        target.mRefreshComment = Utils.findRequiredViewAsType(source, R.id.id_refresh_comment, "field 'mRefreshComment'", SmartRefreshLayout.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.id_rv_comment, "field 'mRvComment'", RecyclerView.class);
        target.mLlNoComment = Utils.findRequiredViewAsType(source, R.id.id_ll_no_comment, "field 'mLlNoComment'", LinearLayout.class);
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
        NewCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshComment = null;
        target.mRvComment = null;
        target.mLlNoComment = null;

        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
    }
}
