/*
 * Activity whose layout id is 0 and whose parameter, view and event setup hooks are all empty.
 */
package com.ralrirex.ttnew.ui.activity;

public class ShowRewardVideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

}
