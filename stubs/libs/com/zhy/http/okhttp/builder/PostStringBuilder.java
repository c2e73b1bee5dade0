// Stand-in for the OkHttpUtils HTTP helper library, written for this project: a POST whose body is
// the given string, sent with the given media type (text/plain; charset=utf-8 when none is set).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=utf-8");
    private String content = "";
    private MediaType mediaType = TEXT_PLAIN;

    public PostStringBuilder content(String content) {
        this.content = content == null ? "" : content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType == null ? TEXT_PLAIN : mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(newRequest().post(RequestBody.create(mediaType, content)).build());
    }
}
