/*
 * Stores and reads string, boolean, int and long values in one private SharedPreferences file
 * through a lazily created shared instance. Every call reopens the file by name through
 * NewsApplication.MContext, so that context must be set before first use.
 */
package com.ralrirex.ttnew.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrirex.ttnew.application.NewsApplication;

/**
 * SharedPreferences 存取，基于 NewsApplication.MContext
 */
public class SPUtils {
    private static final String SP_NAME = "news_sp";
    private static SPUtils instance;

    public static SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    private SharedPreferences getSp() {
        return NewsApplication.MContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        getSp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key yields an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }
}
