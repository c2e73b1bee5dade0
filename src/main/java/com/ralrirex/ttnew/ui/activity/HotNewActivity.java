/*
 * Shows hot news. initParams requests the list from NewsBiz, and a successful response replaces
 * mNewsList, which the adapter draws through three row delegates. A tap opens NewDetailActivity
 * with the item at that position. Because mNewsList starts empty, a failed or code-false first
 * response leaves the screen blank.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.adapter.NewItemFourDelagate;
import com.ralrirex.ttnew.adapter.NewItemOneDelagate;
import com.ralrirex.ttnew.adapter.NewItemThreeDelagate;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.biz.NewsBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热榜：NewsBiz.getHotNewList 的结果，用首页新闻列表的行样式显示，点击打开详情。
 */
public class HotNewActivity extends BaseActivity {

    @BindView(R.id.id_rv_hot)
    RecyclerView mRvHot;

    private MultiItemTypeAdapter mNewAdapter;
    private List<HomeNewBean.DataBean> mNewsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_new;
    }

    @Override
    protected void initViews() {
        // The three delegates give different row layouts for the same item type; which one draws a
        // given item is decided inside those delegate classes.
        mNewAdapter = new MultiItemTypeAdapter(this, mNewsList);
        mNewAdapter.addItemViewDelegate(new NewItemThreeDelagate());
        mNewAdapter.addItemViewDelegate(new NewItemFourDelagate());
        mNewAdapter.addItemViewDelegate(new NewItemOneDelagate());
        mRvHot.setAdapter(mNewAdapter);
    }

    @Override
    protected void initEvents() {
        mNewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter has no header rows, so position indexes mNewsList directly.
                NewDetailActivity.start(HotNewActivity.this, mNewsList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initParams() {
        NewsBiz.getInstance().getHotNewList(new CommonCallback<HomeNewBean>() {
            @Override
            public void onError(Exception e) {
                // Errors are only printed, and the list keeps its current contents.
                e.printStackTrace();
            }

            @Override
            public void onSuccess(HomeNewBean bean) {
                if (bean != null && bean.isCode()) {
                    mNewsList.clear();
                    mNewsList.addAll(bean.getData());
                    mNewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.id_rl_back)
    void OnClick(View view) {
        finish();
    }

    public static void start(Context context) {
        // Takes no extras; the list is loaded when the screen opens.
        context.startActivity(new Intent(context, HotNewActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pushes mToolbar below the status bar, on top of the base setup.
        mImmersionBar.titleBar(mToolbar).init();
    }
}
