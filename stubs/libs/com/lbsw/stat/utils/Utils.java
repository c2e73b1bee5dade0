// Stand-in for the LBStat statistics service's Utils, written for this project: reads the
// application's <meta-data> from its manifest.
package com.lbsw.stat.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {
    private Utils() {
    }

    /** The application's meta-data value for key as a string, "" when absent or unreadable. */
    @SuppressWarnings("deprecation")
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }
}
