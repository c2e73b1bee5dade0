/*
 * Shows one category's news feed in a pull-to-refresh list, with null entries marking ad slots
 * between news items. initView builds a multi-type adapter over mNewsList, initData loads the
 * first page, and the listeners set in initEvent fetch more pages from NewsBiz. mPageIndex is the
 * paging cursor: a pull refresh resets it to empty, and each successful reply replaces it with its
 * getOther value. A refresh replaces the list contents, while load-more appends to them.
 */
package com.ralrirex.ttnew.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.adapter.NewAdDelagate;
import com.ralrirex.ttnew.adapter.NewItemFourDelagate;
import com.ralrirex.ttnew.adapter.NewItemOneDelagate;
import com.ralrirex.ttnew.adapter.NewItemThreeDelagate;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.biz.NewsBiz;
import com.ralrirex.ttnew.ui.activity.NewDetailActivity;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends LazyFragment {

    private static final String TAG = "NewsFragment";
    /**
     * Shares mNewsList with this fragment. The code only edits that list in place and then
     * notifies, so the list object itself must never be replaced.
     */
    private MultiItemTypeAdapter mNewAdapter ;
    /**
     * The no-argument constructor keeps category 1. The system re-creates fragments through that
     * constructor; the id is then read back from the arguments in initView.
     */
    private int mCategoryId = 1;
    @BindView(R.id.id_refrsh_news)
    SmartRefreshLayout mRefreshNews;
    @BindView(R.id.id_rv_news)
    RecyclerView mRvNews;
    @BindView(R.id.id_rl_loading)
    RelativeLayout mRlLoading;

    /**
     * Empty at start and after a pull refresh. Otherwise it holds the getOther value of the last
     * successful reply, which is sent with the next request.
     */
    private String mPageIndex = "";

    /**
     * May contain null elements; each null is an ad slot, not a news item.
     */
    private List<HomeNewBean.DataBean> mNewsList = new ArrayList<>();

    public NewsFragment() {
    }

    /**
     * The id goes into the field for immediate use and into the arguments so it survives
     * re-creation through the no-argument constructor.
     */
    public NewsFragment(int categoryId) {
        mCategoryId = categoryId;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        setArguments(args);
    }

    public static NewsFragment getInstance(int categoryId){
        return new NewsFragment(categoryId);
    }


    @Override
    protected void initData() {
        refreshNews();
    }

    @Override
    protected void initView(View view) {
        // A stored argument takes priority; if the key is missing, getInt falls back to the
        // current field value.
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt("categoryId", mCategoryId);
        }
        mNewAdapter = new MultiItemTypeAdapter(mContext,mNewsList);
        mNewAdapter.addItemViewDelegate(new NewItemThreeDelagate());
        mNewAdapter.addItemViewDelegate(new NewItemFourDelagate());
        mNewAdapter.addItemViewDelegate(new NewItemOneDelagate());
        mNewAdapter.addItemViewDelegate(new NewAdDelagate(mContext));
        mRvNews.setAdapter(mNewAdapter);
        mNewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a null entry, which is an ad slot, opens nothing and logs no event.
                if(mNewsList.get(position) !=  null){
                    NewDetailActivity.start(mContext,mNewsList.get(position));
                    // Logs the item's newsId as the label of the news event.
                    MobclickAgent.onEvent(mContext, "EVENT_NEW", mNewsList.get(position).getNewsId());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initEvent() {
        // A load-more starts the next news page and a list-ad load side by side; nothing here
        // waits for one before the other.
        mRefreshNews.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreNews();
                CsjAdBiz.getInstance(mContext).loadListAd();
            }
        });
        mRefreshNews.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the cursor before the call makes a pull refresh start again from the
                // first page. initData relies on the initial empty value in the same way.
                mPageIndex = "";
                refreshNews();
            }
        });
    }

    /**
     * On a non-null reply whose isCode() is true, replaces the whole list and stores the new
     * cursor. On an error, a null reply or a rejected reply, the old list stays. In every case it
     * ends the refresh animation and hides the loading overlay; both views are null-checked
     * because the reply can arrive after they are unbound.
     */
    private void refreshNews(){
        NewsBiz.getInstance().getNewsByCategoryId(mCategoryId,mPageIndex, new CommonCallback<HomeNewBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if(mRefreshNews != null){
                    mRefreshNews.finishRefresh();
                }
                if(mRlLoading != null){
                    mRlLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(HomeNewBean newBean) {
                if(newBean != null ){
                    if(newBean.isCode()){
                        List<HomeNewBean.DataBean> lists = new ArrayList<>();
                        // every fifth slot (except the first) stays empty as an ad placeholder
                        int index = 0;
                        // Slot 0 holds an item, and one item is consumed per non-placeholder slot,
                        // until every item is placed. For example, 20 items give 24 slots with
                        // nulls at 5, 10, 15 and 20, and 5 items give 5 slots with none.
                        for (int i = 0; index < newBean.getData().size(); i++){
                            if(i ==  0 || i%5 != 0){
                                lists.add(newBean.getData().get(index));
                                index++;
                            } else {
                                lists.add(null);
                            }
                        }
                        mNewsList.clear();
                        mNewsList.addAll(lists);
                        mNewAdapter.notifyDataSetChanged();
                        // The cursor advances only after a page has been accepted, so later
                        // load-more calls continue from the page just shown.
                        mPageIndex = newBean.getOther();
                    }

                }
                if(mRefreshNews != null){
                    mRefreshNews.finishRefresh();
                }
                if(mRlLoading != null){
                    mRlLoading.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Appends the next page to the list. On an error or a rejected reply, the list and the cursor
     * stay as they were, so the next load-more asks for the same page again. Only the load-more
     * animation is ended; the loading overlay is not touched.
     */
    private void loadMoreNews(){
        NewsBiz.getInstance().getNewsByCategoryId(mCategoryId,mPageIndex, new CommonCallback<HomeNewBean>() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if(mRefreshNews != null){
                    mRefreshNews.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(HomeNewBean newBean) {
                // Requires getData() to be non-null whenever isCode() is true, because the loop
                // below reads its size.
                if(newBean != null && newBean.isCode() ){
                    List<HomeNewBean.DataBean> lists = new ArrayList<>();
                    // every fifth slot stays empty as an ad placeholder
                    int index = 0;
                    // Here slot 0 is also a placeholder, so each appended page begins with an ad
                    // slot after the previous page's last item. Items fill the other slots until
                    // every one is placed. For example, 16 items give 20 slots with nulls at 0, 5,
                    // 10 and 15, and 5 items give 7 slots with nulls at 0 and 5.
                    for (int i = 0; index < newBean.getData().size(); i++){
                        if(i%5 != 0){
                            lists.add(newBean.getData().get(index));
                            index++;
                        } else {
                            lists.add(null);
                        }
                    }

                    // Notifies a change to the whole data set rather than to the appended range,
                    // so every visible row is bound again.
                    mNewsList.addAll(lists);
                    mNewAdapter.notifyDataSetChanged();
                    mPageIndex = newBean.getOther();
                }
                if(mRefreshNews != null){
                    mRefreshNews.finishLoadMore();
                }
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.frag_news;
    }
}
