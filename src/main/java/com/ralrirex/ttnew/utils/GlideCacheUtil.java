/*
 * Reports and clears Glide's image caches through a lazily created shared instance; the size is
 * summed recursively over Glide's photo cache directory.
 */
package com.ralrirex.ttnew.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Glide 图片缓存的大小与清理
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 磁盘缓存大小，如 "1.2MB"
     */
    public String getCacheSize(Context context) {
        double size = getFolderSize(Glide.getPhotoCacheDir(context));
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1,300,000
        // bytes becomes 1269.5 KB, then about 1.24 MB, printed with one optional decimal as 1.2MB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new DecimalFormat("0.#").format(size) + units[i];
    }

    /**
     * 清除磁盘缓存（须在子线程调用）和内存缓存（切回主线程执行）
     */
    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearDiskCache();
        // clearMemory must run on the main thread, so it is posted there after the disk clear
        // returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
    }

    private long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }
}
