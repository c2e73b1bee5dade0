/*
 * Creates one shared instance on first use and offers a single GET for the news category list; the
 * raw string reply goes to the caller's StringCallback.
 */
package com.ralrirex.ttnew.biz;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class CategoryBiz {
    private static CategoryBiz instance;

    public static CategoryBiz getInstance() {
        if (instance == null) {
            instance = new CategoryBiz();
        }
        return instance;
    }

    /**
     * 获取新闻分类列表
     */
    public void getNewCategoryList(StringCallback callback) {
        OkHttpUtils.get().url(Config.URL_CATEGORY_LIST + "1/Category").build().execute(callback);
    }
}
