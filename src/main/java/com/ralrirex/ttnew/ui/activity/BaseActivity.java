/*
 * Fixes the setup order for each subclass screen. onCreate sets the layout unless getLayoutId
 * returns 0, binds ButterKnife views and looks up id_toolbar. It then applies the immersion bar
 * when enabled and calls initViews, initEvents and initParams in that order. Subclasses supply the
 * four abstract methods and can override initImmersionBar to extend the status-bar setup.
 */
package com.ralrirex.ttnew.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.ralrirex.ttnew.R;

/**
 * Description: <基类Activity><br>
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImmersionBar mImmersionBar;
    /**
     * 布局中 id 为 id_toolbar 的 Toolbar，没有时为 null
     */
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 表示不设置布局
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Must follow setContentView so the views to bind already exist.
        ButterKnife.bind(this);
        mToolbar = findViewById(R.id.id_toolbar);
        if (isImmersionBarEnabled()) {
            // Runs before initViews, so an override may use mToolbar but nothing that initViews
            // sets up.
            initImmersionBar();
        }
        initViews();
        initEvents();
        initParams();
    }

    /**
     * Left empty, so subclasses override it only when they use this listener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 状态栏深色字体，子类可在此基础上再设置 titleBar 等
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initParams();
}
