// Stand-in for the app-update library (3.x API), written for this project: download() really
// fetches the APK at apkUrl with a plain OkHttpClient (so it honours the JVM's http.proxyHost) on a
// background thread, into the external cache dir (the cache dir when there is none) as
// apkName + ".apk", and reports start / downloading / done / error to the configured listener on
// the main thread. There is no dialog, notification or install step: the host cannot install APKs.
// The version, size, description, icon and toast settings are accepted and ignored.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;

    private Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName = "update";
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        Context app = context.getApplicationContext();
        instance.context = app != null ? app : context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        return this;
    }

    /** Starts the download on a background thread; ignored while one is already running. */
    public synchronized void download() {
        if (downloading) {
            log("a download is already running");
            return;
        }
        downloading = true;
        final UpdateConfiguration config = configuration;
        final String url = apkUrl;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = apkName == null || apkName.isEmpty() ? "update" : apkName;
        final File apk = new File(dir, name.endsWith(".apk") ? name : name + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, apk, config.getOnDownloadListener());
                } finally {
                    synchronized (DownloadManager.this) {
                        downloading = false;
                    }
                }
            }
        }, TAG).start();
    }

    private void fetch(String url, final File apk, final OnDownloadListener listener) {
        post(listener, new Runnable() {
            @Override
            public void run() {
                listener.start();
            }
        });
        log("downloading " + url + " to " + apk);
        try {
            if (url == null || url.isEmpty()) throw new IOException("no apk url set");
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed, response code is " + response.code());
                }
                long length = body.contentLength();
                final int max = length > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) length;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(apk);
                try {
                    byte[] buf = new byte[8192];
                    int total = 0;
                    int lastPercent = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        total += n;
                        int percent = max > 0 ? (int) (total * 100L / max) : -1;
                        if (max <= 0 || percent != lastPercent) {
                            lastPercent = percent;
                            final int progress = total;
                            post(listener, new Runnable() {
                                @Override
                                public void run() {
                                    listener.downloading(max, progress);
                                }
                            });
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
            log("downloaded " + apk.length() + " bytes");
            post(listener, new Runnable() {
                @Override
                public void run() {
                    listener.done(apk);
                }
            });
        } catch (final Exception e) {
            log("download failed: " + e);
            apk.delete();
            post(listener, new Runnable() {
                @Override
                public void run() {
                    listener.error(e);
                }
            });
        }
    }

    private void post(OnDownloadListener listener, Runnable r) {
        if (listener != null) mainHandler.post(r);
    }

    private void log(String msg) {
        if (configuration.isEnableLog()) Log.d(TAG, msg);
    }
}
