/*
 * Dialog offering a rewarded video. The watch button registers a completion callback with
 * CsjAdBiz, shows the video on the stored activity and closes the dialog. The close button only
 * dismisses.
 */
package com.ralrirex.ttnew.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ralrirex.ttnew.R;
import com.ralrirex.ttnew.biz.CsjAdBiz;
import com.ralrirex.ttnew.biz.UserBiz;

/**
 * 首页金币按钮弹窗：看完激励视频完成观看视频任务
 */
public class HomeVideoRewardDialog extends Dialog {
    private Activity mActivity;

    /**
     * context 必须是 Activity，激励视频要在 Activity 上展示
     */
    public HomeVideoRewardDialog(Context context) {
        super(context);
        // The cast happens at construction, so a non-Activity context fails here with
        // ClassCastException rather than when the video is shown.
        mActivity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why it precedes it
        // here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_video_reward);
        // Clears the default dialog window background so the window behind shows through around
        // the layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        findViewById(R.id.id_ct_watch_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set before showRewardVideo is called, and the dialog is
                // dismissed right after, so the reward callback runs without the dialog being
                // open.
                CsjAdBiz.getInstance(mActivity).setRewardVideoListener(new CsjAdBiz.OnVideoAdListener() {
                    @Override
                    public void onVideoComplete() {
                        // 看完视频才发放金币
                        UserBiz.getInstance().taskUserViewVideo();
                    }

                    @Override
                    public void onVideoClose() {

                    }
                });
                CsjAdBiz.getInstance(mActivity).showRewardVideo(mActivity);
                dismiss();
            }
        });
        findViewById(R.id.id_tv_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
