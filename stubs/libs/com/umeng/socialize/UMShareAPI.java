// Stand-in for the share / WeChat sign-in SDK, written for this project: no platform app is
// involved. Sign-in always succeeds, answering on the main thread with the profile of a stand-in
// WeChat account read from system properties: stub.wx.uid, stub.wx.openid, stub.wx.name,
// stub.wx.gender and stub.wx.iconurl (each with a default).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_INFO = 2;
    private static UMShareAPI instance;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_AUTH, profile(), listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_INFO, profile(), listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_DELETE, new HashMap<String, String>(), listener);
    }

    /** Nothing to receive: no platform activity is ever started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private static Map<String, String> profile() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", System.getProperty("stub.wx.uid", "wx-uid-demo"));
        map.put("openid", System.getProperty("stub.wx.openid", "wx-openid-demo"));
        map.put("name", System.getProperty("stub.wx.name", "微信用户"));
        map.put("gender", System.getProperty("stub.wx.gender", "男"));
        map.put("iconurl", System.getProperty("stub.wx.iconurl", "http://img.newsapp.example/avatar/wx.png"));
        return map;
    }

    /** Posts onStart then onComplete to the main thread. */
    private static void complete(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                                 final UMAuthListener listener) {
        if (listener == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, action, data);
            }
        });
    }
}
