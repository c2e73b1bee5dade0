package com.ralrirex.ttnew.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.SearchNewBean;
import com.ralrirex.ttnew.utils.AppSysDateMgr;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;

/**
 * Text-only search result row, the twin of NewItemOneDelagate: used when the entity has no image.
 */
public class SearchNewItemOneDelagate implements ItemViewDelegate<SearchNewBean.DataBean> {
    @Override // com.zhy.adapter.recyclerview.base.ItemViewDelegate
    public int getItemViewLayoutId() {
        return R.layout.item_news_one;
    }

    @Override // com.zhy.adapter.recyclerview.base.ItemViewDelegate
    public boolean isForViewType(SearchNewBean.DataBean item, int position) {
        return TextUtils.isEmpty(item.getEntity().getImg());
    }

    @Override // com.zhy.adapter.recyclerview.base.ItemViewDelegate
    public void convert(ViewHolder holder, SearchNewBean.DataBean dataBean, int position) {
        SearchNewBean.DataBean.EntityBean entity = dataBean.getEntity();
        TextView textView = (TextView) holder.getView(R.id.id_tv_news_title);
        TextView textView2 = (TextView) holder.getView(R.id.id_tv_source);
        if (!TextUtils.isEmpty(entity.getNewsTitle())) {
            textView.setText(entity.getNewsTitle());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getSource())) {
            textView2.setText(entity.getSource());
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        // 10000 及以上以"万"为单位，最多一位小数
        if (entity.getAccessCount() >= 10000) {
            double accessCount = entity.getAccessCount();
            holder.setText(R.id.id_tv_read_num, decimalFormat.format(accessCount / 10000.0d) + "万阅读");
        } else {
            holder.setText(R.id.id_tv_read_num, entity.getAccessCount() + "阅读");
        }
        holder.setText(R.id.id_tv_time, AppSysDateMgr.getDurationDate(entity.getPushTime()));
    }
}
