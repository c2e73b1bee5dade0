// Stand-in for the OkHttpUtils HTTP helper library, written for this project: the part every
// request builder shares (url and tag); subclasses add their own setters and build the request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    protected String url;
    protected Object tag;

    @SuppressWarnings("unchecked")
    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B tag(Object tag) {
        this.tag = tag;
        return (B) this;
    }

    public abstract RequestCall build();

    /** A request builder with the url and tag set; throws IllegalArgumentException for a bad url. */
    protected Request.Builder newRequest() {
        if (url == null) throw new IllegalArgumentException("url == null");
        return new Request.Builder().url(url).tag(tag);
    }
}
