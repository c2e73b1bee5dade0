/*
 * Connects UpdatePwdActivity's annotated fields and its OnClick method to the views of its layout.
 * The constructor looks up each view by id under a root view, the window's decor view by default.
 * It stores each view in the activity's fields and gives each clickable view a debouncing listener
 * that forwards to target.OnClick. Every clickable view is also kept in a field here, so unbind
 * can remove its listener. unbind clears both the activity's fields and the listeners, and a
 * second call throws.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. null afterwards marks the bindings as cleared.
   */
  private UpdatePwdActivity target;

  /**
   * Each of the eight view fields keeps one clickable view so unbind can detach its listener. For
   * the update and back views these are the only references kept, since the activity has no field
   * for them.
   */
  private View view7f080103;

  private View view7f080115;

  private View view7f080117;

  private View view7f08019a;

  private View view7f080153;

  private View view7f0801ba;

  private View view7f0800e9;

  private View view7f0801b0;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   * Otherwise the required-view lookups below fail.
   */
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text names the field in the
    // error raised when the view is missing or of the wrong type.
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.id_et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.id_et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.id_et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, stored
    // for unbind and then given their listener.
    view = Utils.findRequiredView(source, R.id.id_iv_confirm_pwd_delete, "field 'mIvConfirmPwdDelete' and method 'OnClick'");
    target.mIvConfirmPwdDelete = Utils.castView(view, R.id.id_iv_confirm_pwd_delete, "field 'mIvConfirmPwdDelete'", ImageView.class);
    view7f080103 = view;
    // The debouncing listener ignores a click that follows too closely on another, so a rapid
    // double tap does not call OnClick twice. It passes the tapped view through, so OnClick's
    // switch can dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_new_pwd_delete, "field 'mIvNewPwdDelete' and method 'OnClick'");
    target.mIvNewPwdDelete = Utils.castView(view, R.id.id_iv_new_pwd_delete, "field 'mIvNewPwdDelete'", ImageView.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_old_delete, "field 'mIvOldDelete' and method 'OnClick'");
    target.mIvOldDelete = Utils.castView(view, R.id.id_iv_old_delete, "field 'mIvOldDelete'", ImageView.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_show_pwd, "field 'mTvShowPwd' and method 'OnClick'");
    target.mTvShowPwd = Utils.castView(view, R.id.id_tv_show_pwd, "field 'mTvShowPwd'", TextView.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_new_show_pwd, "field 'mTvNewShowPwd' and method 'OnClick'");
    target.mTvNewShowPwd = Utils.castView(view, R.id.id_tv_new_show_pwd, "field 'mTvNewShowPwd'", TextView.class);
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_confirm_show_pwd, "field 'mTvConfirmShowPwd' and method 'OnClick'");
    target.mTvConfirmShowPwd = Utils.castView(view, R.id.id_tv_confirm_show_pwd, "field 'mTvConfirmShowPwd'", TextView.class);
    view7f08019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The update and back views are click targets only, so they get no cast and no field
    // assignment on the activity.
    view = Utils.findRequiredView(source, R.id.id_ct_update, "method 'OnClick'");
    view7f0800e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // The first call sets target to null, so any later call fails here instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so after unbinding it no longer holds the view
    // hierarchy through these fields.
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mIvConfirmPwdDelete = null;
    target.mIvNewPwdDelete = null;
    target.mIvOldDelete = null;
    target.mTvShowPwd = null;
    target.mTvNewShowPwd = null;
    target.mTvConfirmShowPwd = null;

    // Removing each listener also drops the listener's captured reference to the activity. Each
    // field is then nulled, so this binding keeps no views.
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f08019a.setOnClickListener(null);
    view7f08019a = null;
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
  }
}
