/*
 * Wires PwdLoginActivity to its layout. The constructor looks up each required view in the source
 * view, assigns the five annotated fields, and gives six views a DebouncingOnClickListener that
 * forwards to target.OnClick. The six view fields keep those views so that unbind can detach their
 * listeners. unbind also clears the activity's fields, and it may be called only once.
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

public class PwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as cleared.
   */
  private PwdLoginActivity target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131230994;

  private View view2131230990;

  private View view2131231162;

  private View view2131231059;

  private View view2131230948;

  private View view2131231015;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the id and casts the view to the field's type; the description string names the
    // field in the error the library reports if the view is missing.
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.id_et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.id_et_pwd, "field 'mEtPwd'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.id_iv_mobile_delete, "field 'mIvMobileDelete' and method 'OnClick'");
    target.mIvMobileDelete = Utils.castView(view, R.id.id_iv_mobile_delete, "field 'mIvMobileDelete'", ImageView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_lock_delete, "field 'mIvLockDelete' and method 'OnClick'");
    target.mIvLockDelete = Utils.castView(view, R.id.id_iv_lock_delete, "field 'mIvLockDelete'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_show_pwd, "field 'mTvShowPwd' and method 'OnClick'");
    target.mTvShowPwd = Utils.castView(view, R.id.id_tv_show_pwd, "field 'mTvShowPwd'", TextView.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The login, back and id_iv_wxlogin views are bound only for clicks, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.id_ct_login, "method 'OnClick'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_wxlogin, "method 'OnClick'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtPwd = null;
    target.mIvMobileDelete = null;
    target.mIvLockDelete = null;
    target.mTvShowPwd = null;

    // Removing each listener drops the view's reference back to the activity before the field is
    // cleared.
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
