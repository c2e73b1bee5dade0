/*
 * Shows one web page under a title bar. start() packs a title and a URL into the intent, and
 * initParams reads them back, sets the title, shows the progress bar and loads the URL. While the
 * page loads, the web view's progress callback drives the progress bar and hides it when loading
 * finishes. The back row closes the screen.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.utils.X5WebView;
import com.ralrirex.ttnew.weight.WebProgress;

/**
 * 普通网页：标题栏显示传入的标题，网页加载传入的地址。
 */
public class NormalWebActivity extends BaseActivity {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_wp_web)
    WebProgress mWpWeb;
    @BindView(R.id.id_wb_web)
    X5WebView mWbWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        mWbWeb.setOnProggressChangeListener(new X5WebView.OnProggressChangeListener() {
            @Override
            public void change(int i) {
                // The binding's unbind nulls this field, so a callback arriving after that is
                // ignored instead of crashing.
                if (mWpWeb != null) {
                    mWpWeb.setWebProgress(i);
                }
            }

            @Override
            public void onFinish() {
                if (mWpWeb != null) {
                    mWpWeb.hide();
                }
            }
        });
    }

    @Override
    protected void initParams() {
        // A missing extra gives null, which leaves the title empty.
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mWpWeb.show();
        mWbWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.id_rl_back)
    void OnClick(View view) {
        finish();
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        // These keys must match the ones initParams reads back.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
