/*
 * Binds text-only feed rows, those whose img is null or empty, showing title, source, read count
 * and relative push time.
 */
package com.ralrirex.ttnew.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.utils.AppSysDateMgr;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;

public class NewItemOneDelagate implements ItemViewDelegate<HomeNewBean.DataBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_one;
    }

    @Override
    public boolean isForViewType(HomeNewBean.DataBean item, int position) {
        // Null items are ad slots, so this delegate rejects them and the ad delegate takes them.
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.getImg())) {
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, HomeNewBean.DataBean dataBean, int position) {
        TextView titleView = holder.getView(R.id.id_tv_news_title);
        TextView sourceView = holder.getView(R.id.id_tv_source);
        // A missing title or source hides its view instead of leaving it blank, so a recycled row
        // never shows another item's text.
        if (!TextUtils.isEmpty(dataBean.getNewsTitle())) {
            titleView.setText(dataBean.getNewsTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSource())) {
            sourceView.setText(dataBean.getSource());
            sourceView.setVisibility(View.VISIBLE);
        } else {
            sourceView.setVisibility(View.GONE);
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        // Read counts of 10000 or more use the ten-thousand unit with one decimal at most; 20000
        // becomes "2万阅读".
        if (dataBean.getAccessCount() >= 10000) {
            double accessCount = dataBean.getAccessCount();
            holder.setText(R.id.id_tv_read_num, decimalFormat.format(accessCount / 10000.0d) + "万阅读");
        } else {
            holder.setText(R.id.id_tv_read_num, dataBean.getAccessCount() + "阅读");
        }
        holder.setText(R.id.id_tv_time, AppSysDateMgr.getDurationDate(dataBean.getPushTime()));
    }
}
