/*
 * Binds SettingActivity to its layout. The constructor fills the activity's cache, exit, avatar,
 * name, ID and version fields. It also sends taps on nine views, the exit text and eight others,
 * to the activity's single onClick. Each clickable view is held in a field here so that unbind,
 * after clearing the activity's fields, can remove its listener. Build it once after the content
 * view is set; a second unbind throws.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View mTvExitView;
    private View mRlUpdatePwdView;
    private View mRlFontSizeView;
    private View mRlAboutUsView;
    private View mRlClearCacheView;
    private View mRlUserNotesView;
    private View mRlPrivateNotesView;
    private View mRlUserinfoView;
    private View mNowVersionView;

    public SettingActivity_ViewBinding(SettingActivity activity) {
        // Searches from the window's decor view, so the whole activity layout is covered.
        this(activity, activity.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes this throw IllegalStateException naming the
        // field, so layout changes show up at bind time.
        target.mTvCache = Utils.findRequiredViewAsType(source, R.id.id_tv_cache, "field 'mTvCache'", TextView.class);
        View view;
        // Exit is needed both as a field and as a click target, so it is found once and cast, and
        // the same view object gets the listener.
        view = Utils.findRequiredView(source, R.id.id_tv_exit, "field 'mTvExit' and method 'onClick'");
        target.mTvExit = Utils.castView(view, R.id.id_tv_exit, "field 'mTvExit'", TextView.class);
        mTvExitView = view;
        // Every debounced listener here forwards to onClick, which picks the action by the clicked
        // view's id; a rapid second tap is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.id_iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.id_tv_id, "field 'mTvId'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.id_tv_version, "field 'mTvVersion'", TextView.class);
        // From here on the views are click-only: the activity has no field for them, and this
        // class keeps the only reference needed to detach each listener.
        view = Utils.findRequiredView(source, R.id.id_rl_update_pwd, "method 'onClick'");
        mRlUpdatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_font_size, "method 'onClick'");
        mRlFontSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_about_us, "method 'onClick'");
        mRlAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_clear_cache, "method 'onClick'");
        mRlClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_user_notes, "method 'onClick'");
        mRlUserNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_private_notes, "method 'onClick'");
        mRlPrivateNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_userinfo, "method 'onClick'");
        mRlUserinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_now_version, "method 'onClick'");
        mNowVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.onClick(clickEntity);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind throws rather than acting
        // on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCache = null;
        target.mTvExit = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mTvVersion = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        mTvExitView.setOnClickListener(null);
        mTvExitView = null;
        mRlUpdatePwdView.setOnClickListener(null);
        mRlUpdatePwdView = null;
        mRlFontSizeView.setOnClickListener(null);
        mRlFontSizeView = null;
        mRlAboutUsView.setOnClickListener(null);
        mRlAboutUsView = null;
        mRlClearCacheView.setOnClickListener(null);
        mRlClearCacheView = null;
        mRlUserNotesView.setOnClickListener(null);
        mRlUserNotesView = null;
        mRlPrivateNotesView.setOnClickListener(null);
        mRlPrivateNotesView = null;
        mRlUserinfoView.setOnClickListener(null);
        mRlUserinfoView = null;
        mNowVersionView.setOnClickListener(null);
        mNowVersionView = null;
    }
}
