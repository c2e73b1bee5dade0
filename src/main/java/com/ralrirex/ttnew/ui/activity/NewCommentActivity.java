package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.NewCommentBean;
import com.ralrirex.ttnew.biz.NewsBiz;
import com.ralrirex.ttnew.utils.AppSysDateMgr;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.GlideUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 新闻的全部评论，下拉刷新第 1 页，上拉加载下一页，没有评论时显示空布局。
 */
public class NewCommentActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.id_refresh_comment)
    SmartRefreshLayout mRefreshComment;
    @BindView(R.id.id_rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.id_ll_no_comment)
    LinearLayout mLlNoComment;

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
        mCommentAdapter = new CommonAdapter<NewCommentBean.DataBean>(this, R.layout.item_new_comment, mCommentList) {
            @Override
            protected void convert(ViewHolder holder, final NewCommentBean.DataBean bean, final int position) {
                holder.setText(R.id.id_tv_name, bean.getMemberName());
                holder.setText(R.id.id_tv_content, bean.getCommentBody());
                holder.setText(R.id.id_tv_time, AppSysDateMgr.getDurationDate(bean.getCommentTime()));
                GlideUtil.loadRoundImage(mContext, bean.getAvatar(), (ImageView) holder.getView(R.id.id_iv_icon), 100);
                holder.setText(R.id.id_tv_zan_num, bean.getUp() + "");
                ImageView ivZan = holder.getView(R.id.id_iv_zan);
                if (bean.isIsUp()) {
                    ivZan.setBackgroundResource(R.drawable.icon_comment_zaned);
                } else {
                    ivZan.setBackgroundResource(R.drawable.icon_comment_zan);
                }
                holder.getView(R.id.id_ll_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewsBiz.getInstance().zanComment(bean.getCommentId(), new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                // 点赞成功后本地加一，不重新请求
                                if (!TextUtils.isEmpty(s)) {
                                    mCommentList.get(position).setIsUp(true);
                                    mCommentList.get(position).setUp(mCommentList.get(position).getUp() + 1);
                                    mCommentAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            }
        };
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
        NewsBiz.getInstance().getCommentList(mNewsId, mPageIndex + 1, PAGE_SIZE, new CommonCallback<NewCommentBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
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
        intent.putExtra("newsId", newsId);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }
}
