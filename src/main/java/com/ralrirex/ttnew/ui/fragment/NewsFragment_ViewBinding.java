/*
 * Binds a RecyclerView, a SmartRefreshLayout and a RelativeLayout from the fragment's view into
 * its fields at construction, and clears them on unbind so the fragment keeps no view references.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error.
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.id_rv_news, "field 'mRvNews'", RecyclerView.class);
    target.mRefreshNews = Utils.findRequiredViewAsType(source, R.id.id_refrsh_news, "field 'mRefreshNews'", SmartRefreshLayout.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.id_rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw above instead of repeating the clear.
    this.target = null;

    target.mRvNews = null;
    target.mRefreshNews = null;
    target.mRlLoading = null;
  }
}
