/*
 * Searches news by keyword and keeps a search history. The history is stored in SPUtils under
 * SPF_NEWS_HISTORICAL_SEARCH as one comma-separated string and is mirrored in mHistoryList, so
 * each change rewrites both. A search tap or a history tap sets mKey and calls refreshNews, which
 * asks SearchBiz for the first page and replaces mNewsList; load-more sends the page index from
 * the last response and appends. Each successful result shows the result list and hides the
 * history and no-data views. A refresh whose response is null or not isCode shows only the no-data
 * view.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.adapter.SearchNewItemFourDelagate;
import com.ralrirex.ttnew.adapter.SearchNewItemOneDelagate;
import com.ralrirex.ttnew.adapter.SearchNewItemThreeDelagate;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.bean.SearchNewBean;
import com.ralrirex.ttnew.biz.SearchBiz;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.KeyboardUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchNewActivity extends BaseActivity {

    private static final String TAG = "SearchNewActivity";
    @BindView(R.id.id_et_key)
    EditText mEtKey;
    @BindView(R.id.id_tv_search)
    TextView mTvSearch;
    @BindView(R.id.id_rv_news)
    RecyclerView mRvNews;
    @BindView(R.id.id_ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.id_rv_search_history)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.id_refresh_search)
    SmartRefreshLayout mSrfRefreshSearch;
    @BindView(R.id.id_rl_no_data)
    RelativeLayout mRlNoData;

    /**
     * Empty asks SearchBiz for the first page; each successful response replaces it with
     * getOther(), which the next load-more sends.
     */
    private String mPageIndex = "";
    /**
     * Changed only in place and followed by notifyDataSetChanged: a refresh clears then refills
     * it, and a load-more appends to it.
     */
    private List<SearchNewBean.DataBean> mNewsList = new ArrayList<>();
    /**
     * Holds the same entries in the same order as the stored history string, newest key first.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private MultiItemTypeAdapter mNewAdapter;
    private CommonAdapter mHistoryAdapter;
    /**
     * The keyword behind the current results; load-more reuses it, and both fetch methods show a
     * hint toast instead of searching when it is empty.
     */
    private String mKey = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }

    @Override
    protected void initViews() {
        // Three delegates are registered so rows can take different layouts, and the adapter picks
        // one for each item.
        mNewAdapter = new MultiItemTypeAdapter(this, mNewsList);
        mNewAdapter.addItemViewDelegate(new SearchNewItemThreeDelagate());
        mNewAdapter.addItemViewDelegate(new SearchNewItemFourDelagate());
        mNewAdapter.addItemViewDelegate(new SearchNewItemOneDelagate());
        mRvNews.setAdapter(mNewAdapter);

        mHistoryAdapter = new CommonAdapter<String>(this, R.layout.item_search_history, mHistoryList) {

            @Override
            protected void convert(ViewHolder holder, String data, final int position) {
                holder.setText(R.id.id_tv_history_name, data);
                ImageView iv = holder.getView(R.id.id_iv_history_delete);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After the removal, the stored string is rebuilt from the remaining
                        // entries, each followed by a comma: ["a","b"] becomes "a,b,", and an
                        // empty list stores nothing that initParams would split.
                        mHistoryList.remove(position);
                        mHistoryAdapter.notifyDataSetChanged();
                        String historys = "";
                        for (int i = 0; i < mHistoryList.size(); i++) {
                            historys = historys + mHistoryList.get(i) + ",";
                        }

                        SPUtils.getInstance().put("SPF_NEWS_HISTORICAL_SEARCH", historys);
                        checkHistoryLayout();
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an entry runs it again as a new search from the first page, with
                        // the cursor at the end of the text and the history order unchanged.
                        mEtKey.setText(mHistoryList.get(position));
                        mEtKey.setSelection(mHistoryList.get(position).length());
                        mKey = mHistoryList.get(position);
                        mPageIndex = "";
                        refreshNews();
                    }
                });
            }
        };

        mRvSearchHistory.setAdapter(mHistoryAdapter);

        mHistoryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SearchNewBean.DataBean dataBean = mNewsList.get(position);
                SearchNewBean.DataBean.EntityBean entity = dataBean.getEntity();
                NewDetailActivity.start(SearchNewActivity.this, new HomeNewBean.DataBean(
                        entity.getNewsId(), entity.getCategoryId(), entity.getCategoryName(), entity.getNewsTitle(),
                        entity.getSource(), entity.getAuthor(), entity.getCurl(), entity.getImg(), entity.getImagePath(),
                        entity.getDisplayType(), entity.getIsHot(), entity.getAccessCount(), entity.getPushTime()
                ));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initEvents() {
        // Load-more continues from mPageIndex; pull-to-refresh resets it first, and refreshNews
        // resets it as well.
        mSrfRefreshSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreNews();
            }
        });

        mSrfRefreshSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageIndex = "";
                refreshNews();
            }
        });

        // Each result is copied field by field into a HomeNewBean.DataBean, the type
        // NewDetailActivity.start takes, so search hits open in the same detail screen.
        mNewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SearchNewBean.DataBean dataBean = mNewsList.get(position);
                SearchNewBean.DataBean.EntityBean entity = dataBean.getEntity();
                NewDetailActivity.start(SearchNewActivity.this, new HomeNewBean.DataBean(
                        entity.getNewsId(), entity.getCategoryId(), entity.getCategoryName(), entity.getNewsTitle(),
                        entity.getSource(), entity.getAuthor(), entity.getCurl(), entity.getImg(), entity.getImagePath(),
                        entity.getDisplayType(), entity.getIsHot(), entity.getAccessCount(), entity.getPushTime()
                ));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initParams() {
        // split drops the trailing empty piece, so a stored "a,b," loads as ["a","b"], and an
        // empty store adds nothing. mHistoryAdapter must already exist from initViews.
        String historySearch = SPUtils.getInstance().getString("SPF_NEWS_HISTORICAL_SEARCH", "");
        if (!TextUtils.isEmpty(historySearch)) {
            mHistoryList.addAll(Arrays.asList(historySearch.split(",")));
        }
        mHistoryAdapter.notifyDataSetChanged();
        checkHistoryLayout();
    }

    private void checkHistoryLayout() {
        // The history section shows only while there is at least one entry.
        if (mHistoryList.size() <= 0) {
            mLlHistory.setVisibility(View.GONE);
        } else {
            mLlHistory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.id_rl_back, R.id.id_tv_clear_history, R.id.id_tv_search})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_back:
                finish();
                break;
            case R.id.id_tv_clear_history:
                // Clearing empties the stored string, the list and the adapter together, then
                // hides the section directly.
                SPUtils.getInstance().put("SPF_NEWS_HISTORICAL_SEARCH", "");
                mHistoryList.clear();
                mHistoryAdapter.notifyDataSetChanged();
                mLlHistory.setVisibility(View.GONE);
                break;
            case R.id.id_tv_search:
                // The key is trimmed, so input made only of spaces counts as empty and gets the
                // hint toast.
                mKey = mEtKey.getText().toString().trim();
                if (!TextUtils.isEmpty(mKey)) {
                    String historicalSearch = SPUtils.getInstance().getString("SPF_NEWS_HISTORICAL_SEARCH", "");
                    // The check looks for the key as a whole entry, so a key that is only part of
                    // a longer entry is still added.
                    if (!mHistoryList.contains(mKey)) {
                        // New keys go to the front. With stored "b," a search for "a" stores
                        // "a,b,". With nothing stored it stores "a,". mHistoryList takes the key
                        // too, so a later removal rebuilds the stored string with it.
                        StringBuilder stringBuilder = new StringBuilder(mKey).append("," + historicalSearch);
                        SPUtils.getInstance().put("SPF_NEWS_HISTORICAL_SEARCH", stringBuilder.toString());
                        mHistoryList.add(0, mKey);
                        mHistoryAdapter.notifyDataSetChanged();
                    }
                    // Runs for new and repeated keys alike; refreshNews starts again from the
                    // first page.
                    refreshNews();
                } else {
                    ToastUtils.showShort(R.string.null_search_hint);
                }
                break;
            default:
                break;
        }
    }

    private void loadMoreNews() {
        if (!TextUtils.isEmpty(mKey)) {
            // On a null or not-isCode response nothing is appended and the index stays the same,
            // so the next load-more asks for the same page again.
            SearchBiz.getInstance().search(mKey, mPageIndex, new CommonCallback<SearchNewBean>() {
                @Override
                public void onError(Exception e) {
                    if (mSrfRefreshSearch != null) {
                        mSrfRefreshSearch.finishLoadMore();
                    }
                }

                @Override
                public void onSuccess(SearchNewBean searchNewBean) {
                    if (searchNewBean != null && searchNewBean.isCode()) {
                        mNewsList.addAll(searchNewBean.getData());
                        mNewAdapter.notifyDataSetChanged();
                        mSrfRefreshSearch.setVisibility(View.VISIBLE);
                        mLlHistory.setVisibility(View.GONE);
                        mRlNoData.setVisibility(View.GONE);
                        KeyboardUtils.hideSoftInput(SearchNewActivity.this);
                        mPageIndex = searchNewBean.getOther();
                    }

                    // finishLoadMore runs on both callback paths so the layout leaves its loading
                    // state.
                    if (mSrfRefreshSearch != null) {
                        mSrfRefreshSearch.finishLoadMore();
                    }
                }
            });
        } else {
            ToastUtils.showShort(R.string.null_search_hint);
        }
    }

    private void refreshNews() {
        if (!TextUtils.isEmpty(mKey)) {
            // Reset here too, so callers need not reset it before calling.
            mPageIndex = "";
            SearchBiz.getInstance().search(mKey, mPageIndex, new CommonCallback<SearchNewBean>() {
                @Override
                public void onError(Exception e) {
                    if (mSrfRefreshSearch != null) {
                        mSrfRefreshSearch.finishRefresh();
                    }
                }

                @Override
                public void onSuccess(SearchNewBean searchNewBean) {
                    if (searchNewBean != null && searchNewBean.isCode()) {
                        // The list is cleared only once a good response arrives; on error the old
                        // results stay on screen.
                        mNewsList.clear();
                        mNewsList.addAll(searchNewBean.getData());
                        mNewAdapter.notifyDataSetChanged();
                        mSrfRefreshSearch.setVisibility(View.VISIBLE);
                        mLlHistory.setVisibility(View.GONE);
                        mRlNoData.setVisibility(View.GONE);
                        mPageIndex = searchNewBean.getOther();
                    } else {
                        // Shows the no-data view and hides both the results and the history.
                        mRlNoData.setVisibility(View.VISIBLE);
                        mSrfRefreshSearch.setVisibility(View.GONE);
                        mLlHistory.setVisibility(View.GONE);
                    }
                    // The keyboard is hidden on every successful callback, whatever the response
                    // held.
                    KeyboardUtils.hideSoftInput(SearchNewActivity.this);
                    if (mSrfRefreshSearch != null) {
                        mSrfRefreshSearch.finishRefresh();
                    }
                }
            });
        } else {
            ToastUtils.showShort(R.string.null_search_hint);
        }
    }

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }
}
