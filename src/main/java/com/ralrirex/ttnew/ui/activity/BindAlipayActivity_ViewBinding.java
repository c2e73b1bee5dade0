/*
 * Connects a BindAlipayActivity to its views. The constructor looks up the Alipay input under the
 * root view and stores it in the activity's mEtAlipay. It then routes clicks on the back and
 * confirm views to the activity's OnClick. unbind undoes this exactly once, clearing the field and
 * both listeners.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;

    private View mRlBackView;
    private View mTvConfirmView;

    /**
     * Searches from the window's decor view, so any view in the activity's content can be found.
     */
    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        target.mEtAlipay = Utils.findRequiredViewAsType(source, R.id.id_et_alipay, "field 'mEtAlipay'", EditText.class);
        View view;
        // Each click view is kept in a field only so that unbind can later detach its listener.
        view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
        mRlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'OnClick'");
        mTvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
    }

    @Override
    public void unbind() {
        BindAlipayActivity target = this.target;
        // The first call sets target to null, so a second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAlipay = null;

        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
        mTvConfirmView.setOnClickListener(null);
        mTvConfirmView = null;
    }
}
