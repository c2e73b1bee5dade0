/*
 * Runs the account, task and coin requests and keeps user data in shared preferences. getToken and
 * getMemberId parse the JSON stored under SPF_USER_TOKEN, while getUserInfo() reads the profile
 * that savaUserInfo writes under SPF_USER_IFNO. The task, report, profile-update and withdraw
 * requests take the member id from that saved profile and send -1 when none is saved. Every
 * request goes through OkHttpUtils with the caller's callback, except in taskUserViewVideo, which
 * supplies its own callback and adds any coins earned to the local SPF_ADD_COIN total.
 */
package com.ralrirex.ttnew.biz;

import android.text.TextUtils;

import com.ralrirex.ttnew.bean.CoinDayReportBean;
import com.ralrirex.ttnew.bean.CoinReportDetailBean;
import com.ralrirex.ttnew.bean.DailyTaskBean;
import com.ralrirex.ttnew.bean.NewUserTaskBean;
import com.ralrirex.ttnew.bean.SignTaskInfoBean;
import com.ralrirex.ttnew.bean.TaskResultBean;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.bean.UserTokenBean;
import com.ralrirex.ttnew.bean.WithDrawCoinBean;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBiz {
    private static final String TAG = "UserBiz";
    /**
     * Created lazily. All user state lives in shared preferences, not in this object.
     */
    private static UserBiz instance;

    public static UserBiz getInstance() {
        if (instance == null) {
            instance = new UserBiz();
        }
        return instance;
    }

    /**
     * 用户登录
     */
    public void userLogin(CommonCallback<UserTokenBean> callback, String content) {
        // Posts caller-built JSON as the body. Nothing is saved here, so storing the returned
        // token is up to the caller.
        OkHttpUtils.postString().
                url("http://app-api.example/v1/Account/Register")
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(callback);
    }

    /**
     * 获取用户详情
     */
    public void getUserInfo(CommonCallback<UserInfoBean> callback, String userId) {
        // While the stored SPF_USER_EXIT flag is true the request is skipped and the callback is
        // never invoked. When the flag was never written it defaults to false, so the request is
        // sent.
        boolean isExit = SPUtils.getInstance().getBoolean("SPF_USER_EXIT", false);
        if (!isExit) {
            OkHttpUtils.get().url("http://app-api.example/v1/Member/" + userId).build().execute(callback);
        }
    }

    /**
     * 存储用户信息
     */
    public void savaUserInfo(UserInfoBean userInfoBean) {
        // Overwrites the stored profile with its JSON form. getUserInfo() and every member-id
        // lookup built on it read this value back.
        SPUtils.getInstance().put("SPF_USER_IFNO", GsonUtil.toJson(userInfoBean));
    }

    /**
     * 获取用户Token
     */
    public String getToken() {
        // Returns an empty string when nothing is stored. Otherwise the stored token JSON is
        // parsed again on every call, since nothing is cached.
        String tokenStr = SPUtils.getInstance().getString("SPF_USER_TOKEN", "");
        String token = "";
        if (!TextUtils.isEmpty(tokenStr)) {
            UserTokenBean userTokenBean = GsonUtil.json2Bean(tokenStr, UserTokenBean.class);
            token = userTokenBean.getData().getToken();
        }
        return token;
    }

    /**
     * 获取当前用户id
     */
    public int getMemberId() {
        // -1 means no token is stored. Callers such as NewsBiz.getCommentList send that value
        // unchanged.
        int memberId = -1;
        String tokenStr = SPUtils.getInstance().getString("SPF_USER_TOKEN", "");
        if (!TextUtils.isEmpty(tokenStr)) {
            UserTokenBean userTokenBean = GsonUtil.json2Bean(tokenStr, UserTokenBean.class);
            memberId = userTokenBean.getData().getMemberId();
        }
        return memberId;
    }

    /**
     * 获取用户信息
     */
    public UserInfoBean getUserInfo() {
        UserInfoBean userInfoBean = null;
        // Returns null when no profile is saved, which is why callers check for null and fall back
        // to member id -1.
        String userInfoStr = SPUtils.getInstance().getString("SPF_USER_IFNO", "");
        if (!TextUtils.isEmpty(userInfoStr)) {
            userInfoBean = GsonUtil.json2Bean(userInfoStr, UserInfoBean.class);
        }
        return userInfoBean;
    }

    /**
     * 手机端登录
     */
    public void mobileLogin(CommonCallback<UserTokenBean> callback, String content) {
        OkHttpUtils.postString().
                url("http://app-api.example/v1/Account/Login")
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(callback);
    }

    /**
     * 退出登录
     */
    public void exitLogin(CommonCallback<UserInfoBean> callback) {
        // Posts with no body and no member id, and nothing in local storage is cleared here.
        OkHttpUtils.post().url("http://app-api.example/v1/Account/Exit").build().execute(callback);
    }

    /**
     * 获取周签到任务列表
     */
    public void getWeekTaskInfo(int memberId, CommonCallback<SignTaskInfoBean> callback) {
        // Takes the member id as a parameter instead of reading it from the saved profile.
        OkHttpUtils.get().url("http://app-api.example/v1/Task/Weeks")
                .addParams("MemberId", memberId + "")
                .build().execute(callback);
    }

    /**
     * 完成任务
     */
    public void completeTask(String taskId, String invitedId, String fromId, String fromMark, CommonCallback<TaskResultBean> callback) {
        // The member id comes from the saved profile, not from the token, so it stays -1 until
        // savaUserInfo has run; taskId goes into the path.
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        int memberId = -1;
        if (userInfo != null) {
            memberId = userInfo.getData().getMemberId();
        }

        JSONObject param = new JSONObject();
        try {
            param.put("MemberId", memberId);
            param.put("InvitedId", invitedId);
            param.put("FromId", fromId);
            param.put("FromMark", fromMark);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .url("http://app-api.example/v1/Task/" + taskId)
                .content(param.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    /**
     * 完成任务
     */
    public void completeTask(String taskId, String invitedId, String fromId, String fromMark, String advanceSing, CommonCallback<TaskResultBean> callback) {
        // Same as the other completeTask but also sends AdvanceSing; the extra string parameter is
        // what tells the two overloads apart.
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        int memberId = -1;
        if (userInfo != null) {
            memberId = userInfo.getData().getMemberId();
        }

        JSONObject param = new JSONObject();
        try {
            param.put("MemberId", memberId);
            param.put("InvitedId", invitedId);
            param.put("FromId", fromId);
            param.put("FromMark", fromMark);
            param.put("AdvanceSing", advanceSing);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils.postString()
                .url("http://app-api.example/v1/Task/" + taskId)
                .content(param.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    /**
     * Adds num to the running total under SPF_ADD_COIN, which starts from 0; for example, a stored
     * 10 plus 3 saves 13. Nothing in this class resets the total.
     */
    public void saveAddNum(int num) {
        int spFAddCoin = SPUtils.getInstance().getInt("SPF_ADD_COIN", 0);
        spFAddCoin += num;
        SPUtils.getInstance().put("SPF_ADD_COIN", spFAddCoin);
    }

    /**
     * 获取每日任务列表
     */
    public void getDaliyTask(CommonCallback<DailyTaskBean> callback) {
        // The member id from the saved profile, or -1 when none is saved, goes out as the MemberId
        // query parameter.
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        int memberId = -1;
        if (userInfo != null) {
            memberId = userInfo.getData().getMemberId();
        }
        OkHttpUtils.get().url("http://app-api.example/v1/Task/Dailies").addParams("MemberId", memberId + "").build().execute(callback);
    }

    /**
     * 获取新手任务列表
     */
    public void getNewUserTask(CommonCallback<NewUserTaskBean> callback) {
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        int memberId = -1;
        if (userInfo != null) {
            memberId = userInfo.getData().getMemberId();
        }
        OkHttpUtils.get().url("http://app-api.example/v1/Task/Novice").addParams("MemberId", memberId + "").build().execute(callback);
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(String content, CommonCallback<UserInfoBean> callback) {
        // With no saved profile the id is -1 and goes into the path, so the update is addressed to
        // member -1.
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        int memberId = -1;
        if (userInfo != null) {
            memberId = userInfo.getData().getMemberId();
        }
        OkHttpUtils.postString()
                .url("http://app-api.example/v1/Member/" + memberId)
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    /**
     * 获取每天金币报表
     */
    public void getCoinDayReport(CommonCallback<CoinDayReportBean> callback) {
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        int memberId = -1;
        if (userInfo != null) {
            memberId = userInfo.getData().getMemberId();
        }
        OkHttpUtils.get().url("http://app-api.example/v1/Task/Fixeds").addParams("MemberId", memberId + "").build().execute(callback);
    }


    /**
     * 获取每天金币报表详情
     */
    public void getCoinDayReportDetail(String fixedId, CommonCallback<CoinReportDetailBean> callback) {
        // Needs only the fixedId taken from a report row; no member id is sent.
        OkHttpUtils.get().url("http://app-api.example/v1/Task/Fixeds/" + fixedId).build().execute(callback);
    }

    /**
     * 观看视频完成任务
     */
    public void taskUserViewVideo() {
        // invitedId and fromMark are sent as "0", and fromId is the current time in milliseconds,
        // so each call sends a different fromId.
        String taskId = "T0009";    //观看视频的TaskId
        String invitedId = "0";
        String fromId = (new Date()).getTime() + "";
        String fromMark = "0";
        completeTask(taskId, invitedId, fromId, fromMark, new CommonCallback<TaskResultBean>() {
            @Override
            public void onError(Exception e) {
                // Errors are only logged: there is no retry and nothing is saved.
                LogUtils.i(TAG, "onError");
                e.printStackTrace();
            }

            @Override
            public void onSuccess(TaskResultBean response) {
                LogUtils.i(TAG, "onSuccess" + response.getData());
                // Only a positive result is added to the local coin total; zero or a negative
                // value changes nothing.
                if (response.getData() > 0) {
                    UserBiz.getInstance().saveAddNum(response.getData());
                }
            }
        });

    }

    /**
     * Sends the saved member id under the key id, plus the amount and the method, as JSON numbers.
     * -1 is sent when no profile is saved.
     */
    public void withDrawCoin(int exchangeAmount, int method, CommonCallback<WithDrawCoinBean> callback) {
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        int memberId = -1;
        if (userInfo != null) {
            memberId = userInfo.getData().getMemberId();
        }
        JSONObject param = new JSONObject();
        try {
            param.put("id", memberId);
            param.put("beans", exchangeAmount);
            param.put("methods", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OkHttpUtils.postString().url("http://app-api.example/v1/Member/Withdraws")
                .content(param.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }

    /**
     * 修改密码
     */
    public void updatePwd(String params, CommonCallback<UserInfoBean> callback) {
        // The caller builds the whole JSON body; no member id is added here.
        OkHttpUtils.postString().url("http://app-api.example/v1/Member/Password")
                .content(params)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(callback);
    }
}
