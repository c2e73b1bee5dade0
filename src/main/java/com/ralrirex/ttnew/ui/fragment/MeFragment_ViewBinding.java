/*
 * Connects MeFragment to its inflated layout. The constructor finds each required view under
 * source, assigns the typed ones to the fragment's fields, and gives every clickable id a
 * DebouncingOnClickListener that forwards to MeFragment.OnClick. A reference to each clickable
 * view is kept here so unbind can later detach its listener. unbind sets the fragment's view
 * fields to null and may run only once; a second call throws.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value also marks that the bindings are
   * already released.
   */
  private MeFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener. Views used
   * only as fields and never clicked (linearTop, mRlLogined and the three counters) have no entry
   * here.
   */
  private View rlUnLoginView;
  private View tvNameView;
  private View imgHeadView;
  private View tvInviteCodeView;
  private View rlUserNotesView;
  private View rlPrivateNotesView;
  private View llTodayReadView;
  private View llMyPacketView;
  private View llTaskCenterView;
  private View llReportView;
  private View rlNormalQuestionView;
  private View llWithdrawView;
  private View linear1View;
  private View linear2View;
  private View idIvSetView;
  private View rlCollectView;
  private View rlMyFooterView;
  private View rlSetView;

  /**
   * source is the root searched for each id. Every lookup is required and throws
   * IllegalStateException when the id is absent; the quoted description names the field or method
   * in that message. A layout missing any of these ids therefore fails here at bind time, not
   * later on first use.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; used for views that fill a field but take no clicks.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'linearTop'", RelativeLayout.class);
    // For views that are both a field and a click target, the view is found once and cast
    // separately, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.id_rl_unlogin, "field 'mRlUnLogin' and method 'OnClick'");
    target.mRlUnLogin = Utils.castView(view, R.id.id_rl_unlogin, "field 'mRlUnLogin'", RelativeLayout.class);
    rlUnLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; OnClick switches on its id, which is why every listener here can
        // forward to the same method.
        target.OnClick(p0);
      }
    });
    target.mRlLogined = Utils.findRequiredViewAsType(source, R.id.id_rl_logined, "field 'mRlLogined'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'OnClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mIvHead' and method 'OnClick'");
    target.mIvHead = Utils.castView(view, R.id.img_head, "field 'mIvHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvMyCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_mycoin, "field 'mTvMyCoin'", TextView.class);
    target.mTvTodayCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_today_coin, "field 'mTvTodayCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_invite_code, "field 'mTvInviteCode' and method 'OnClick'");
    target.mTvInviteCode = Utils.castView(view, R.id.id_tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    tvInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTvTodayRead = Utils.findRequiredViewAsType(source, R.id.id_tv_today_read, "field 'mTvTodayRead'", TextView.class);
    // Views bound only for clicks have no field in the fragment, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.id_rl_user_notes, "method 'OnClick'");
    rlUserNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_private_notes, "method 'OnClick'");
    rlPrivateNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_today_read, "method 'OnClick'");
    llTodayReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_my_packet, "method 'OnClick'");
    llMyPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_task_center, "method 'OnClick'");
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_report, "method 'OnClick'");
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_normal_question, "method 'OnClick'");
    rlNormalQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_withdraw, "method 'OnClick'");
    llWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear1, "method 'OnClick'");
    linear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear2, "method 'OnClick'");
    linear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This id and id_rl_set, bound last below, reach the same settings case in OnClick.
    view = Utils.findRequiredView(source, R.id.id_iv_set, "method 'OnClick'");
    idIvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_collect, "method 'OnClick'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_my_footer, "method 'OnClick'");
    rlMyFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_set, "method 'OnClick'");
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so a repeated call
   * fails the null check at once.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws here instead of clearing the fragment's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearTop = null;
    target.mRlUnLogin = null;
    target.mRlLogined = null;
    target.mTvName = null;
    target.mIvHead = null;
    target.mTvMyCoin = null;
    target.mTvTodayCoin = null;
    target.mTvInviteCode = null;
    target.mTvTodayRead = null;

    // Each anonymous listener holds the final target parameter, so listeners are detached before
    // the references are dropped; otherwise the views would keep the fragment reachable.
    rlUnLoginView.setOnClickListener(null);
    rlUnLoginView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvInviteCodeView.setOnClickListener(null);
    tvInviteCodeView = null;
    rlUserNotesView.setOnClickListener(null);
    rlUserNotesView = null;
    rlPrivateNotesView.setOnClickListener(null);
    rlPrivateNotesView = null;
    llTodayReadView.setOnClickListener(null);
    llTodayReadView = null;
    llMyPacketView.setOnClickListener(null);
    llMyPacketView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    rlNormalQuestionView.setOnClickListener(null);
    rlNormalQuestionView = null;
    llWithdrawView.setOnClickListener(null);
    llWithdrawView = null;
    linear1View.setOnClickListener(null);
    linear1View = null;
    linear2View.setOnClickListener(null);
    linear2View = null;
    idIvSetView.setOnClickListener(null);
    idIvSetView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlMyFooterView.setOnClickListener(null);
    rlMyFooterView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
  }
}
