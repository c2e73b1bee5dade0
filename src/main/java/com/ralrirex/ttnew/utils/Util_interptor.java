/*
 * Adds two headers to each request before passing it on: "source", the JSON of AppBiz's source
 * bean, and "Authorization", UserBiz's current token. Both values are read again on every call, so
 * they follow whatever those objects hold at send time.
 */
package com.ralrirex.ttnew.utils;

import com.ralrirex.ttnew.biz.AppBiz;
import com.ralrirex.ttnew.biz.UserBiz;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Util_interptor implements Interceptor {

  @Override public Response intercept(Chain chain) throws IOException {
    Map<String, String> headers = new HashMap<>();
    //source
    headers.put("source", GsonUtil.toJson(AppBiz.getInstance().getSourceBean()));
    //token
    headers.put("Authorization", UserBiz.getInstance().getToken());

    Request request = chain.request();
    String requestUrl = request.url().toString();
    if (headers.size() > 0) {
      Request.Builder requestBuilder = request.newBuilder();
      Set<String> keys = headers.keySet();
      for (String headerKey : keys) {
        // addHeader appends, so a request that already has either header ends up carrying both
        // values.
        requestBuilder.addHeader(headerKey, headers.get(headerKey));
      }
      Request build = requestBuilder.url(requestUrl).build();
      return chain.proceed(build);
    }
    return chain.proceed(request);
  }
}
