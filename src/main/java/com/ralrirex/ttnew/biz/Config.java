/*
 * Gathers the app's constants in one place: preference key names, event names, task type and task
 * code strings, server URLs, withdrawal type numbers and ad slot ids. AppBiz reads DEVICE_TYPE for
 * the source bean and URL_CHEACK_UPDATE for the update check. The class holds no state beyond
 * these final values.
 */
package com.ralrirex.ttnew.biz;

public class Config {

    public static final int MARK_ID = 1;

    public static final String DEVICE_TYPE = "android"; //用户来源 设备类型

    //Cache 保存到SP
    public static final String SPF_PRIVACY ="spf_privacy";//隐私协议
    /**
     * Key values repeat their constant names exactly, apart from SPF_PRIVACY above, which is lower
     * case. Changing a value would leave data saved under the old key unread.
     */
    public static final String SPF_USER_IFNO = "SPF_USER_IFNO";//用户信息
    public static final String SPF_USER_TOKEN = "SPF_USER_TOKEN";//用户Token
    public static final String SPF_USER_TOKEN_KEY = "SPF_USER_TOKEN_KEY";//用户Token-Key
    public static final String SPF_MY_CATEGORY = "SPF_MY_CATEGORY";//新闻:我的分类
    public static final String SPF_ADD_CATEGORY = "SPF_ADD_CATEGORY";//新闻:添加的分类
    public static final String SPF_USER_COLLECT_NEW = "SPF_USER_COLLECT_NEW";//用户收藏新闻
    public static final String SPF_USER_EXIT = "SPF_USER_EXIT";//用户是否曾经点击了推出
    public static final String SPF_NEW_PROGRESS = "SPF_NEW_PROGRESS";//新手阅读进度
    public static final String SPF_NEWS_HISTORICAL_SEARCH = "SPF_NEWS_HISTORICAL_SEARCH";//新闻:历史搜索
    public static final String SPF_CAN_REWARD_VIDEO = "SPF_CAN_REWARD_VIDEO";//能否观看激励视频


    public static final String SPF_REWARD_TIME = "SPF_REWARD_TIME";//每次广告完毕后 存储一个时间戳





    //Event
    public static final String EVENT_HOME = "EVENT_HOME";//通用主页面广播 事件
    public static final String EVENT_ME = "EVENT_ME";//刷新我的页面 事件
    public static final String EVENT_TASK = "EVENT_TASK";//通用我的任务 事件
    public static final String EVENT_NEW = "EVENT_NEW";//我的页面 - 新闻
    public static final String EVENT_NEW_DETAIL = "EVENT_NEW_DETAIL";//我的页面 - 新闻详情


    public static final String SPF_USER_FOOTER_TIP = "SPF_USER_FOOTER_TIP";//新闻:个人详情 脚步提示


    /**
     * Type codes are strings, not ints, so compare them with equals.
     */
    public static final String TASK_TYPE_DAILY = "2";//每日任务
    public static final String TASK_TYPE_NEW = "1";//新手任务

    /**
     * Each task code is a distinct T-prefixed string. They are declared out of numeric order, so
     * look one up by value rather than by position.
     */
    public static final String TASK_NEW_USER = "T0001";//新人任务
    public static final String TASK_NEW_VIEW_VIDEO = "T0002";//新手 观看视频
    public static final String TASK_SIGN_ID = "T0005";//每日签到
    public static final String TASK_VIEW_VIDEO_ID = "T0008";//每日 观看视频
    public static final String TASK_READ_NEW_ID = "T0007";//每日 阅读资讯
    public static final String TASK_SHARE_ID = "T0010";//每日 分享有礼
    public static final String TASK_BIND_ALIPAY_ID = "T0004";//绑定支付宝账号

    public static final String SPF_SIGN_COUNT = "SPF_SIGN_COUNT"; //记录签到次数
    public static final String SPF_OLD_USER_REWARD_DIALOG = "SPF_OLD_USER_REWARD_DIALOG"; //老用户 奖励对话框是否展示过
    public static final String SPF_ADD_COIN = "SPF_ADD_COIN"; //今日金币


    /**
     * The same string as URL_CATEGORY_LIST; changing one does not change the other.
     */
    public static final String URL_NEWS_BASE = "http://api.newsapp.example/v1/";//Api新闻...

    public static final String URL_COMPLETE_TASK = "http://api.newsapp.example/v1/Task/";//领取金币任务

    public static final String URL_SHARE = "http://m.newsapp.example/details/";//分享链接

    public static final String URL_WITHDRAW = "http://api.newsapp.example/v1/Member/Withdraws";//提现

    /**
     * Ends with token=, so callers append the token value directly; URL_TODAY_WATCH below works
     * the same way.
     */
    public static final String URL_TODAY_READ = "http://m.newsapp.example/readincome?token=";//阅读详情 url

    public static final String URL_TODAY_WATCH = "http://m.newsapp.example/watchincome?token=";//观看详情 url


    public static final String URL_NEW_DETAIL= "http://m.newsapp.example/infodetails/";//新闻详情...

    public static final String URL_LOGIN = "http://api.newsapp.example/v1/Member/";//登录...

    public static final String URL_TASK_DAILY = "http://api.newsapp.example/v1/Task/Dailies";//获取每日任务

    public static final String URL_SIGN_TASK = "http://api.newsapp.example/v1/Task/Weeks";//签到任务

    public static final String URL_COIN_DAY_REPORT = "http://api.newsapp.example/v1/Task/Fixeds";//定时获取每日报告

    /**
     * AppBiz.checkUpdate appends the channel meta-data value straight after the trailing slash.
     */
    public static final String URL_CHEACK_UPDATE = "http://api.newsapp.example/v1/Version/";//检查更新

    public static final String URL_NEW_USER_TASK = "http://api.newsapp.example/v1/Task/Novice";//获取新手任务

    public static final String URL_CATEGORY_LIST = "http://api.newsapp.example/v1/";//获取新闻分类

    public static final String URL_ZAN_COMMENT = "http://api.newsapp.example/v1/Comment/"; //新闻 赞评价

    public static final String URL_EXIT_LOGIN = "http://api.newsapp.example/v1/Account/Exit";//注销

    public static final String URL_SEND_COMMENT = "http://api.newsapp.example/v1/News/";  //发送评价

    public static final String URL_MOBILE_LOGIN = "http://api.newsapp.example/v1/Account/Login";//登录

    public static final String URL_REGISTER = "http://api.newsapp.example/v1/Account/Register";//注册

    public static final String URL_UPDATE_PWD = "http://api.newsapp.example/v1/Member/Password";//修改密码


    /**
     * Plain int codes; only 1 and 2 are defined, one per payout channel.
     */
    public static final int WITHDRAW_TYPE_WECHAT = 1; //提现 微信
    public static final int WITHDRAW_TYPE_ALIPAY = 2; //提现 支付宝



    //穿山甲广告id
    public static final String CSJ_SPLASH_AD_ID = "YOUR_CSJ_SPLASH_AD_ID"; //开屏广告Id
    public static final String CSJ_REWARD_AD_ID = "YOUR_CSJ_REWARD_AD_ID";//激励视频广告id
    public static final String CSJ_FEED_MARQUEE_AD_ID = "YOUR_CSJ_FEED_MARQUEE_AD_ID";//内存穿插广告id

    /**
     * Holds five ids; the trailing comma after the last one is allowed by Java and adds no
     * element.
     */
    public static final String[] CSJ_FEED_AD_ID = { //内存穿插广告id 滚动
            "YOUR_CSJ_FEED_AD_ID_1",
            "YOUR_CSJ_FEED_AD_ID_2",
            "YOUR_CSJ_FEED_AD_ID_3",
            "YOUR_CSJ_FEED_AD_ID_4",
            "YOUR_CSJ_FEED_AD_ID_5",
    };

    public static final String CSJ_DIALOG_AD_ID = "YOUR_CSJ_DIALOG_AD_ID";//弹窗广告

    public static final String APP_CODE = "APP01";
}
