/*
 * Connects UserInfoDetailActivity's fields to views in its layout and sends taps on five rows to
 * the activity's OnClick method. The constructor looks up each required view by id and keeps the
 * clickable rows, so unbind can later remove their listeners and drop every reference. unbind can
 * run only once: it clears target, and a second call throws.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class UserInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeat call is detected.
   */
  private UserInfoDetailActivity target;

  /**
   * Row views kept only so unbind can remove the listeners set on them.
   */
  private View viewRlMobile;

  private View viewRlHead;

  private View viewRlNickname;

  private View viewRlSex;

  private View viewRlBindAlipay;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public UserInfoDetailActivity_ViewBinding(UserInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoDetailActivity_ViewBinding(final UserInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted field or method name labels the failure if the layout
    // lacks that id.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.id_iv_gary_img, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvBindAlipay = Utils.findRequiredViewAsType(source, R.id.id_tv_bind_alipay, "field 'mTvBindAlipay'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.id_tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.id_tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvBindMobile = Utils.findRequiredViewAsType(source, R.id.id_tv_bind_mobile, "field 'mTvBindMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_mobile, "method 'OnClick'");
    viewRlMobile = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_head, "method 'OnClick'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_nickname, "method 'OnClick'");
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_sex, "method 'OnClick'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_bind_alipay, "method 'OnClick'");
    viewRlBindAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvBindAlipay = null;
    target.mTvSex = null;
    target.mTvMobile = null;
    target.mTvBindMobile = null;

    // Removing the listeners stops the rows from holding the activity through the anonymous click
    // classes.
    viewRlMobile.setOnClickListener(null);
    viewRlMobile = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlBindAlipay.setOnClickListener(null);
    viewRlBindAlipay = null;
  }
}
