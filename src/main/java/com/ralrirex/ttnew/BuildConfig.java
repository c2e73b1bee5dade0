package com.ralrirex.ttnew;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.news.yzxapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "A1001";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.0.4";
}
