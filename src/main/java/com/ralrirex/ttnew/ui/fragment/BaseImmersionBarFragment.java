/*
 * Base for fragments whose title bar sits under a translucent status bar: it inflates getLayoutId,
 * binds ButterKnife fields, looks up the id_toolbar view, has ImmersionBar offset the title bar
 * and then runs initViews, initParams and initEvents in that order. Unlike the plain base
 * fragment, initParams runs before initEvents here.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrirex.ttnew.R;

/**
 * Description: <BaseImmersionbarFragment><br>
 */
public abstract class BaseImmersionBarFragment extends Fragment {

    private Unbinder unbinder;

    protected Activity mContext;
    protected Toolbar toolbar;
    /**
     * When a subclass assigns this before onViewCreated, ImmersionBar offsets it instead of the
     * toolbar; it is read only in fitsLayoutOverlap.
     */
    protected View statusBarView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        toolbar = view.findViewById(R.id.id_toolbar);
        // Runs before initViews so the hooks already see the title bar shifted down by the
        // status-bar height.
        fitsLayoutOverlap();
        initViews();
        initParams();
        initEvents();
    }

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract void initViews();

    protected abstract void initParams();

    protected abstract void initEvents();

    protected abstract int getLayoutId();

    private void fitsLayoutOverlap() {
        if (statusBarView == null) {
            ImmersionBar.setTitleBar(this, toolbar);
        } else {
            ImmersionBar.setTitleBar(this, statusBarView);
        }
    }
}
