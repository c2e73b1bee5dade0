// Stand-in for the ad SDK, written for this project (no ad service is rebuilt): makes the ad
// loaders. Loads never fail: answers come on the main thread, with placeholder express ads and a
// reward video that "plays" at once (see TTNativeExpressAd and TTRewardVideoAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    TTAdManager() {
    }

    /** Nothing to ask for: the stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(final Context context) {
        return new TTAdNative() {
            @Override
            public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        List<TTNativeExpressAd> ads = new ArrayList<>();
                        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                            ads.add(new TTNativeExpressAd(context, slot.expressWidth, slot.expressHeight));
                        }
                        if (listener != null) listener.onNativeExpressAdLoad(ads);
                    }
                });
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
                if (listener == null) return;
                final TTRewardVideoAd ad = new TTRewardVideoAd(slot.rewardName, slot.rewardAmount);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardVideoAdLoad(ad);
                    }
                });
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardVideoCached();
                    }
                });
            }
        };
    }
}
