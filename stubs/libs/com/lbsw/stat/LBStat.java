// Stand-in for the LBStat statistics service, written for this project: start and active are only
// written to the Android log; nothing is sent anywhere.
package com.lbsw.stat;

import android.util.Log;

public class LBStat {
    private LBStat() {
    }

    public static void start() {
        Log.i("LBStat", "start");
    }

    public static void active() {
        Log.i("LBStat", "active");
    }
}
