package com.ralrirex.ttnew.adapter;

import com.ralrirex.ttnew.bean.SearchNewBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Single-image search result row: the row of NewItemThreeDelagate, drawn from the result's entity
 * (used when it has one image).
 */
public class SearchNewItemThreeDelagate implements ItemViewDelegate<SearchNewBean.DataBean> {
    private final NewItemThreeDelagate mRow = new NewItemThreeDelagate();

    @Override
    public int getItemViewLayoutId() {
        return mRow.getItemViewLayoutId();
    }

    @Override
    public boolean isForViewType(SearchNewBean.DataBean item, int position) {
        return mRow.isForViewType(item.getEntity(), position);
    }

    @Override
    public void convert(ViewHolder holder, SearchNewBean.DataBean dataBean, int position) {
        mRow.convert(holder, dataBean.getEntity(), position);
    }
}
