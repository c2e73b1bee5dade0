/*
 * Binds WxLoginActivity's views: mTvLoginInfo is looked up by id and stored in the activity, and
 * three clickable views get debounced listeners that all forward to the activity's OnClick, which
 * tells them apart by view id. The binder keeps the clickable views so that unbind can detach the
 * listeners, which capture the activity, and clear the field.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class WxLoginActivity_ViewBinding implements Unbinder {
    private WxLoginActivity target;

    private View view7f080148;
    private View view7f080153;
    private View view7f0801ab;

    @UiThread
    public WxLoginActivity_ViewBinding(WxLoginActivity wxLoginActivity) {
        // Searches the window decor view, so the content layout must be set before this
        // constructor runs.
        this(wxLoginActivity, wxLoginActivity.getWindow().getDecorView());
    }

    @UiThread
    public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mTvLoginInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_loginInfo, "field 'mTvLoginInfo'", TextView.class);
        // Throws if the id is missing; none of the three clickable views gets an activity field.
        view = Utils.findRequiredView(source, R.id.id_ll_wx_login, "method 'OnClick'");
        view7f080148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
        view7f080153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_mobile_login, "method 'OnClick'");
        view7f0801ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @CallSuper
    public void unbind() {
        WxLoginActivity wxLoginActivity = target;
        if (wxLoginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so that a repeated unbind throws instead of touching the
            // already-nulled view fields.
            target = null;
            wxLoginActivity.mTvLoginInfo = null;

            view7f080148.setOnClickListener(null);
            view7f080148 = null;

            view7f080153.setOnClickListener(null);
            view7f080153 = null;

            view7f0801ab.setOnClickListener(null);
            view7f0801ab = null;
        }
    }
}
