/*
 * Builds the requests for the news feed, hot list, news detail and comments with OkHttpUtils and
 * passes the caller's callback straight to execute, so reading the response is left to that
 * callback. The comment list reads the signed-in member id from UserBiz, so its result depends on
 * the stored login token.
 */
package com.ralrirex.ttnew.biz;

import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.bean.NewCommentBean;
import com.ralrirex.ttnew.bean.NewDetailBean;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

public class NewsBiz {
    private static final String TAG = "NewsBiz";
    /**
     * Created lazily. NewsBiz keeps no other state, so every call is an independent request.
     */
    private static NewsBiz instance;

    public static NewsBiz getInstance() {
        if (instance == null) {
            instance = new NewsBiz();
        }
        return instance;
    }


    /**
     * Pages through a category twenty items at a time. pageIndex is sent exactly as given, so the
     * caller chooses the page.
     */
    public void getNewsByCategoryId(int categoryId, String pageIndex, CommonCallback<HomeNewBean> callback) {
        OkHttpUtils.get().url("http://app-api.example/v1/1/Category/" + categoryId + "/News")
                .addParams("PageIndex", pageIndex)
                .addParams("PageSize", "20")
                .build().execute(callback);

    }

    /**
     * 获取热门新闻
     */
    public void getHotNewList(CommonCallback<HomeNewBean> callback) {
        // The page index is always sent empty, so this method cannot ask for any particular page.
        OkHttpUtils.get().url("http://app-api.example/v1/1/News/Hot")
                .addParams("PageIndex", "")
                .addParams("PageSize", "20")
                .build().execute(callback);
    }


    public void getHotNewDetail(String newId, CommonCallback<NewDetailBean> callback) {
        OkHttpUtils.get().url("http://app-api.example/v1/1/News/" + newId).build().execute(callback);
    }


    /**
     * 评论新闻
     */
    public void sendComment(String newsId, String content, StringCallback callback) {
        // Posts content as the raw JSON body. No fields are added here, so the caller must build
        // the complete JSON.
        OkHttpUtils.postString()
                .url("http://app-api.example/v1/News/" + newsId + "/Comment")
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String newsId, int pageIndex, int pageSize, CommonCallback<NewCommentBean> callback) {
        //MemberId 用户id
        int memberId = UserBiz.getInstance().getMemberId();
        // Sends MemberId -1 when no token is stored, because getMemberId returns -1 in that case.
        OkHttpUtils.get().url("http://app-api.example/v1/News/" + newsId + "/Comment")
                .addParams("MemberId", memberId + "")
                .addParams("PageIndex", pageIndex + "")
                .addParams("PageSize", pageSize + "")
                .build().execute(callback);
    }

    /**
     * 评论赞一下
     */
    public void zanComment(int commentId, StringCallback callback) {
        // Posts with no body; the comment id travels only in the path.
        OkHttpUtils.post()
                .url("http://app-api.example/v1/Comment/" + commentId + "/Up")
                .build()
                .execute(callback);
    }

}
