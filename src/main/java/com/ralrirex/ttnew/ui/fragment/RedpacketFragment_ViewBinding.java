/*
 * Binds RedpacketFragment's text views, sign button and list, sign-day counter, task lists and
 * layouts, and refresh layout to its fields. Taps on the sign button and the tv_gotixian view are
 * routed to its OnClick. The constructor takes an explicit source view, so it binds against the
 * fragment's inflated view rather than a window. unbind clears the eleven fields, detaches both
 * listeners and throws on a second call.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.weight.CustomTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Created by ButterKnife.bind in BaseImmersionBarFragment.onViewCreated; the sign button and the
 * withdraw text are routed to RedpacketFragment.OnClick.
 */
public class RedpacketFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value means unbind has already run.
   */
  private RedpacketFragment target;

  /**
   * Kept only so unbind can remove the listeners; the tv_gotixian view has no field on the
   * fragment.
   */
  private View idCtSignView;
  private View tvGotixianView;

  /**
   * Each required lookup throws if source lacks the id or holds a view of another class. A layout
   * change that drops one of these ids therefore fails here, at bind time.
   */
  public RedpacketFragment_ViewBinding(final RedpacketFragment target, View source) {
    this.target = target;

    View view;
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // viewTop is looked up as a plain View, so any view class with that id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The sign button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.id_ct_sign, "field 'mCtSign' and method 'OnClick'");
    target.mCtSign = Utils.castView(view, R.id.id_ct_sign, "field 'mCtSign'", CustomTextView.class);
    idCtSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.mTvSignDays = Utils.findRequiredViewAsType(source, R.id.id_tv_sign_days, "field 'mTvSignDays'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mRvNewUserTask = Utils.findRequiredViewAsType(source, R.id.id_rv_newuser_task, "field 'mRvNewUserTask'", RecyclerView.class);
    target.mLlNewUserTask = Utils.findRequiredViewAsType(source, R.id.id_ll_newuser_task, "field 'mLlNewUserTask'", LinearLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.id_ll_task, "field 'mLlTask'", LinearLayout.class);
    // The field mSrfTask is bound from id id_refrsh_task; keep that spelling when editing the
    // layout.
    target.mSrfTask = Utils.findRequiredViewAsType(source, R.id.id_refrsh_task, "field 'mSrfTask'", SmartRefreshLayout.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gotixian, "method 'OnClick'");
    tvGotixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the shared reference before touching fields makes a second unbind fail the check
    // above.
    RedpacketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYue = null;
    target.viewTop = null;
    target.mCtSign = null;
    target.rvSign = null;
    target.mTvSignDays = null;
    target.tvMoney = null;
    target.mRvNewUserTask = null;
    target.mLlNewUserTask = null;
    target.mLlTask = null;
    target.mSrfTask = null;
    target.linearContent = null;

    // Listeners are cleared so the views stop holding the anonymous listener and, through it, the
    // fragment.
    idCtSignView.setOnClickListener(null);
    idCtSignView = null;
    tvGotixianView.setOnClickListener(null);
    tvGotixianView = null;
  }
}
