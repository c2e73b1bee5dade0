/*
 * Handles the rows of a multi-type feed list that hold null items, filling each with a Pangle
 * express ad. Binding takes a cached ad from the CsjAdBiz singleton, places its view in the row's
 * frame and renders it. When no ad is cached, it starts loading one at 400 by 184 into the frame,
 * using an id picked by index from Config.CSJ_FEED_AD_ID. Half a second after each bind, a message
 * to the handler shows that row's ad info label. bindTTaD sets a listener that, once an ad
 * renders, puts the rendered view into the container.
 */
package com.ralrirex.ttnew.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.application.NewsApplication;
import com.ralrirex.ttnew.bean.HomeNewBean;
import com.ralrirex.ttnew.biz.Config;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.RandomUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NewAdDelagate implements ItemViewDelegate<HomeNewBean.DataBean> {
    private static final String TAG = "NewAdDelagate";
    private Activity mActivity;
    /**
     * Reassigned on every bind; the delayed message carries its own label reference, so each
     * message reaches the row it was sent for.
     */
    TextView mTvAdInfo;

    public NewAdDelagate(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.list_feed_large_pic_item;
    }

    @Override
    public boolean isForViewType(HomeNewBean.DataBean item, int position) {
        // Null entries in the feed mark ad slots; the news delegates all reject null.
        return item == null;
    }

    @Override
    public void convert(ViewHolder holder, HomeNewBean.DataBean dataBean, int position) {
        this.mTvAdInfo = holder.getView(R.id.id_tv_ad_info);
        FrameLayout frameLayout = holder.getView(R.id.iv_listitem_express);
        // A recycled row may still hold an earlier ad's view, so the frame is emptied before a new
        // one is added.
        frameLayout.removeAllViews();
        CsjAdBiz csjAdBiz = CsjAdBiz.getInstance(NewsApplication.MContext);
        TTNativeExpressAd adByIndex = csjAdBiz.getAdByIndex();
        if (adByIndex != null) {
            View expressAdView = adByIndex.getExpressAdView();
            if (expressAdView != null) {
                frameLayout.removeAllViews();
                // A view that already has a parent cannot be added to another (Android throws), so
                // an ad view still attached elsewhere is not moved here.
                if (expressAdView.getParent() == null) {
                    frameLayout.addView(expressAdView);
                }
            }
            adByIndex.render();
        } else {
            int random = RandomUtils.getRandom(Config.CSJ_FEED_AD_ID.length);
            CsjAdBiz.getInstance(this.mActivity).loadExpressAd(frameLayout, Config.CSJ_FEED_AD_ID[random], 400, 184);
        }
        // Shows this row's ad info label half a second after binding.
        this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(1, this.mTvAdInfo), 500L);
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the delegate, and the label change runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ((TextView) msg.obj).setVisibility(View.VISIBLE);
        }
    };

    public void bindTTaD(final FrameLayout container, TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.i(TAG, "msg=" + msg);
            }

            // Replaces whatever the container shows with the rendered view; render failures are
            // only logged.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        });
    }
}
