/*
 * Reports the device's Android release string from the platform build info.
 */
package com.ralrirex.ttnew.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * 系统版本号，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
