/*
 * Shows the news items the user has read, loaded from a JSON list stored in preferences, along
 * with a count line whose number is coloured. initViews builds the adapter over mFooterNewList,
 * and initParams fills that list and the count. Tapping a row opens that item's detail page.
 */
package com.ralrirex.ttnew.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.utils.GsonUtil;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFooterNewActivity extends BaseActivity {
    private static final String TAG = "MyFooterNewActivity";
    @BindView(R.id.id_rv_footer)
    RecyclerView mRvFooter;
    @BindView(R.id.id_tv_num)
    TextView mTvNum;

    private CommonAdapter mAdapter;

    /**
     * Backing list of the adapter; it is filled only in initParams, and rows are looked up in it
     * by position on click.
     */
    private List<HomeNewBean.DataBean> mFooterNewList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_footer_new;
    }

    @Override
    protected void initViews() {
        mAdapter = new CommonAdapter<HomeNewBean.DataBean>(this, R.layout.item_my_footer_new, mFooterNewList) {
            @Override
            protected void convert(ViewHolder holder, HomeNewBean.DataBean bean, int position) {
                holder.setText(R.id.id_tv_title, bean.getNewsTitle());
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mFooterNewList directly, so the list and the adapter's rows
                // must stay in the same order.
                NewDetailActivity.start(MyFooterNewActivity.this, mFooterNewList.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvFooter.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {

        String footTip = SPUtils.getInstance().getString("SPF_USER_FOOTER_TIP", "");
        LogUtils.i(TAG,footTip);
        // With nothing stored, the list stays empty and mTvNum keeps the text it has from the
        // layout.
        if (!TextUtils.isEmpty(footTip)) {
            List<HomeNewBean.DataBean> dataBeanList = GsonUtil.json2List(footTip, new
                    TypeToken<List<HomeNewBean.DataBean>>() {
                    });
            mFooterNewList.addAll(dataBeanList);
            mAdapter.notifyDataSetChanged();
            // For example, 12 read items give 您阅读了12篇文章; the character after 了 is at index 4 and 篇
            // is at 6, so the span covers exactly the digits 12, and it widens when the count has
            // more digits.
            String s = "您阅读了" + (mFooterNewList.size()) + "篇文章";
            SpannableString builder =new SpannableString(s);
            ForegroundColorSpan greenSpan =new ForegroundColorSpan(Color.parseColor("#2CAF6E"));
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the colour,
            // while text inserted at its end does not.
            builder.setSpan(greenSpan, s.indexOf("了")+1,s.indexOf("篇"),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvNum.setText(builder);
        }

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFooterNewActivity.class));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Adds mToolbar as the title bar to the base class's mImmersionBar setup before applying
        // it with init.
        mImmersionBar.titleBar(mToolbar).init();
    }
}
