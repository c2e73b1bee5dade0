/*
 * ButterKnife binding for HomeFragment: the constructor assigns the toolbar, tab strip and pager
 * fields and attaches a click listener to four views that forwards each click to OnClick, throwing
 * if a required view is missing or of the wrong type. unbind clears the fields, removes the
 * listeners and drops the view references.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.weight.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View idLlHotView;
  private View idTvAddChannelView;
  private View idRlSearchView;
  private View idRlCoinGetView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup searches source, the view passed to ButterKnife.bind in onViewCreated.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStlNews = Utils.findRequiredViewAsType(source, R.id.id_stl_news, "field 'mStlNews'", SlidingTabLayout.class);
    target.mVpNews = Utils.findRequiredViewAsType(source, R.id.id_vp_news, "field 'mVpNews'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_ll_hot, "method 'OnClick'");
    idLlHotView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_add_channel, "method 'OnClick'");
    idTvAddChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_search, "method 'OnClick'");
    idRlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_coin_get, "method 'OnClick'");
    idRlCoinGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, which is why the base fragment sets its unbinder to null after
    // calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStlNews = null;
    target.mVpNews = null;

    // The listeners capture the fragment, so detaching them stops the views from holding it after
    // unbind.
    idLlHotView.setOnClickListener(null);
    idLlHotView = null;
    idTvAddChannelView.setOnClickListener(null);
    idTvAddChannelView = null;
    idRlSearchView.setOnClickListener(null);
    idRlSearchView = null;
    idRlCoinGetView.setOnClickListener(null);
    idRlCoinGetView = null;
  }
}
