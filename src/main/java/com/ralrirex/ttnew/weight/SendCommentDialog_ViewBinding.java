/*
 * Connects SendCommentDialog's annotated fields to the matching views in the dialog window and
 * routes clicks on the send view to the dialog's OnClick. The click listener is a debouncing
 * listener, so several taps in quick succession are treated as one. unbind clears these links and
 * may be called only once.
 */
package com.ralrirex.ttnew.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class SendCommentDialog_ViewBinding implements Unbinder {
  private SendCommentDialog target;

  private View ctSendView;

  public SendCommentDialog_ViewBinding(SendCommentDialog target) {
    // Searches the dialog's decor view, so the content view must already be set, as onCreate does,
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendCommentDialog_ViewBinding(final SendCommentDialog target, View source) {
    this.target = target;

    View view;
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.id_et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_ct_send, "field 'mCtSend' and method 'OnClick'");
    target.mCtSend = Utils.castView(view, R.id.id_ct_send, "field 'mCtSend'", TextView.class);
    ctSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SendCommentDialog target = this.target;
    // The first unbind sets target to null, so any later call fails here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtComment = null;
    target.mCtSend = null;
    target.tvNumber = null;

    ctSendView.setOnClickListener(null);
    ctSendView = null;
  }
}
