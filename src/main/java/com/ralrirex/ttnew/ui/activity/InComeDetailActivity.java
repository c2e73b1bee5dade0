/*
 * Shows either today's coins or the wallet's coin balance with its cash value, chosen by the
 * isToday extra that start sets. Without the extra, the screen opens as the wallet. All figures
 * come from UserBiz.getUserInfo(). When that is null, every coin field shows 0 and the wallet's
 * cash line reads 约0.00元.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.biz.UserBiz;

import java.text.DecimalFormat;

/**
 * 我的钱包（金币余额和折合现金）或今日金币，数据取自本地存储的用户信息，未登录显示 0。
 */
public class InComeDetailActivity extends BaseActivity {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_coin_label)
    TextView mTvCoinLabel;
    @BindView(R.id.id_tv_coin)
    TextView mTvCoin;
    @BindView(R.id.id_tv_money)
    TextView mTvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {
        boolean isToday = getIntent().getBooleanExtra("isToday", false);
        UserInfoBean userInfo = UserBiz.getInstance().getUserInfo();
        if (isToday) {
            //今日金币
            mTvTitle.setText("今日金币");
            mTvCoinLabel.setText("今日金币");
            mTvCoin.setText(userInfo != null ? userInfo.getData().getTodayBeans() + "" : "0");
            // Today mode has no cash figure, so the money line is hidden.
            mTvMoney.setVisibility(View.GONE);
        } else {
            //我的钱包：金币 × 兑换比例，例如 12345 金币 × 0.0001 显示 约1.23元
            mTvTitle.setText("我的钱包");
            mTvCoinLabel.setText("金币余额");
            double money = 0;
            if (userInfo != null) {
                mTvCoin.setText(userInfo.getData().getBeans() + "");
                money = userInfo.getData().getBeans() * userInfo.getData().getRatioValue();
            } else {
                mTvCoin.setText("0");
            }
            // DecimalFormat rounds half-even, so a product of 0.125 shows as 0.12.
            mTvMoney.setText("约" + new DecimalFormat("0.00").format(money) + "元");
            // Visibility is set in both branches, so neither mode relies on the layout's default.
            mTvMoney.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.id_rl_back)
    void OnClick(View view) {
        finish();
    }

    /**
     * The boolean extra is the only input that picks the mode.
     */
    public static void start(Context context, boolean isToday) {
        Intent intent = new Intent(context, InComeDetailActivity.class);
        intent.putExtra("isToday", isToday);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
