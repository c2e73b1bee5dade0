/*
 * Connects a SearchNewActivity to its layout. The constructor stores the refresh layout, both
 * lists, the key input, the history panel and the no-data panel in the activity's fields. It then
 * sends taps on the search text, back area and clear-history text to the activity's OnClick.
 * Construct it once after the content view is set, and call unbind at most once.
 */
package com.ralrirex.ttnew.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.ttnew.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchNewActivity_ViewBinding implements Unbinder {
    private SearchNewActivity target;

    private View mTvSearchView;
    private View mRlBackView;
    private View mTvClearHistoryView;

    public SearchNewActivity_ViewBinding(SearchNewActivity activity) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window; the layout must already be set or every required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, with the quoted field text in its
        // message, when the id is absent or the view has another type, so a layout edit that drops
        // or retypes a view fails here at bind time.
        target.mSrfRefreshSearch = Utils.findRequiredViewAsType(source, R.id.id_refresh_search, "field 'mSrfRefreshSearch'", SmartRefreshLayout.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.id_rv_news, "field 'mRvNews'", RecyclerView.class);
        target.mEtKey = Utils.findRequiredViewAsType(source, R.id.id_et_key, "field 'mEtKey'", EditText.class);
        View view;
        // The search text is both a field and a click target, so it is found once as a plain View
        // and then cast, and that same object receives the listener.
        view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'OnClick'");
        target.mTvSearch = Utils.castView(view, R.id.id_tv_search, "field 'mTvSearch'", TextView.class);
        mTvSearchView = view;
        // The debounced listener drops a rapid repeat tap; each handler here forwards to the one
        // OnClick, which tells the source apart by the view it gets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
        target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.id_rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
        target.mLlHistory = Utils.findRequiredViewAsType(source, R.id.id_ll_history, "field 'mLlHistory'", LinearLayout.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.id_rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        // Back and clear-history only take clicks and have no activity field; their views are kept
        // here so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
        mRlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_clear_history, "method 'OnClick'");
        mTvClearHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickEntity) {
                target.OnClick(clickEntity);
            }
        });
    }

    @Override
    public void unbind() {
        SearchNewActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrfRefreshSearch = null;
        target.mRvNews = null;
        target.mEtKey = null;
        target.mTvSearch = null;
        target.mRvSearchHistory = null;
        target.mLlHistory = null;
        target.mRlNoData = null;

        mTvSearchView.setOnClickListener(null);
        mTvSearchView = null;
        mRlBackView.setOnClickListener(null);
        mRlBackView = null;
        mTvClearHistoryView.setOnClickListener(null);
        mTvClearHistoryView = null;
    }
}
