/*
 * Sets up process-wide state when the app starts. It stores the application in the static MContext
 * and installs one OkHttpClient for OkHttpUtils with two interceptors and 10-second connect and
 * read timeouts. It then initialises TTAdManagerHolder and registers ClassicsHeader and
 * ClassicsFooter as the default refresh header and footer of SmartRefreshLayout.
 * Application.onCreate runs before any activity, so later users of OkHttpUtils and MContext find
 * them ready.
 */
package com.ralrirex.ttnew.application;

import android.app.Application;
import android.content.Context;

import com.ralrirex.ttnew.utils.TTAdManagerHolder;
import com.ralrirex.ttnew.utils.TokenInterceptor;
import com.ralrirex.ttnew.utils.Util_interptor;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NewsApplication extends Application {

    /**
     * Null until onCreate runs; CommentAdapter reads it to load avatars.
     */
    public static Context MContext;

    @Override
    public void onCreate() {
        super.onCreate();
        MContext = this;

        // Util_interptor 在前：先加上 source 和 Authorization，token 失效时 TokenInterceptor 再替换 Authorization
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new Util_interptor())
                .addInterceptor(new TokenInterceptor(this))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        // Requests made through OkHttpUtils use this client, so the interceptors and timeouts
        // apply to them.
        OkHttpUtils.initClient(okHttpClient);

        //穿山甲广告
        TTAdManagerHolder.init(this);

        //下拉刷新、上拉加载的默认样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
}
