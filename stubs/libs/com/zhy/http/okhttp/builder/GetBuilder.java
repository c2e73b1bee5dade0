// Stand-in for the OkHttpUtils HTTP helper library, written for this project: a GET whose params
// are appended to the url's query (an empty value is still sent, as "name=").
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder addParams(String key, String val) {
        params.put(key, val == null ? "" : val);
        return this;
    }

    @Override
    public RequestCall build() {
        if (url == null) throw new IllegalArgumentException("url == null");
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(newRequest().url(query.build()).get().build());
    }
}
