/*
 * Loads URL images into image views through Glide, optionally with rounded corners.
 */
package com.ralrirex.ttnew.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 px
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // The radius is in pixels, so a dp value must be converted, for example with
        // DisplayUtil.dip2px, before it is passed.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }
}
