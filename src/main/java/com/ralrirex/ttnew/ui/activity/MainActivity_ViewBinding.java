/*
 * Connects MainActivity's layout to its fields and click handler. The constructors find
 * linearBottom and the two tab views in the source view and route their clicks to
 * MainActivity.OnClick, and unbind undoes all of it.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;
  private View meView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'linearBottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_ll_home, "method 'OnClick'");
    homeView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_me, "method 'OnClick'");
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBottom = null;

    homeView.setOnClickListener(null);
    homeView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
