/*
 * Lists the news the user has collected. initParams reads the JSON list saved under
 * SPF_USER_COLLECT_NEW, fills mCollectList, which backs the adapter, and writes a count line with
 * the number coloured green. Rows show only the title, and a tap opens NewDetailActivity with the
 * stored item. Nothing here reloads the list after initParams.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：NewDetailActivity 存在 SPF_USER_COLLECT_NEW 下的新闻列表和篇数。
 */
public class CollectNewActivity extends BaseActivity {
    @BindView(R.id.id_rv_collect)
    RecyclerView mRvCollect;
    @BindView(R.id.id_tv_num)
    TextView mTvNum;

    private CommonAdapter mAdapter;

    private List<HomeNewBean.DataBean> mCollectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_new;
    }

    @Override
    protected void initViews() {
        // Reuses the footer list's row layout and fills only its title view.
        mAdapter = new CommonAdapter<HomeNewBean.DataBean>(this, R.layout.item_my_footer_new, mCollectList) {
            @Override
            protected void convert(ViewHolder holder, HomeNewBean.DataBean bean, int position) {
                holder.setText(R.id.id_tv_title, bean.getNewsTitle());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Passes the stored bean itself rather than fetching the item again.
                NewDetailActivity.start(CollectNewActivity.this, mCollectList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvCollect.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {
        String collect = SPUtils.getInstance().getString("SPF_USER_COLLECT_NEW", "");
        // When nothing is stored, the list stays empty and mTvNum keeps whatever text the layout
        // gives it.
        if (!TextUtils.isEmpty(collect)) {
            List<HomeNewBean.DataBean> dataBeanList = GsonUtil.json2List(collect, new
                    TypeToken<List<HomeNewBean.DataBean>>() {
                    });
            mCollectList.addAll(dataBeanList);
            mAdapter.notifyDataSetChanged();
            // 例如 "您收藏了12篇文章"，篇数标成绿色
            String s = "您收藏了" + (mCollectList.size()) + "篇文章";
            SpannableString builder = new SpannableString(s);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#2CAF6E"));
            // The span runs from just after 了 up to 篇, so it covers only the digits: for 您收藏了12篇文章
            // that is indices 4 to 6, end exclusive.
            builder.setSpan(greenSpan, s.indexOf("了") + 1, s.indexOf("篇"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvNum.setText(builder);
        }
    }

    @OnClick(R.id.id_rl_back)
    void OnClick(View view) {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectNewActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
