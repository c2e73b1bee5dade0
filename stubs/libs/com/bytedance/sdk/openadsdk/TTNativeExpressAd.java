// Stand-in for the ad SDK, written for this project (no ad service is rebuilt): an express ad whose
// view is a plain placeholder, a light-grey box reading "广告", as tall as the requested height.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final TextView view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        int px = (int) (height * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                px > 0 ? px : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports onRenderSuccess, later on the main thread, to the listener set by then. */
    public void render() {
        TTAdManager.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRenderSuccess(view, width, height);
            }
        });
    }

    /** Drops the listener; a later render() reports nothing. */
    public void destroy() {
        listener = null;
    }

    /** 3: opens a landing page, never a download. */
    public int getInteractionType() {
        return 3;
    }
}
