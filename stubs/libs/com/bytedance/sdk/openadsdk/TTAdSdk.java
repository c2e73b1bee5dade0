// Stand-in for the ad SDK, written for this project (no ad service is rebuilt): the entry point.
// init only logs; getAdManager works with or without it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
