// Stand-in for the share / WeChat sign-in SDK, written for this project: a platform's entry, as
// returned by SHARE_MEDIA.toSnsPlatform().
package com.umeng.socialize.bean;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
