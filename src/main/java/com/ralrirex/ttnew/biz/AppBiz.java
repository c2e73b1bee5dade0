/*
 * Provides app-level helpers through one shared instance. It builds a NetSourceBean from device
 * and app details, asks the server for version information over HTTP, and hands an update manifest
 * to the download library. The ApkUpdateBean that checkUpdate's callback receives is the same type
 * updateApk reads to configure the dialog and start the download.
 */
package com.ralrirex.ttnew.biz;

import android.content.Context;
import android.graphics.Color;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.application.NewsApplication;
import com.ralrirex.ttnew.bean.ApkUpdateBean;
import com.ralrirex.ttnew.bean.NetSourceBean;
import com.ralrirex.ttnew.utils.AppUtils;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.SystemUtil;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.lbsw.stat.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

public class AppBiz {

    private static final String TAG = "AppBiz";

    private static AppBiz instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppBiz getInstance(){
        if (instance == null){
            instance = new AppBiz();
        }
        return instance;
    }

    public NetSourceBean getSourceBean(){
        NetSourceBean bean = new NetSourceBean();
        bean.setIp(AppUtils.getIPAddress());
        bean.setDevice(Config.DEVICE_TYPE);
        // The empty-string prefix turns each version value into a String. The system version goes
        // to DeviceVers and the app version code goes to SystemVers.
        bean.setDeviceVers(""+ SystemUtil.getSystemVersion());
        bean.setSystemVers(""+AppUtils.getAPPVersionCode());
        return  bean;
    }

    public void updateApk(Context mContext, ApkUpdateBean manifest) {
        boolean isMust = false;
        // Only an isMandatory value of exactly 1 forces the upgrade; 0 or any other number leaves
        // it optional.
        if (manifest.getData().getIsMandatory() == 1){
            isMust = true;
        }

        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setOnDownloadListener(new OnDownloadListener() {
                    // Only this callback does anything: it shows a short toast when the download
                    // starts, while progress, completion, cancel and error are ignored.
                    @Override
                    public void start() {
                        ToastUtils.showShort("正在后台下载中...");
                    }

                    @Override
                    public void downloading(int max, int progress) {

                    }

                    @Override
                    public void done(File apk) {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void error(Exception e) {

                    }
                })
                .setForcedUpgrade(isMust);

        // Real line breaks become the text //n so the log entry stays on one line; a null manifest
        // data or update log would throw here.
        LogUtils.i(TAG,manifest.getData().getUpdateLog().replace("\n","//n"));

        DownloadManager manager = DownloadManager.getInstance(mContext);
        // The description gets the opposite conversion: each literal backslash-n pair becomes a
        // real line break, so the text a, backslash, n, b is shown as a and b on two lines.
        manager.setApkName(manifest.getData().getPackageName())
                .setApkUrl(manifest.getData().getAppUrl())
                .setSmallIcon(R.mipmap.icon)
                .setShowNewerToast(false)
                .setConfiguration(configuration)
                .setApkVersionCode(manifest.getData().getVersionCode())
                .setApkVersionName(manifest.getData().getVersion())
                .setApkSize(""+manifest.getData().getVersionSize())
                .setApkDescription(manifest.getData().getUpdateLog().replace("\\n","\n"))
                .download();
    }

    /**
     * Appends the VOL_CHANNEL meta-data value to the update path, so the request path depends on
     * the channel. The result goes straight to the given callback, and tag(this) lets the request
     * be cancelled by this object's tag.
     */
    public void checkUpdate(CommonCallback<ApkUpdateBean> callBack) {
        OkHttpUtils
                .get()
                .url(Config.URL_CHEACK_UPDATE + Utils.getMetaData(NewsApplication.MContext,"VOL_CHANNEL"))
                .tag(this)
                .build()
                .execute(callBack)
        ;
    }
}
