/*
 * Builds Glide image requests with one shared option set that caches both the source and the
 * transformed image on disk.
 */
package com.study.adulttest.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * A new options object on each call, so one caller's additions never reach another's.
     */
    public static RequestOptions getDefaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Loads url center-cropped with corners rounded by cornerPx pixels; the caller picks the
     * target with into().
     */
    public static RequestBuilder<Drawable> loadHeadImage(String url, Context context, int cornerPx) {
        // Center-crop runs first, so the rounding applies to the cropped image at its final size.
        // For example, cornerPx 10 rounds each visible corner by 10 pixels.
        return Glide.with(context)
                .load(url)
                .apply(getDefaultOptions())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(cornerPx))));
    }
}
