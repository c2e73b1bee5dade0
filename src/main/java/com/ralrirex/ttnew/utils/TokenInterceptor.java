/*
 * Sends each request once and, when the reply is 401 or 403, gets a token and sends the same
 * request one more time with that token in the Authorization header. getNewToken reads a user key
 * and a cached token JSON from SPUtils. With no key it opens WxLoginActivity. With a cached token
 * not yet past its expiry it reuses it. Otherwise it posts the key synchronously to the renewal
 * endpoint and stores the reply. The retried response is returned as is, even if it fails again.
 */
package com.ralrirex.ttnew.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralrirex.ttnew.bean.UserTokenBean;
import com.ralrirex.ttnew.ui.activity.WxLoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * description 拦截器，token 失效时刷新 token 并重新请求
 */

public class TokenInterceptor implements Interceptor {

    private static final String TAG = "TokenInterceptor";
    /**
     * Context used only to start WxLoginActivity when no user key is stored.
     */
    private Context mContext;


    public TokenInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        Request request = chain.request();
        // A response that is not 401 or 403 is returned untouched, with its body unread.
        Response response = chain.proceed(request);
        Log.d(TAG, "response.code=" + response.code());
        if (isTokenExpired(response)) {//根据和服务端的约定判断token过期
            // This can be an empty string (no key, or a refused renewal), and the retry still goes
            // out; header() replaces any Authorization value set earlier in the chain rather than
            // adding a second one.
            String newToken = getNewToken(response);
            // Releases the first response's connection before the chain runs a second time.
            response.close();
            Log.d(TAG, "自动刷新Token,然后重新请求数据");
            //创建一个新的请求
            Request newRequest = chain.request()
                    .newBuilder()
                    .header("Authorization", newToken)
                    .build();
            //重新请求
            return chain.proceed(newRequest);
        }
        return response;
    }

    /**
     * Only 401 and 403 count as expired; every other status, 5xx included, passes through
     * unchanged.
     */
    private boolean isTokenExpired(Response response) {
        if (response.code() == 403 || response.code() == 401) {
            return true;
        }
        return false;
    }

    private boolean isUnLogin(Response response) {
        if (response.code() == 401) {
            return true;
        }
        return false;
    }

    /**
     * 同步方法，可能有多个请求同时判断到token过期，
     * 为避免多个线程重复请求新的token，加一个同步方法
     */
    private synchronized String getNewToken(Response response) throws IOException {
        //根据保存的用户key刷新token
        String userKey = SPUtils.getInstance().getString("SPF_USER_TOKEN_KEY", "");
        // With no stored user key no renewal can be made, so the login screen starts as a new task
        // and the caller gets an empty token.
        if (TextUtils.isEmpty(userKey)) {
            WxLoginActivity.startNewTask(mContext);
            return "";
        }
        // SPF_USER_TOKEN holds the whole JSON reply of the last renewal, not just the token
        // string.
        String token = SPUtils.getInstance().getString("SPF_USER_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            UserTokenBean userTokenBean = GsonUtil.json2Bean(token, UserTokenBean.class);
            Date date = new Date();
            // The expiry is compared with the current epoch milliseconds, and a tie counts as
            // expired: expires 1700 and now 1700 renews. Threads sharing this instance queue on
            // the synchronized method, so a later one reads the JSON the first stored and reuses
            // it while it is valid.
            if (date.getTime() >= userTokenBean.getData().getExpires()) {
                //已过期
                //refresh
                Response resp = OkHttpUtils.postString()
                        .url("http://api.example/v1/Account/Register") //新的token地址
                        .content(userKey)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build().execute();
                // execute() blocks the calling OkHttp thread; string() reads the whole body and
                // closes it.
                ResponseBody body = resp.body();
                String result = body.string();
                UserTokenBean userTokenBean1 = resp.isSuccessful() ? GsonUtil.json2Bean(result, UserTokenBean.class) : null;
                // A refused renewal keeps the stored token, and the retry goes out without one.
                if (userTokenBean1 == null || userTokenBean1.getData() == null) {
                    return "";
                }
                // Only a reply with data replaces the stored JSON, so the next call sees the new
                // expiry.
                SPUtils.getInstance().put("SPF_USER_TOKEN", result);

                return userTokenBean1.getData().getToken();
            } else {
                // A 401 or 403 while the cached token is still before its expiry is retried with
                // that same token.
                return GsonUtil.json2Bean(token, UserTokenBean.class).getData().getToken();
            }
        } else {
            // With no cached token the key is always sent for renewal, and the reply is handled as
            // in the expired branch.
            Response resp = OkHttpUtils.postString()
                    .url("http://api.example/v1/Account/Register") //新的token地址
                    .content(userKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build().execute();
            ResponseBody body = resp.body();
            String result = body.string();
            UserTokenBean userTokenBean1 = resp.isSuccessful() ? GsonUtil.json2Bean(result, UserTokenBean.class) : null;
            if (userTokenBean1 == null || userTokenBean1.getData() == null) {
                return "";
            }
            SPUtils.getInstance().put("SPF_USER_TOKEN", result);

            return userTokenBean1.getData().getToken();
        }

    }
}
