/*
 * ButterKnife binding that assigns the rv_news view to the fragment's rvNews field on construction
 * and clears it on unbind; the lookup throws if the view is missing or not a RecyclerView.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class ForwardNewFragment_ViewBinding implements Unbinder {
  private ForwardNewFragment target;

  @UiThread
  public ForwardNewFragment_ViewBinding(ForwardNewFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForwardNewFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
  }
}
