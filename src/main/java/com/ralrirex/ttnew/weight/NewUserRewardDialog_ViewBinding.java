/*
 * Binds NewUserRewardDialog's text and ad frame fields and routes reward-button taps through a
 * debouncing listener to its OnClick. unbind clears them once and throws if called again.
 */
package com.ralrirex.ttnew.weight;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class NewUserRewardDialog_ViewBinding implements Unbinder {
  private NewUserRewardDialog target;

  private View viewGetReward;

  public NewUserRewardDialog_ViewBinding(NewUserRewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewUserRewardDialog_ViewBinding(final NewUserRewardDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent or the view has another type.
    target.mTvAppInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_app_info, "field 'mTvAppInfo'", TextView.class);
    target.mAdContent = Utils.findRequiredViewAsType(source, R.id.id_fr_contentad, "field 'mAdContent'", FrameLayout.class);
    // The reward button has no field in the dialog, so only this private copy keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.id_rl_get_reward, "method 'OnClick'");
    viewGetReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewUserRewardDialog target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppInfo = null;
    target.mAdContent = null;

    viewGetReward.setOnClickListener(null);
    viewGetReward = null;
  }
}
