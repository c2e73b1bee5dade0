/*
 * Binds WithdrawActivity's views from a root view. Each required view is looked up by id and
 * stored in a field of the activity, and three clickable views get debounced listeners that all
 * call the activity's OnClick with the clicked view. The binder keeps its own references to those
 * three clickable views so that unbind can detach their listeners. unbind must run once, after
 * construction, and clears every field it set.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class WithdrawActivity_ViewBinding implements Unbinder
{
    private WithdrawActivity target;
    private View view7f080179;
    private View view7f080152;
    private View view7f0800ea;

    /**
     * Uses the activity's window decor view as the search root, so the layout must already be set
     * when this runs.
     */
    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source)
    {
        this.target = target;
        View view;
        // Each findRequired lookup throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mRvPrice = Utils.findRequiredViewAsType(source, R.id.id_rv_price, "field 'mRvPrice'", RecyclerView.class);
        target.mTvNeedCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_need_coin, "field 'mTvNeedCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_rl_wx, "field 'mRlWx' and method 'OnClick'");
        target.mRlWx = Utils.castView(view, R.id.id_rl_wx, "field 'mRlWx'", RelativeLayout.class);
        // Kept so unbind can remove this listener, which captures the activity.
        this.view7f080179 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_alipay, "field 'mRlAlipay' and method 'OnClick'");
        target.mRlAlipay = Utils.castView(view, R.id.id_rl_alipay, "field 'mRlAlipay'", RelativeLayout.class);
        this.view7f080152 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.OnClick(clicked);
            }
        });
        target.mIvAlipaySelect = Utils.findRequiredViewAsType(source, R.id.id_iv_alipay_select, "field 'mIvAlipaySelect'", ImageView.class);
        target.mIvWxSelect = Utils.findRequiredViewAsType(source, R.id.id_iv_wx_select, "field 'mIvWxSelect'", ImageView.class);
        target.mMyCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_my_coin, "field 'mMyCoin'", TextView.class);
        target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.id_tv_about, "field 'mTvAbout'", TextView.class);
        // This view is only wired to OnClick and gets no activity field, so only the binder holds
        // it.
        view = Utils.findRequiredView(source, R.id.id_ct_withdraw, "method 'OnClick'");
        this.view7f0800ea = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clicked)
            {
                target.OnClick(clicked);
            }
        });
    }

    @CallSuper
    public void unbind()
    {
        WithdrawActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind call hits the check above instead of touching the
        // already-nulled view fields.
        target = null;
        activity.mRvPrice = null;
        activity.mTvNeedCoin = null;
        activity.mRlWx = null;
        activity.mRlAlipay = null;
        activity.mIvAlipaySelect = null;
        activity.mIvWxSelect = null;
        activity.mMyCoin = null;
        activity.mTvAbout = null;
        this.view7f080179.setOnClickListener(null);
        this.view7f080179 = null;
        this.view7f080152.setOnClickListener(null);
        this.view7f080152 = null;
        this.view7f0800ea.setOnClickListener(null);
        this.view7f0800ea = null;
    }
}
