/*
 * Fills each item_new_comment row from one comment: name, body, relative time, round avatar, like
 * count and an icon showing whether the comment is liked. A tap on the like area sends the comment
 * id through NewsBiz.zanComment. The reply handler edits the bound item in mDatas and redraws the
 * list, so the new state reaches the screen through the next convert call.
 */
package com.ralrirex.ttnew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.application.NewsApplication;
import com.ralrirex.ttnew.bean.NewCommentBean;
import com.ralrirex.ttnew.biz.NewsBiz;
import com.ralrirex.ttnew.utils.AppSysDateMgr;
import com.ralrirex.ttnew.utils.GlideUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Comment rows with a like button, as the article screen and the full comment list show them.
 */
public class CommentAdapter extends CommonAdapter<NewCommentBean.DataBean> {

    public CommentAdapter(Context context, List<NewCommentBean.DataBean> commentList) {
        super(context, R.layout.item_new_comment, commentList);
    }

    @Override
    protected void convert(ViewHolder holder, final NewCommentBean.DataBean bean, final int position) {
        holder.setText(R.id.id_tv_name, bean.getMemberName());
        holder.setText(R.id.id_tv_content, bean.getCommentBody());
        holder.setText(R.id.id_tv_time, AppSysDateMgr.getDurationDate(bean.getCommentTime()));
        // The avatar is loaded with NewsApplication.MContext, which NewsApplication.onCreate sets,
        // and with 100 as the last argument.
        GlideUtil.loadRoundImage(NewsApplication.MContext, bean.getAvatar(), holder.getView(R.id.id_iv_icon), 100);
        holder.setText(R.id.id_tv_zan_num, bean.getUp() + "");
        ImageView ivZan = holder.getView(R.id.id_iv_zan);
        // Both branches set the icon on every bind because rows are recycled, so a reused view
        // never keeps the icon of the comment it showed before.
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
                        // A failed request only prints the trace, and the row keeps its icon and
                        // count.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Any non-empty response counts as success; the count goes up by
                        // one here and is not fetched again.
                        if (!TextUtils.isEmpty(s)) {
                            mDatas.get(position).setIsUp(true);
                            mDatas.get(position).setUp(mDatas.get(position).getUp() + 1);
                            // notifyDataSetChanged rebinds every visible row, and that rebind is
                            // how the icon switches to the liked drawable.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }
}
