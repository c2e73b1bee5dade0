/*
 * Binds InComeDetailActivity's title, coin label, coin value and money text views from the given
 * root onto its fields, and sends debounced back-button clicks to OnClick. unbind may run once; it
 * clears all four fields and detaches the listener. A repeat call throws.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class InComeDetailActivity_ViewBinding implements Unbinder {
    private InComeDetailActivity target;

    private View mRlBackView;

    /**
     * Starts the lookups from the window's decor view.
     */
    public InComeDetailActivity_ViewBinding(InComeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InComeDetailActivity_ViewBinding(final InComeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field description, if the id is absent or the view is
        // not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCoinLabel = Utils.findRequiredViewAsType(source, R.id.id_tv_coin_label, "field 'mTvCoinLabel'", TextView.class);
        target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_coin, "field 'mTvCoin'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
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
        InComeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCoinLabel = null;
        target.mTvCoin = null;
        target.mTvMoney = null;

        // Removing the listener drops the reference it holds to the activity.
        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
    }
}
