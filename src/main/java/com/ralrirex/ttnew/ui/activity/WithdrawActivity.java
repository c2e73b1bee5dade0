/*
 * Lets the user pick a cash tier and a payout channel, then spend coins on a withdrawal. initViews
 * builds a three-column grid over mPriceList and selects WeChat. initParams then adds the six
 * tiers and shows the cached coin balance. initEvents makes a tapped tier the only selected one
 * and sets mNeedCoin to its price times 10000. The withdraw button checks a stored sign-in count
 * and the balance, then sends the request; on success, mHandler waits half a second, shows a
 * confirmation dialog and refreshes the cached profile.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.UserInfoBean;
import com.ralrirex.ttnew.bean.WithDrawCoinBean;
import com.ralrirex.ttnew.bean.WithDrawPriceBean;
import com.ralrirex.ttnew.biz.Config;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.ralrirex.ttnew.weight.LoadingDialog;
import com.ralrirex.ttnew.weight.WithdrawOkDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.id_rv_price)
    RecyclerView mRvPrice;
    /**
     * Adapter over mPriceList itself, so changes to the list appear after notifyDataSetChanged.
     */
    private CommonAdapter mAdapter;
    /**
     * Tiers in yuan. Index 0 is the sign-in tier drawn with the five-day layout, and exactly one
     * entry is selected: the first one at start, then the last one tapped.
     */
    private List<WithDrawPriceBean> mPriceList = new ArrayList<>();
    /**
     * 支付宝按钮
     */
    @BindView(R.id.id_rl_alipay)
    RelativeLayout mRlAlipay;
    /**
     * 微信按钮
     */
    @BindView(R.id.id_rl_wx)
    RelativeLayout mRlWx;
    /**
     * 提取现金的余额
     */
    @BindView(R.id.id_tv_about)
    TextView mTvAbout;
    /**
     * 我的金币
     */
    @BindView(R.id.id_tv_my_coin)
    TextView mMyCoin;
    /**
     * 微信选择图标
     */
    @BindView(R.id.id_iv_wx_select)
    ImageView mIvWxSelect;
    /**
     * 支付宝选择图标
     */
    @BindView(R.id.id_iv_alipay_select)
    ImageView mIvAlipaySelect;
    /**
     * 需要金币
     */
    @BindView(R.id.id_tv_need_coin)
    TextView mTvNeedCoin;
    /**
     * Coins the chosen tier costs, price × 10000; the starting 50000 matches the first tier of 5
     * yuan.
     */
    private int mNeedCoin = 50000;
    /**
     * 当前我的信息
     */
    private UserInfoBean mUserInfoBean;
    /**
     * 提现方式
     */
    private int mWithDrawType = Config.WITHDRAW_TYPE_WECHAT;
    /**
     * Shown while a withdrawal request is in flight; dismissed on failure, or by mHandler on
     * success.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initParams() {
        mPriceList.add(new WithDrawPriceBean(5, "连续签到5天", "", true));

        mPriceList.add(new WithDrawPriceBean(10, "无门槛提现", "", false));
        mPriceList.add(new WithDrawPriceBean(20, "无门槛提现", "", false));
        mPriceList.add(new WithDrawPriceBean(30, "无门槛提现", "", false));
        mPriceList.add(new WithDrawPriceBean(100, "无门槛提现", "", false));
        mPriceList.add(new WithDrawPriceBean(200, "无门槛提现", "", false));
        // Relies on initViews having already created mAdapter. The adapter holds mPriceList, so a
        // notify is enough to show the new rows.
        mAdapter.notifyDataSetChanged();

        refreshUserInfo();
    }

    /**
     * Shows the cached balance and its cash estimate, beans times ratio to two decimals, so 3
     * beans at a ratio of 0.5 read 约1.50元. With no cache it shows 0 and hides the estimate. Either
     * way it sets the needed coins from the first tier: 5 × 10000 = 50000.
     */
    private void refreshUserInfo() {
        mUserInfoBean = UserBiz.getInstance().getUserInfo();
        if (mUserInfoBean != null) {
            mMyCoin.setText(mUserInfoBean.getData().getBeans() + "");
            mTvAbout.setText("约" + String.format("%.2f", mUserInfoBean.getData().getBeans() * mUserInfoBean.getData().getRatioValue()) + "元");
            mTvAbout.setVisibility(View.VISIBLE);
        } else {
            mMyCoin.setText("0");
            mTvAbout.setVisibility(View.GONE);
        }
        mTvNeedCoin.setText((int) (mPriceList.get(0).getPrice() * 10000) + "");
        mNeedCoin = (int) (mPriceList.get(0).getPrice() * 10000);
    }

    @Override
    protected void initViews() {
        mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        // Three columns lay the six tiers out in two rows.
        mRvPrice.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CommonAdapter<WithDrawPriceBean>(this, R.layout.item_withdraw_price, mPriceList) {
            @Override
            protected void convert(ViewHolder holder, WithDrawPriceBean item, int position) {
                holder.setText(R.id.id_tv_price, item.getPrice() + "元");
                TextView tvInfo = holder.getView(R.id.id_tv_info);
                tvInfo.setText(item.getInfo());
                LinearLayout llFive = holder.getView(R.id.id_ll_sign_five);
                // Position 0 swaps the info text for the sign-in layout, matching the first tier
                // added in initParams.
                if (position == 0) {
                    //设置为连续5天签到
                    tvInfo.setVisibility(View.GONE);
                    llFive.setVisibility(View.VISIBLE);
                } else {
                    //设置为正常无门槛
                    tvInfo.setVisibility(View.VISIBLE);
                    llFive.setVisibility(View.GONE);
                }

                TextView tagItem = holder.getView(R.id.id_tv_righttag);
                // Every tier in initParams has an empty tag, so the tag stays hidden for the
                // current list.
                if (!TextUtils.isEmpty(item.getRightTagInfo())) {
                    tagItem.setVisibility(View.VISIBLE);
                    tagItem.setText(item.getRightTagInfo());
                } else {
                    tagItem.setVisibility(View.GONE);
                }
                ImageView imageView = holder.getView(R.id.id_iv_select);
                // Selection shows through both the item's selected state and the check icon.
                if (item.isSelect()) {
                    holder.itemView.setSelected(true);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.setSelected(false);
                    imageView.setVisibility(View.GONE);
                }
            }
        };
        mRvPrice.setAdapter(mAdapter);

        selectWx();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clearing every other entry keeps a single selected tier, and the full notify
                // redraws both the old and the new one.
                for (int i = 0; i < mPriceList.size(); i++) {
                    WithDrawPriceBean bean = mPriceList.get(i);
                    if (i == position) {
                        bean.setSelect(true);
                    } else {
                        bean.setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                //刷新需要的提现金币
                mTvNeedCoin.setText((int) (mPriceList.get(position).getPrice() * 10000) + "");
                mNeedCoin = (int) (mPriceList.get(position).getPrice() * 10000);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Handles the two channel rows and the withdraw button. The withdraw path checks sign-ins
     * first, then the balance, and sends a request only when both pass.
     */
    @OnClick({R.id.id_rl_alipay, R.id.id_rl_wx, R.id.id_ct_withdraw})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_alipay:  //支付宝
                selectAlipay();
                // Channel code sent with the request. mWithDrawType starts at WeChat to match
                // selectWx in initViews.
                mWithDrawType = Config.WITHDRAW_TYPE_ALIPAY;
                break;
            case R.id.id_rl_wx:      //微信
                selectWx();
                mWithDrawType = Config.WITHDRAW_TYPE_WECHAT;
                break;
            case R.id.id_ct_withdraw:
                //检测签到次数和金币
                if (SPUtils.getInstance().getInt("SPF_SIGN_COUNT", 0) < 5) {
                    ToastUtils.showShort("签到次数不够！快去签到吧");
                } else {
                    // With no cached profile the screen shows 0 coins, which no tier reaches.
                    if (mUserInfoBean == null || mUserInfoBean.getData().getBeans() < mNeedCoin) {
                        ToastUtils.showShort("提现金额不足！");
                    } else {
                        // The loading dialog stays up until a callback ends it; on success,
                        // mHandler dismisses it.
                        mLoadingDialog.show();
                        UserBiz.getInstance().withDrawCoin(mNeedCoin, mWithDrawType, new CommonCallback<WithDrawCoinBean>() {
                            @Override
                            public void onSuccess(WithDrawCoinBean bean) {

                                if (bean != null && bean.isCode()) {
                                    // Success is announced after a 500 ms delay through message 1;
                                    // handleMessage does not look at the message.
                                    mHandler.sendEmptyMessageDelayed(1, 500);
                                } else {
                                    ToastUtils.showShort(bean == null ? "网络连接异常！" : bean.getMessage().toString());
                                    mLoadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                ToastUtils.showShort("网络连接异常！");
                                mLoadingDialog.dismiss();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so its messages run there and may update
     * views. The member id it sends comes from mUserInfoBean, which the withdraw path checked
     * before sending.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mLoadingDialog.dismiss();
            //提现成功
            WithdrawOkDialog dialog = new WithdrawOkDialog(WithdrawActivity.this);
            dialog.show();

            //重新请求下数据
            UserBiz.getInstance().getUserInfo(new CommonCallback<UserInfoBean>() {
                @Override
                public void onSuccess(UserInfoBean bean) {

                    if (bean != null && bean.isCode()) {
                        UserBiz.getInstance().savaUserInfo(bean);
                    }
                    // The screen is redrawn from the cache whether or not the re-fetch worked, so
                    // the needed coins return to the first tier in both cases.
                    refreshUserInfo();
                }

                @Override
                public void onError(Exception e) {
                    refreshUserInfo();
                }
            }, mUserInfoBean.getData().getMemberId() + "");

        }
    };

    /**
     * Marks WeChat's row selected and shows its check icon, clearing Alipay's; callers set
     * mWithDrawType themselves.
     */
    private void selectWx() {
        mRlWx.setSelected(true);
        mRlAlipay.setSelected(false);
        mIvAlipaySelect.setVisibility(View.GONE);
        mIvWxSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of selectWx for the Alipay row.
     */
    private void selectAlipay() {
        mRlWx.setSelected(false);
        mRlAlipay.setSelected(true);
        mIvAlipaySelect.setVisibility(View.VISIBLE);
        mIvWxSelect.setVisibility(View.GONE);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }

    /**
     * Opens the withdrawal screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        context.startActivity(starter);
    }
}
