/*
 * Adapts the OkHttp callback to two simpler hooks and parses each response body with Gson into the
 * type a subclass names.
 */
package com.ralrirex.ttnew.utils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 通用回调：用 Gson 把返回的 json 解析成子类声明的类型 T（如 new CommonCallback<UserInfoBean>() {...}）
 */
public abstract class CommonCallback<T> extends Callback<T> {

    private Type mType;

    public CommonCallback() {
        // Reads T from the direct superclass's type argument. This only works when the concrete
        // class extends CommonCallback with a concrete type, as an anonymous subclass does.
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), mType);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onError(e);
    }

    @Override
    public void onResponse(T response, int id) {
        onSuccess(response);
    }

    public abstract void onSuccess(T response);

    public abstract void onError(Exception e);
}
