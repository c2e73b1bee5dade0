// Stand-in for the OkHttpUtils HTTP helper library, written for this project: what a request's
// answer is handed to (see RequestCall.execute(Callback)).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** Turns a 2xx answer into the result; runs on the network thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Main thread: a non-2xx answer, a network failure or a parse failure. */
    public abstract void onError(Call call, Exception e, int id);

    /** Main thread: the parsed result. */
    public abstract void onResponse(T response, int id);
}
