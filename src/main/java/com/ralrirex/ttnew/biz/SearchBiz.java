/*
 * Sends a news search by title through OkHttpUtils, asking for twenty results per page, and hands
 * the response to the caller's callback.
 */
package com.ralrirex.ttnew.biz;

import com.ralrirex.ttnew.bean.SearchNewBean;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

public class SearchBiz {
    private static final String TAG = "SearchBiz";
    private static SearchBiz instance;

    public static SearchBiz getInstance() {
        if (instance == null) {
            instance = new SearchBiz();
        }
        return instance;
    }

    /**
     * Both title and pageIndex are passed through exactly as given, so paging is the caller's job.
     */
    public void search(String title, String pageIndex, CommonCallback<SearchNewBean> callback) {
        OkHttpUtils.get()
                .url("http://app-api.example/v1/1/News/Tag")
                .addParams("Title", title)
                .addParams("PageIndex", pageIndex)
                .addParams("PageSize", "20")
                .build()
                .execute(callback);
    }
}
