/*
 * Passes info-level log messages straight to android.util.Log.
 */
package com.ralrirex.ttnew.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
