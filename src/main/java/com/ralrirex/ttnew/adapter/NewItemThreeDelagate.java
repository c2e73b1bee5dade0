/*
 * Binds feed rows that carry a single picture URL, showing title, source, read count, the picture
 * and relative push time.
 */
package com.ralrirex.ttnew.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.application.NewsApplication;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.utils.AppSysDateMgr;
import com.ralrirex.ttnew.utils.GlideUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;

public class NewItemThreeDelagate implements ItemViewDelegate<HomeNewBean.DataBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_three;
    }

    @Override
    public boolean isForViewType(HomeNewBean.DataBean item, int position) {
        // Matches non-null items whose img is non-empty and has no "∮"; URL lists joined by "∮" go
        // to the multi-picture delegate.
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.getImg())) {
            return false;
        }
        if (item.getImg().contains("∮")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void convert(ViewHolder holder, HomeNewBean.DataBean dataBean, int position) {
        TextView titleView = holder.getView(R.id.id_tv_news_title);
        TextView sourceView = holder.getView(R.id.id_tv_source);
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
        // 15000 reads show as "1.5万阅读"; counts under 10000 show the plain number before "阅读".
        if (dataBean.getAccessCount() >= 10000) {
            double accessCount = dataBean.getAccessCount();
            holder.setText(R.id.id_tv_read_num, decimalFormat.format(accessCount / 10000.0d) + "万阅读");
        } else {
            holder.setText(R.id.id_tv_read_num, dataBean.getAccessCount() + "阅读");
        }
        // The whole img string is used as one URL, which the separator check above guarantees
        // holds no "∮".
        GlideUtil.loadImage(NewsApplication.MContext, dataBean.getImg(), holder.getView(R.id.id_iv_pic));
        holder.setText(R.id.id_tv_time, AppSysDateMgr.getDurationDate(dataBean.getPushTime()));
    }
}
