/*
 * Shows daily coin income in an upper list and the entries for a chosen day in a lower one.
 * initParams asks UserBiz for the day list. Tapping a day passes its fixedId to getDetail, which
 * asks for that day's entries and replaces the lower list and its heading. Both lists are owned
 * here and handed to CommonAdapter, so each update clears or appends to the same list and then
 * notifies its adapter.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.CoinDayReportBean;
import com.ralrirex.ttnew.bean.CoinReportDetailBean;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 赚钱日报：上面按天列出金币净收入，点击某一天在下面列出当天的金币明细。
 */
public class CoinDayReportActivity extends BaseActivity {

    @BindView(R.id.id_rv_report)
    RecyclerView mRvReport;
    @BindView(R.id.id_tv_detail_date)
    TextView mTvDetailDate;
    @BindView(R.id.id_rv_detail)
    RecyclerView mRvDetail;

    private CommonAdapter mReportAdapter;
    private CommonAdapter mDetailAdapter;
    private List<CoinDayReportBean.DataBean> mReportList = new ArrayList<>();
    private List<CoinReportDetailBean.DataBean> mDetailList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_day_report;
    }

    @Override
    protected void initViews() {
        // Each day row shows fixedId as its date label and the net coin figure with a 金币 suffix,
        // so a beans value of 120 reads 120金币.
        mReportAdapter = new CommonAdapter<CoinDayReportBean.DataBean>(this, R.layout.item_coin_day_report, mReportList) {
            @Override
            protected void convert(ViewHolder holder, CoinDayReportBean.DataBean bean, int position) {
                holder.setText(R.id.id_tv_date, bean.getFixedId());
                holder.setText(R.id.id_tv_coin, bean.getBeans() + "金币");
            }
        };
        mRvReport.setAdapter(mReportAdapter);

        // Detail rows show the entry title, its coin figure with the 金币 suffix, and its time text.
        mDetailAdapter = new CommonAdapter<CoinReportDetailBean.DataBean>(this, R.layout.item_coin_report_detail, mDetailList) {
            @Override
            protected void convert(ViewHolder holder, CoinReportDetailBean.DataBean bean, int position) {
                holder.setText(R.id.id_tv_title, bean.getTitle());
                holder.setText(R.id.id_tv_coin, bean.getBeans() + "金币");
                holder.setText(R.id.id_tv_time, bean.getTime());
            }
        };
        mRvDetail.setAdapter(mDetailAdapter);
    }

    @Override
    protected void initEvents() {
        mReportAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped day's fixedId is both the request key and the text put into the
                // detail heading.
                getDetail(mReportList.get(position).getFixedId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initParams() {
        UserBiz.getInstance().getCoinDayReport(new CommonCallback<CoinDayReportBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(CoinDayReportBean bean) {
                // A null or code-false response leaves the current list untouched; errors are only
                // printed.
                if (bean != null && bean.isCode()) {
                    mReportList.clear();
                    mReportList.addAll(bean.getData());
                    mReportAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取某一天的金币明细，显示在下面的列表
     */
    private void getDetail(final String fixedId) {
        // Each response replaces the lower list, so after two quick taps it shows whichever
        // response arrives last.
        UserBiz.getInstance().getCoinDayReportDetail(fixedId, new CommonCallback<CoinReportDetailBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(CoinReportDetailBean bean) {
                // The mTvDetailDate check skips responses that arrive after unbind has set the
                // bound views to null.
                if (bean != null && bean.isCode() && mTvDetailDate != null) {
                    // fixedId is captured per request, so the heading always names the day that
                    // this response belongs to.
                    mTvDetailDate.setText(fixedId + " 金币明细");
                    mDetailList.clear();
                    mDetailList.addAll(bean.getData());
                    mDetailAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.id_rl_back)
    void OnClick(View view) {
        finish();
    }

    /**
     * Needs no extras; the day list is fetched when the screen opens.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinDayReportActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
