/*
 * Launch screen that starts the stat library, creates an ad loader from the shared ad manager and
 * reads optional ad settings from the launch intent. A message posted AD_TIME_OUT ms later opens
 * MainActivity and closes this screen.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.utils.TTAdManagerHolder;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.lbsw.stat.LBStat;

/**
 * 开屏页SplashActivity
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    // 超时后主动进入主页面，避免用户一直等待。
    private static final int AD_TIME_OUT = 3000;

    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    private boolean mForceGoMain;

    private TTAdNative mTTAdNative;

    private boolean mIsExpress = false; // 是否请求模板广告


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initParams() {
        LBStat.start();
        LBStat.active();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        getExtraInfo();

        // This 3000 ms timer is the only path to the main screen in this class.
        mHandler.sendEmptyMessageDelayed(1, AD_TIME_OUT);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            goToMainActivity();
        }
    };

    /**
     * An intent extra replaces the default code ID only when it is non-empty; the express flag
     * falls back to false when it is absent.
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }

        mIsExpress = intent.getBooleanExtra("is_express", false);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the delay ends must not open the main screen later.
        mHandler.removeCallbacksAndMessages(null);
    }


    private void goToMainActivity() {


        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing takes the splash off the back stack, so pressing back on the main screen does
        // not return here.
        finish();
    }

    private void showToast(String msg) {
        ToastUtils.showShort(msg);
    }
}
