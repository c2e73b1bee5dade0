/*
 * Pages through a news item's comments ten at a time. refreshComment always asks NewsBiz for page
 * 1 and replaces mCommentList. loadMoreComment asks for mPageIndex + 1 and appends, and mPageIndex
 * is reset only by a successful refresh. Each callback ends the matching refresh or load-more
 * animation, on error as well, so the layout does not stay in its loading state. Null checks guard
 * the bound views when responses arrive late.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.adapter.CommentAdapter;
import com.ralrirex.ttnew.bean.NewCommentBean;
import com.ralrirex.ttnew.biz.NewsBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * 新闻的全部评论，下拉刷新第 1 页，上拉加载下一页，没有评论时显示空布局。
 */
public class NewCommentActivity extends BaseActivity {
    /**
     * Sent as the page size by both refresh and load-more.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.id_refresh_comment)
    SmartRefreshLayout mRefreshComment;
    @BindView(R.id.id_rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.id_ll_no_comment)
    LinearLayout mLlNoComment;

    /**
     * Filled from the newsId extra set by start; getStringExtra gives null if the extra is absent.
     */
    private String mNewsId = "";
    /**
     * 已加载到的页码，从 1 开始
     */
    private int mPageIndex = 1;
    private CommonAdapter mCommentAdapter;
    private List<NewCommentBean.DataBean> mCommentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_comment;
    }

    @Override
    protected void initViews() {
        mCommentAdapter = new CommentAdapter(this, mCommentList);
        mRvComment.setAdapter(mCommentAdapter);
    }

    @Override
    protected void initEvents() {
        mRefreshComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshComment();
            }
        });
        mRefreshComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreComment();
            }
        });
    }

    @Override
    protected void initParams() {
        mNewsId = getIntent().getStringExtra("newsId");
        // The first load goes through the refresh path, so it also decides whether the empty
        // layout shows.
        refreshComment();
    }

    private void refreshComment() {
        NewsBiz.getInstance().getCommentList(mNewsId, 1, PAGE_SIZE, new CommonCallback<NewCommentBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if (mRefreshComment != null) {
                    mRefreshComment.finishRefresh();
                }
            }

            @Override
            public void onSuccess(NewCommentBean bean) {
                if (bean != null && bean.isCode()) {
                    // After pages 1 to 3 have loaded, a refresh resets mPageIndex to 1, so the
                    // next load-more asks for page 2. A failed refresh keeps both the list and the
                    // index.
                    mPageIndex = 1;
                    mCommentList.clear();
                    mCommentList.addAll(bean.getData());
                    mCommentAdapter.notifyDataSetChanged();
                }
                // 没有评论时显示空布局；界面关闭后控件为 null
                if (mLlNoComment != null) {
                    mLlNoComment.setVisibility(mCommentList.size() == 0 ? View.VISIBLE : View.GONE);
                }
                if (mRefreshComment != null) {
                    mRefreshComment.finishRefresh();
                }
            }
        });
    }

    private void loadMoreComment() {
        // With mPageIndex at 3 this requests page 4. mPageIndex changes only in the callback, so a
        // second pull before the first one returns asks for the same page.
        NewsBiz.getInstance().getCommentList(mNewsId, mPageIndex + 1, PAGE_SIZE, new CommonCallback<NewCommentBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Ending the load-more on error lets the user pull up again.
                if (mRefreshComment != null) {
                    mRefreshComment.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(NewCommentBean bean) {
                // 空页不前进页码，下次仍请求同一页
                if (bean != null && bean.isCode() && bean.getData().size() > 0) {
                    mPageIndex++;
                    mCommentList.addAll(bean.getData());
                    mCommentAdapter.notifyDataSetChanged();
                }
                if (mRefreshComment != null) {
                    mRefreshComment.finishLoadMore();
                }
            }
        });
    }

    @OnClick(R.id.id_rl_back)
    void OnClick(View view) {
        finish();
    }

    public static void start(Context context, String newsId) {
        Intent intent = new Intent(context, NewCommentActivity.class);
        // The id is the only extra, and initParams reads it before the first request.
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
