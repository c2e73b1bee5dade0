/*
 * Configures the ad SDK with the app id constant and the app name read from string resources, and
 * returns the SDK's ad manager; get reads it straight from the SDK, so no state is kept here.
 */
package com.ralrirex.ttnew.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ralrirex.ttnew.R;

/**
 * 穿山甲广告 SDK 的初始化与获取
 */
public class TTAdManagerHolder {
    private static final String CSJ_APP_ID = "YOUR_CSJ_APP_ID"; //穿山甲应用id

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(CSJ_APP_ID)
                .appName(context.getString(R.string.app_name))
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
