/*
 * Shows the activity_read_percent layout and sets up nothing beyond the status bar; start launches
 * it from any Context.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ralrirex.ttnew.R;

public class ReadPercentActivity extends BaseActivity{

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, the immersion bar is bound to mToolbar and applied with init().
        mImmersionBar.titleBar(mToolbar).init();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReadPercentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_percent;
    }
}
