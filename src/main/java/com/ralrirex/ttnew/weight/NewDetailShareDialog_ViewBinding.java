/*
 * Wires NewDetailShareDialog's views to its fields and click handler. The constructor finds each
 * of the seven item rows by id and stores it both in the dialog's field and in a private copy.
 * Each row gets a debouncing listener that calls the dialog's OnClick; the empty area gets only
 * the listener. unbind reverses this once, clearing the dialog's fields and every listener so the
 * views stop calling into the dialog.
 */
package com.ralrirex.ttnew.weight;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class NewDetailShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private NewDetailShareDialog target;

  /**
   * Copies of the clickable views, kept so unbind can remove their listeners after the dialog's
   * fields are nulled.
   */
  private View viewItem1;
  private View viewItem2;
  private View viewItem3;
  private View viewItem4;
  private View viewItem5;
  private View viewItem6;
  private View viewItem7;
  private View viewEmpty;

  public NewDetailShareDialog_ViewBinding(NewDetailShareDialog target) {
    // Without an explicit root, this searches the dialog's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public NewDetailShareDialog_ViewBinding(final NewDetailShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.id_rl_item1, "field 'mRlItem1' and method 'OnClick'");
    target.mRlItem1 = Utils.castView(view, R.id.id_rl_item1, "field 'mRlItem1'", RelativeLayout.class);
    viewItem1 = view;
    // DebouncingOnClickListener drops a click that arrives before its reset has run on the main
    // thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_item2, "field 'mRlItem2' and method 'OnClick'");
    target.mRlItem2 = Utils.castView(view, R.id.id_rl_item2, "field 'mRlItem2'", RelativeLayout.class);
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_item3, "field 'mRlItem3' and method 'OnClick'");
    target.mRlItem3 = Utils.castView(view, R.id.id_rl_item3, "field 'mRlItem3'", RelativeLayout.class);
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_item4, "field 'mRlItem4' and method 'OnClick'");
    target.mRlItem4 = Utils.castView(view, R.id.id_rl_item4, "field 'mRlItem4'", RelativeLayout.class);
    viewItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_item5, "field 'mRlItem5' and method 'OnClick'");
    target.mRlItem5 = Utils.castView(view, R.id.id_rl_item5, "field 'mRlItem5'", RelativeLayout.class);
    viewItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_item6, "field 'mRlItem6' and method 'OnClick'");
    target.mRlItem6 = Utils.castView(view, R.id.id_rl_item6, "field 'mRlItem6'", RelativeLayout.class);
    viewItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_item7, "field 'mRlItem7' and method 'OnClick'");
    target.mRlItem7 = Utils.castView(view, R.id.id_rl_item7, "field 'mRlItem7'", RelativeLayout.class);
    viewItem7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The empty area has no field in the dialog, only the click handler, so it is stored only
    // here.
    viewEmpty = Utils.findRequiredView(source, R.id.id_vw_empty, "method 'OnClick'");
    viewEmpty.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewDetailShareDialog target = this.target;
    // Nulling target before clearing makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlItem1 = null;
    target.mRlItem2 = null;
    target.mRlItem3 = null;
    target.mRlItem4 = null;
    target.mRlItem5 = null;
    target.mRlItem6 = null;
    target.mRlItem7 = null;

    // Removing the listeners stops later taps from calling OnClick on a dialog whose fields are
    // now null.
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewItem4.setOnClickListener(null);
    viewItem4 = null;
    viewItem5.setOnClickListener(null);
    viewItem5 = null;
    viewItem6.setOnClickListener(null);
    viewItem6 = null;
    viewItem7.setOnClickListener(null);
    viewItem7 = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
