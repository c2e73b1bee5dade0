/*
 * Wraps the ad SDK behind one shared instance that loads and shows feed template ads, single
 * template ads drawn into a caller's FrameLayout, and a reward video. Feed ads from loadListAd
 * build up in a list that getAdByIndex hands out in turn, until destoryAd or
 * clearTTNativeExpressAd destroys and empties it. Template ads get a listener through
 * bindAdListener and are then rendered; only the render-success callback puts the view into the
 * container. The loaded reward video, its cached flag and the caller's listener are shared by
 * loadRewardVideo, setRewardVideoListener and showRewardVideo, which start new loads as videos are
 * shown, closed or fail.
 */
package com.ralrirex.ttnew.biz;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ralrirex.ttnew.utils.LogUtils;
import com.ralrirex.ttnew.utils.RandomUtils;
import com.ralrirex.ttnew.utils.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

public class CsjAdBiz {
    private static final String TAG = "CsjAdBiz";
    /**
     * Most recent ad from loadExpressAd, replaced on each load that returns at least one ad.
     */
    private TTNativeExpressAd mOneTTNativeExpressAd;
    /**
     * Dialog ad kept by loadDialogExpressAd, so showDialogAd can render it again without a new
     * request.
     */
    private TTNativeExpressAd mDialogTTNativeExpressAd;
    /**
     * Reward video waiting to be shown. It is set on load and cleared when a new load starts, when
     * a video completes and right after it is shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /** The caller's listener, given to every reward video loaded after it was set. */
    private TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener;
    /**
     * True only after the SDK reports the video cached and reset to false on each load, so
     * showRewardVideo does not play a video that is loaded but not yet cached.
     */
    private boolean mIsLoaded = false;

    /**
     * Pool of feed ads filled by loadListAd. Each load appends to it, so the pool grows until it
     * is cleared.
     */
    private List<TTNativeExpressAd> mTTExpressAdList = new ArrayList<>();
    /**
     * Next position to hand out from the pool. getAdByIndex wraps it back to 0 when it reaches the
     * pool size, and clearing resets it.
     */
    private int mAdIndex = 0;

    /**
     * Created lazily by getInstance with the first Context passed in; contexts passed in later are
     * ignored.
     */
    private static CsjAdBiz instance;
    private TTAdNative mTTAdNative;
    /**
     * Context from the first getInstance call. showRewardVideo casts it to Activity when a cached
     * video is shown automatically, so that path needs the first context to be an Activity.
     */
    private Context mContext;

    /**
     * Asks for SDK permissions through the shared manager and builds the ad loader that every load
     * method below uses.
     */
    private CsjAdBiz(Context context) {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        mTTAdNative = ttAdManager.createAdNative(context);
        mContext = context;
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized CsjAdBiz getInstance(Context context) {
        if (instance == null) {
            instance = new CsjAdBiz(context);
        }
        return instance;
    }

    public void loadListAd() {
        // Picks one feed ad slot id at random. The array length goes to RandomUtils and its result
        // is used directly as the index.
        int random = RandomUtils.getRandom(Config.CSJ_FEED_AD_ID.length);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Config.CSJ_FEED_AD_ID[random]) //广告位id
                .setExpressViewAcceptedSize(350, 200)
                .setAdCount(3)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.i(TAG, "code=" + code + "---" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Appends rather than replaces, so earlier ads stay in rotation; for example, two
                // loads of three ads give a pool of six.
                mTTExpressAdList.addAll(ads);
            }
        });
    }

    /**
     * Attaches a listener whose callbacks are all empty to a pooled feed ad. Unlike bindAdListener
     * it adds no view to any container, so placing the view is left to the caller.
     */
    public void bindAdListListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View views, int type) {
            }

            @Override
            public void onAdShow(View views, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * Returns pooled ads in turn and returns null when the pool is empty. With three ads,
     * successive calls read indexes 0, 1, 2, 0, 1 and so on.
     */
    public TTNativeExpressAd getAdByIndex() {
        TTNativeExpressAd ad = null;
        if (mTTExpressAdList.size() > 0) {
            // The wrap is checked before reading, not after the increment, so ads appended since
            // the last call are handed out before the rotation starts over.
            if (mAdIndex == mTTExpressAdList.size()) {
                mAdIndex = 0;
            }
            ad = mTTExpressAdList.get(mAdIndex);
            mAdIndex++;
        }
        return ad;
    }

    /**
     * Destroys every pooled ad and empties the pool. The index is reset so the next filled pool is
     * served from its first ad.
     */
    public void destoryAd() {
        if (mTTExpressAdList != null) {
            for (TTNativeExpressAd ttNativeExpressAd : mTTExpressAdList) {
                if (ttNativeExpressAd != null) {
                    ttNativeExpressAd.destroy();
                }
            }
            mTTExpressAdList.clear();
            mAdIndex = 0;
        }
    }

    /**
     * Does the same destroy, clear and index reset as destoryAd.
     */
    public void clearTTNativeExpressAd() {
        if (mTTExpressAdList != null) {
            for (TTNativeExpressAd ttNativeExpressAd : mTTExpressAdList) {
                if (ttNativeExpressAd != null) {
                    ttNativeExpressAd.destroy();
                }
            }
            // Destroyed ads are not handed out again.
            mTTExpressAdList.clear();
            mAdIndex = 0;
        }
    }

    /**
     * 加载信息流广告
     */
    public void loadExpressAd(final FrameLayout container, String adId, int width, int height) {
        // Clears the container before the request, so an old ad is not left showing while the new
        // one loads or if the load fails.
        container.removeAllViews();
        //创建TT广告加载类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)//广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)//期望模板广告view的size
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the container is cleared again and stays empty.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the container empty and mOneTTNativeExpressAd
                // unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. The listener is bound before render() because only
                // its render-success callback adds the view to the container.
                mOneTTNativeExpressAd = ads.get(0);
                bindAdListener(container, mOneTTNativeExpressAd);
                mOneTTNativeExpressAd.render();
            }
        });
    }

    //渲染成功后把广告放入容器
    public void bindAdListener(FrameLayout container, TTNativeExpressAd mTTNativeExpressAd) {
        // Only onRenderSuccess does anything: it replaces whatever the container holds with the
        // rendered view, so the container holds at most this one ad view. A failed render leaves
        // the container as it was.
        mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View views, int type) {
            }

            @Override
            public void onAdShow(View views, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        });
        if (mTTNativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * 加载弹窗广告
     */
    public void loadDialogExpressAd(final FrameLayout container, boolean isShow) {
        //创建TT广告加载类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_DIALOG_AD_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(270, 184)
                .build();
        // With isShow false the ad is only stored for a later showDialogAd. With isShow true and a
        // non-null container it is rendered into that container as soon as it arrives.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Errors are ignored, and mDialogTTNativeExpressAd keeps any ad loaded earlier.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mDialogTTNativeExpressAd = ads.get(0);
                if (isShow && container != null) {
                    bindAdListener(container, mDialogTTNativeExpressAd);
                    mDialogTTNativeExpressAd.render();
                }
            }
        });
    }
    /**
     * Renders the stored dialog ad if one was preloaded; otherwise it loads one and shows it on
     * arrival. The stored ad is never cleared, so later calls render the same ad again.
     */
    public void showDialogAd(final FrameLayout container) {
        if(mDialogTTNativeExpressAd!= null){
            bindAdListener(container, mDialogTTNativeExpressAd);
            mDialogTTNativeExpressAd.render();
        }else{
            loadDialogExpressAd(container,true);
        }
    }

    /**
     * Acts like bindAdListener: on render success the rendered view replaces the container's
     * contents, and the other callbacks do nothing.
     */
    public void bindDialogAdListener(FrameLayout container, TTNativeExpressAd mTTNativeExpressAd) {
        mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View views, int type) {
            }

            @Override
            public void onAdShow(View views, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                container.removeAllViews();
                container.addView(view);
            }
        });
        if (mTTNativeExpressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * 加载激励视频
     */
    public void loadRewardVideo(final boolean isShow) {
        //创建TT广告加载类
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        // Dropping the previous ad before the request means showRewardVideo finds nothing to show
        // until this load returns, and a failed load leaves the field null.
        mttRewardVideoAd = null;
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged. The ad field is already null, so the next
                // showRewardVideo starts another load.
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // A loaded video is not yet playable, so the flag stays false until
                // onRewardVideoCached.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                // If no listener has been set yet this passes null; a later setRewardVideoListener
                // call attaches one to this ad.
                ad.setRewardAdInteractionListener(mRewardAdInteractionListener);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = true;
                // When a show was requested, the cached video is shown and a non-showing load then
                // starts for the next video.
                if (isShow) {
                    showRewardVideo((Activity) mContext);
                    loadRewardVideo(false);
                }
            }
        });
    }

    /**
     * Wraps the caller's listener in one that logs each event, starts a new load after a close or
     * a playback error, and forwards close and completion. A null listener leaves the current
     * wrapper in place.
     */
    public void setRewardVideoListener(final OnVideoAdListener listener) {
        if (listener != null) {
            mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "Callback --> rewardVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d(TAG, "Callback --> rewardVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "Callback --> rewardVideoAd close");
                    // The new load starts before the caller is told, so a fresh video is already
                    // being requested when onVideoClose runs.
                    loadRewardVideo(false);
                    if (listener != null) {
                        listener.onVideoClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Log.d(TAG, "Callback --> rewardVideoAd complete");
                    // Completion drops the played ad, so showRewardVideo will load a new one
                    // rather than show it again.
                    mttRewardVideoAd = null;
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    Log.e(TAG, "Callback --> rewardVideoAd error");
                    // A playback error only triggers a new load; the caller's listener is not
                    // told.
                    loadRewardVideo(false);
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    // Reward verification is only logged; nothing in this class grants a reward
                    // here.
                    String s = "verify:" + rewardVerify + " amount:" + rewardAmount +
                            " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                    Log.e(TAG, "Callback --> " + s);
                }

                @Override
                public void onSkippedVideo() {
                    Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                }
            };
            // Also attaches the wrapper to a video that is already loaded, because
            // onRewardVideoAdLoad reads the listener only at load time.
            if (mttRewardVideoAd != null) {
                mttRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);
            }
        }
    }

    /**
     * 展示激励视频
     */
    public void showRewardVideo(final Activity activity) {
        // Shows a video only when one is both loaded and cached. Otherwise it loads with isShow
        // true, so the video plays once it is cached.
        if (mttRewardVideoAd != null && mIsLoaded) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // Cleared right after showing, so the next video has to come from a new load.
                    mttRewardVideoAd = null;
                }
            });
        } else {
            loadRewardVideo(true);
        }
    }

    /**
     * Receives a batch of feed ads or a failure notice.
     */
    public interface IOnLoadFeedAdListener {
        void loadSuccess(List<TTNativeExpressAd> feedList);

        void loadFail();
    }

    /**
     * Given to setRewardVideoListener. onVideoComplete fires when playback ends, and onVideoClose
     * fires after the ad screen closes and a new load has already started.
     */
    public interface OnVideoAdListener {
        void onVideoComplete();

        void onVideoClose();
    }

}
