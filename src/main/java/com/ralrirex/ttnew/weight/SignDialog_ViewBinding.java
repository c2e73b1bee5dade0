/*
 * Connects a SignDialog's view fields and click handler to its window's views, and undoes that in
 * unbind. Each lookup fails fast if an id is missing or has the wrong type. Both buttons share one
 * OnClick handler, which receives the clicked view.
 */
package com.ralrirex.ttnew.weight;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

/**
 * Binds SignDialog's seven day views and the ad container, and routes both sign buttons to OnClick.
 */
public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View viewNormalSign;
  private View viewUpSign;

  public SignDialog_ViewBinding(SignDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description only labels the error ButterKnife throws when the id is missing or
    // the view is of another type.
    target.mVwOne = Utils.findRequiredViewAsType(source, R.id.id_vw_one, "field 'mVwOne'", SignDialogItemView.class);
    target.mVwTwo = Utils.findRequiredViewAsType(source, R.id.id_vw_two, "field 'mVwTwo'", SignDialogItemView.class);
    target.mVwThree = Utils.findRequiredViewAsType(source, R.id.id_vw_three, "field 'mVwThree'", SignDialogItemView.class);
    target.mVwFour = Utils.findRequiredViewAsType(source, R.id.id_vw_four, "field 'mVwFour'", SignDialogItemView.class);
    target.mVwFive = Utils.findRequiredViewAsType(source, R.id.id_vw_five, "field 'mVwFive'", SignDialogItemView.class);
    target.mVwSix = Utils.findRequiredViewAsType(source, R.id.id_vw_six, "field 'mVwSix'", SignDialogItemView.class);
    target.mVwSeven = Utils.findRequiredViewAsType(source, R.id.id_vw_seven, "field 'mVwSeven'", SignDialogItemView.class);
    target.mAdContent = Utils.findRequiredViewAsType(source, R.id.id_fr_contentad, "field 'mAdContent'", FrameLayout.class);
    // Both buttons are bound only for their clicks and have no field on the dialog.
    view = Utils.findRequiredView(source, R.id.id_ct_normal_sign, "method 'OnClick'");
    viewNormalSign = view;
    // DebouncingOnClickListener drops a click that arrives before the main looper re-enables
    // clicks after the previous one, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_up_sign, "method 'OnClick'");
    viewUpSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwOne = null;
    target.mVwTwo = null;
    target.mVwThree = null;
    target.mVwFour = null;
    target.mVwFive = null;
    target.mVwSix = null;
    target.mVwSeven = null;
    target.mAdContent = null;

    // Listeners are removed so the views no longer reference the dialog after unbinding.
    viewNormalSign.setOnClickListener(null);
    viewNormalSign = null;
    viewUpSign.setOnClickListener(null);
    viewUpSign = null;
  }
}
