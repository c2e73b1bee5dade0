/*
 * Fills MyFooterNewActivity's list and count views from the source view, which defaults to the
 * window's decor view, and clears them again in unbind. A missing view id makes
 * findRequiredViewAsType throw when the views are bound.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class MyFooterNewActivity_ViewBinding implements Unbinder {
  private MyFooterNewActivity target;

  public MyFooterNewActivity_ViewBinding(MyFooterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFooterNewActivity_ViewBinding(MyFooterNewActivity target, View source) {
    this.target = target;

    target.mRvFooter = Utils.findRequiredViewAsType(source, R.id.id_rv_footer, "field 'mRvFooter'", RecyclerView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.id_tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFooterNewActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFooter = null;
    target.mTvNum = null;
  }
}
