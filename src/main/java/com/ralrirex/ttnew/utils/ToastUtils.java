/*
 * Shows short toasts through the application context held statically by NewsApplication, so
 * callers need no context, but MContext must already be set.
 */
package com.ralrirex.ttnew.utils;

import android.widget.Toast;

import com.ralrirex.ttnew.application.NewsApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(NewsApplication.MContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(NewsApplication.MContext, resId, Toast.LENGTH_SHORT).show();
    }
}
