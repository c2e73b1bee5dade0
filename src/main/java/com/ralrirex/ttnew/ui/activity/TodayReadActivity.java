/*
 * Loads a web page in an X5WebView from the URL passed as the url extra. It appends the user's
 * token and member ID to that URL and sends source and authorization headers with the request. The
 * title is chosen by matching the passed URL against two known addresses.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.bean.UserTokenBean;
import com.ralrirex.ttnew.biz.AppBiz;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.X5WebView;
import com.ralrirex.ttnew.weight.WebProgress;

import java.util.HashMap;
import java.util.Map;

public class TodayReadActivity extends BaseActivity {

    public static final String ARG_URL = "arg_url";
    private static final String TAG = "TodayReadActivity";

    @BindView(R.id.id_wb_browser)
    X5WebView mWebView;
    @BindView(R.id.progress)
    WebProgress mWebProgress;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;

    String mUrl = "http://m.dailynews.example/readincome?token=";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_read;
    }

    @Override
    protected void initParams() {

        // start puts the address under this key, and it replaces the default above.
        mUrl = getIntent().getStringExtra("url");

        Map<String, String> header = new HashMap<>();
        // The source header is the app's source info serialized to JSON, and Authorization is the
        // current token; both go with the load request.
        header.put("source", GsonUtil.toJson(AppBiz.getInstance().getSourceBean()));
        header.put("Authorization", UserBiz.getInstance().getToken());

        String tokenJson = SPUtils.getInstance().getString("SPF_USER_TOKEN", "");
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        // Nothing loads unless both a stored token JSON and user info exist; otherwise the web
        // view stays blank.
        if (!TextUtils.isEmpty(tokenJson) && userInfo != null) {
            UserTokenBean userTokenBean = GsonUtil.json2Bean(tokenJson, UserTokenBean.class);
            // The passed URL must end in token= for this to form a query: a base ending in token=,
            // with token abc and member 42, becomes that base followed by abc&id=42.
            mWebView.loadUrl(mUrl + userTokenBean.getData().getToken() + "&id="+userInfo.getData().getMemberId(), header);
        }

        // mUrl is not changed by the load above, so it is compared as passed; any other address
        // keeps the layout's default title.
        if (mUrl.equals("http://m.dailynews.example/readincome?token=")) {
            mTvTitle.setText("今日阅读");
        } else if (mUrl.equals("http://m.dailynews.example/watchincome?token=")) {
            mTvTitle.setText("今日观看");
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();//设置Toolbar.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, TodayReadActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
