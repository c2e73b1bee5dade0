/*
 * Binds NewDetailActivity's comment list, bottom action bar, reward and loading panels, web
 * content and scroll view to its fields, and wires ten views to its click handler. The constructor
 * finds each view once by id in the given source view. The collect icon and the login text are
 * both fields and click targets, so each is found once and then cast. unbind reverses the work: it
 * nulls the fourteen fields, then detaches and forgets each stored click view, and a second call
 * throws.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.utils.X5WebView;
import com.ralrirex.ttnew.weight.CustomTextView;
import com.ralrirex.ttnew.weight.ObservableScrollView;
import com.ralrirex.ttnew.weight.RoundProgressBar;
import com.ralrirex.ttnew.weight.WebProgress;

/**
 * Binder for NewDetailActivity. The numeric ids of its @OnClick are the R.id values used here
 * (res/values/public.xml pins them); all ten clicks go to OnClick.
 */
public class NewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null here as a sign it has already
   * run.
   */
  private NewDetailActivity target;

  /**
   * Each of these ten references is the view whose click listener the constructor set; unbind
   * needs them to remove the listeners, including on views the activity keeps no field for.
   */
  private View rlGetRewardView;
  private View ctSendCommentView;
  private View ivBottomMessageView;
  private View ivBottomCollectView;
  private View ivBottomWechatView;
  private View ivBottomShareView;
  private View ctGoLoginView;
  private View llShareWechatView;
  private View llWxCicleView;
  private View rlShareQqView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public NewDetailActivity_ViewBinding(NewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If source lacks any id, or a view has the wrong class, the lookup throws partway through, and
   * fields assigned before the failure stay set.
   */
  public NewDetailActivity_ViewBinding(final NewDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLlNoComment = Utils.findRequiredViewAsType(source, R.id.id_ll_no_comment, "field 'mLlNoComment'", LinearLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.id_rv_comment, "field 'mRvComment'", RecyclerView.class);
    // The description names both the field and the method, so a missing-view error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.id_iv_bottom_collect, "field 'mIvBottomCollect' and method 'OnClick'");
    // castView checks the found view against ImageView and throws with the field name if it is
    // another type.
    target.mIvBottomCollect = Utils.castView(view, R.id.id_iv_bottom_collect, "field 'mIvBottomCollect'", ImageView.class);
    ivBottomCollectView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap on collect reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ct_go_login, "field 'mCtGoLogin' and method 'OnClick'");
    target.mCtGoLogin = Utils.castView(view, R.id.id_ct_go_login, "field 'mCtGoLogin'", CustomTextView.class);
    ctGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The views bound from here to the web view are fields only, with no click handling.
    target.mRlReward = Utils.findRequiredViewAsType(source, R.id.id_rl_reward, "field 'mRlReward'", RelativeLayout.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.id_rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mFrContentAd = Utils.findRequiredViewAsType(source, R.id.id_fr_contentad, "field 'mFrContentAd'", FrameLayout.class);
    target.mRvRelateNew = Utils.findRequiredViewAsType(source, R.id.id_rv_relate_new, "field 'mRvRelateNew'", RecyclerView.class);
    target.mWpContent = Utils.findRequiredViewAsType(source, R.id.id_wp_content, "field 'mWpContent'", WebProgress.class);
    target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.id_tv_reward_num, "field 'mTvRewardNum'", TextView.class);
    // The field mProgress is bound from id id_rp_red_packet; the names differ, so trace it by the
    // id when editing the layout.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.id_rp_red_packet, "field 'mProgress'", RoundProgressBar.class);
    target.mContentScrollView = Utils.findRequiredViewAsType(source, R.id.id_scrollview_content, "field 'mContentScrollView'", ObservableScrollView.class);
    target.mWbNew = Utils.findRequiredViewAsType(source, R.id.id_wb_new, "field 'mWbNew'", X5WebView.class);
    target.mIvRedPacketAnim = Utils.findRequiredViewAsType(source, R.id.id_iv_red_packet_anim, "field 'mIvRedPacketAnim'", ImageView.class);
    // From here each view is bound only for clicks: the activity keeps no field for it, so the
    // member assigned below is the only reference.
    view = Utils.findRequiredView(source, R.id.id_rl_get_reward, "method 'OnClick'");
    rlGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ct_send_comment, "method 'OnClick'");
    ctSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_bottom_message, "method 'OnClick'");
    ivBottomMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_bottom_wechat, "method 'OnClick'");
    ivBottomWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_bottom_share, "method 'OnClick'");
    ivBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The tapped view is passed through unchanged, so its id is what tells these share targets
    // apart inside OnClick.
    view = Utils.findRequiredView(source, R.id.id_ll_share_wechat, "method 'OnClick'");
    llShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_wx_cicle, "method 'OnClick'");
    llWxCicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_share_qq, "method 'OnClick'");
    rlShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first and still reach the activity's
    // fields.
    NewDetailActivity target = this.target;
    // A repeated unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once their hierarchy
    // is gone.
    target.mLlNoComment = null;
    target.mRvComment = null;
    target.mIvBottomCollect = null;
    target.mCtGoLogin = null;
    target.mRlReward = null;
    target.mRlLoading = null;
    target.mFrContentAd = null;
    target.mRvRelateNew = null;
    target.mWpContent = null;
    target.mTvRewardNum = null;
    target.mProgress = null;
    target.mContentScrollView = null;
    target.mWbNew = null;
    target.mIvRedPacketAnim = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the activity; the stored reference is then dropped as well.
    rlGetRewardView.setOnClickListener(null);
    rlGetRewardView = null;
    ctSendCommentView.setOnClickListener(null);
    ctSendCommentView = null;
    ivBottomMessageView.setOnClickListener(null);
    ivBottomMessageView = null;
    ivBottomCollectView.setOnClickListener(null);
    ivBottomCollectView = null;
    ivBottomWechatView.setOnClickListener(null);
    ivBottomWechatView = null;
    ivBottomShareView.setOnClickListener(null);
    ivBottomShareView = null;
    ctGoLoginView.setOnClickListener(null);
    ctGoLoginView = null;
    llShareWechatView.setOnClickListener(null);
    llShareWechatView = null;
    llWxCicleView.setOnClickListener(null);
    llWxCicleView = null;
    rlShareQqView.setOnClickListener(null);
    rlShareQqView = null;
  }
}
