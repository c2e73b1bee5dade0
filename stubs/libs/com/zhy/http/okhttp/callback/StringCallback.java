// Stand-in for the OkHttpUtils HTTP helper library, written for this project: a callback whose
// result is the answer's body as a string.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws java.io.IOException {
        return response.body().string();
    }
}
