/*
 * Connects CoinDayReportActivity to its layout. It finds the report list, the detail heading and
 * the detail list under the given root, stores them in the activity's fields, and routes debounced
 * back-button clicks to OnClick. unbind clears the three fields and detaches the listener, which
 * is why the activity's detail callback checks the heading for null. A second unbind throws.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;

public class CoinDayReportActivity_ViewBinding implements Unbinder {
    private CoinDayReportActivity target;

    private View mRlBackView;

    /**
     * Uses the window's decor view as the lookup root.
     */
    public CoinDayReportActivity_ViewBinding(CoinDayReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoinDayReportActivity_ViewBinding(final CoinDayReportActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is absent or the view has another
        // type.
        target.mRvReport = Utils.findRequiredViewAsType(source, R.id.id_rv_report, "field 'mRvReport'", RecyclerView.class);
        target.mTvDetailDate = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_date, "field 'mTvDetailDate'", TextView.class);
        target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.id_rv_detail, "field 'mRvDetail'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
        mRlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
    }

    @Override
    public void unbind() {
        CoinDayReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvReport = null;
        target.mTvDetailDate = null;
        target.mRvDetail = null;

        // Detaching the listener stops the back view from keeping a reference to the activity
        // through it.
        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
    }
}
