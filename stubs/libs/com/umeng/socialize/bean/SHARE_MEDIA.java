// Stand-in for the share / WeChat sign-in SDK, written for this project: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
