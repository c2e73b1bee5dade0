/*
 * Binds feed rows whose img field holds several picture URLs joined by "∮". It shows title,
 * source, read count and relative push time, and loads up to three pictures. With the no-image and
 * single-image delegates, each non-null item falls to exactly one of the three by its img content.
 */
package com.ralrirex.ttnew.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.application.NewsApplication;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.utils.AppSysDateMgr;
import com.ralrirex.ttnew.utils.GlideUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;

public class NewItemFourDelagate implements ItemViewDelegate<HomeNewBean.DataBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_news_four;
    }

    @Override
    public boolean isForViewType(HomeNewBean.DataBean item, int position) {
        // Matches only non-null items whose img is non-empty and contains the separator.
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.getImg())) {
            return false;
        }
        if (item.getImg().contains("∮")) {
            return true;
        }
        return false;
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
        // From 10000 reads on, the count is shown in units of ten thousand with at most one
        // decimal, e.g. 12345 becomes "1.2万阅读"; below that, 9999 stays "9999阅读".
        if (dataBean.getAccessCount() >= 10000) {
            double accessCount = dataBean.getAccessCount();
            holder.setText(R.id.id_tv_read_num, decimalFormat.format(accessCount / 10000.0d) + "万阅读");
        } else {
            holder.setText(R.id.id_tv_read_num, dataBean.getAccessCount() + "阅读");
        }
        // "∮" is not a regex metacharacter, so split treats it literally; "a∮b" yields two URLs.
        String[] split = dataBean.getImg().split("∮");
        // A recycled row must not keep an earlier item's pictures in the views this item leaves
        // unused; the loop below loads the ones it uses again.
        Glide.with(NewsApplication.MContext).clear((ImageView) holder.getView(R.id.id_iv_pic_two));
        Glide.with(NewsApplication.MContext).clear((ImageView) holder.getView(R.id.id_iv_pic_three));
        // Every part from index 2 on targets the third view, so with more than three URLs the
        // later loads replace the earlier ones there.
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                GlideUtil.loadImage(NewsApplication.MContext, split[i], holder.getView(R.id.id_iv_pic_one));
            } else if (i == 1) {
                GlideUtil.loadImage(NewsApplication.MContext, split[i], holder.getView(R.id.id_iv_pic_two));
            } else {
                GlideUtil.loadImage(NewsApplication.MContext, split[i], holder.getView(R.id.id_iv_pic_three));
            }
        }
        // The push time is shown as a duration string formed by AppSysDateMgr.
        holder.setText(R.id.id_tv_time, AppSysDateMgr.getDurationDate(dataBean.getPushTime()));
    }
}
