/*
 * Tracks Android runtime permission requests. requestPermission reports already granted
 * permissions to its callback at once and asks the system for the rest under an incrementing
 * request code. onRequestPermissionsResult receives the system's answer, finds the callback by
 * that code, and reports each grant or denial. A null callback selects a batch path instead, which
 * fills pending slots in the shared results array and wakes threads waiting on waitLock. All state
 * is static and shared across callers.
 */
package com.ralrirex.ttnew.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Next request code, also used as the callbackList index; it advances only when a system
     * request is actually made.
     */
    private static int requestCode;
    private static List<Callback> callbackList = new ArrayList<>();
    private static Object waitLock = new Object(); // 同步锁
    private static int[] results; // 申请结果

    /**
     * 请求权限
     *
     * @param activity    上下文环境
     * @param permissions 权限组
     * @param callback    申请结果
     */
    public static void requestPermission(Activity activity, String[] permissions, Callback callback) {
        // Stored at index requestCode so the result handler can fetch it with the code the system
        // returns.
        callbackList.add(requestCode, callback);   // 记录回调函数
        int count = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {    // 已经授权
                callback.onGranted(permissions[i]);
            } else {
                count++;
            }
        }
        // The request passes the whole array, granted entries included; the post-increment means
        // the first request uses code 0.
        if (count > 0) {
            //申请授权
                ActivityCompat.requestPermissions(activity, permissions, requestCode++);
        }
    }

    /**
     * 申请权限的回调。判断申请结果，回调函数
     *
     * @param requestCode  这个参数的作用：当我们向对方发送请求时，他将请求结果回传给我们，我们以此辨别该结果是从哪个方面传回来的
     * @param permissions  显示一下我们要申请几个权限
     * @param grantResults: 对应每个权限的情况。
     */

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        System.out.println("requestCode=" + requestCode + " permissions-leng=" + permissions.length);
        Callback callback =  callbackList.get(requestCode);
        if (callback == null) {   // 本函数的两个回调，根据callback是否为null做区分
            // 代表批量申请权限的回调；没有批量结果时只唤醒等待者
            for(int i = 0, j = 0; results != null && i < results.length; i++) {
                // -2 marks a slot still awaiting an answer; such slots take grantResults values in
                // order, so j advances only on a fill.
                if(results[i] == -2) {
                    results[i] = grantResults[j++];
                }
            }
            synchronized (waitLock) {    // 回调结束后解锁（取消阻塞）
                try {
                    // Wakes every thread blocked in waitLock.wait() for the batch results.
                    waitLock.notifyAll();
                } catch (Exception e ) {
                    e.printStackTrace();
                }
            }
        } else {
            // 正常的权限判断回调
            for (int i = 0; i < grantResults.length; i++) {
                // permissions and grantResults are parallel, so index i pairs each permission with
                // its result.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // 授权
                    callback.onGranted(permissions[i]);
                } else {
                    // 拒绝授权
                    callback.onDenied(permissions[i]);
                }
            }
        }
    }


    /**
     * 申请回调
     */
    public interface Callback {
        void onGranted(String permission);

        void onDenied(String permission);

    }
}
