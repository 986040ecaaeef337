package com.live.videochat.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Image loading and preloading into Glide's cache.
 */
public final class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    public static void loadImage(ImageView imageView, String url) {
        ImageBindingAdapter.loadImageSafely(imageView, url);
    }

    /**
     * Loads the url into the cache; the callback (a Glide target or request listener) hears how
     * it went.
     */
    @SuppressWarnings("unchecked")
    public static void preload(Context context, String url, Object callback) {
        if (context == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (callback instanceof Target) {
            request.into((Target<Drawable>) callback);
        } else if (callback instanceof RequestListener) {
            request.listener((RequestListener<Drawable>) callback).preload();
        } else {
            request.preload();
        }
    }
}
