/*
 * Base for fragments that inflate the layout named by getLayoutId, bind ButterKnife fields on the
 * created view and then run the subclass hooks initViews, initEvents and initParams in that order.
 * The binding is released in onDestroyView, and mContext holds the activity passed to onAttach.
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
 * Description: <基类Fragment><br>
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onViewCreated and reset to null after unbinding, so a second onDestroyView skips
     * unbind, which throws on a binding already cleared.
     */
    private Unbinder unbinder;
    protected Activity mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v)
    {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected View findViewById(int resId)
    {
        // getView() is null before onCreateView returns and after the view is destroyed, so call
        // this only while the view exists.
        return getView().findViewById(resId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initEvents();
        initParams();
    }

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initParams();

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null){
            unbinder.unbind();
        }
        unbinder = null;
    }
}
