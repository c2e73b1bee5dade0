// Stand-in for the app-update library (3.x API), written for this project: what DownloadManager
// reports a download's progress to, on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** max is the file's size in bytes (-1 when the server does not say), progress the bytes so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
