/*
 * Converts density-independent pixels to whole screen pixels.
 */
package com.ralrirex.ttnew.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
