/*
 * Base fragment that inflates a subclass's layout, binds its views with ButterKnife, and runs view
 * and event setup each time a view is created. Data loading waits until the first resume.
 * Subclasses supply the layout id and the three init steps. On every view creation the order is
 * bind, initView, initEvent; initData runs only once, at the first onResume.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Description: <懒加载Fragment><br>
 * initData() 只在第一次 onResume（即第一次显示）时调用一次；ViewPager2 只会 resume 当前页
 */
public abstract class LazyFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Belongs to the fragment instance, not to the view. A fragment whose view is destroyed and
     * recreated runs initView and initEvent again, but not initData.
     */
    private boolean isDataLoaded = false;
    protected Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            isDataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void initEvent();

    protected abstract void initData();
}
