package com.live.videochat.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.live.videochat.india.R;

import app.glide.transform.FastBlurTransformation;

import decoding.DecodeOptions;

import executors.ImageExecutors;

import filter.SoftenFilter;

import options.ImageOptions;

import target.ImageTarget;

public final class ImageLoader {
    /**
     * These options are built on first use and then reused by every later call.
     */
    public static ImageOptions avatarOptions;
    public static ImageOptions anchorOptions;
    public static ImageOptions defaultOptions;

    public static ImageOptions getDefaultOptions() {
        if (null == defaultOptions) {
            defaultOptions = new ImageOptions().set(DecodeOptions.FLAG, false);
        }

        return defaultOptions;
    }

    /**
     * Only a null view is skipped. A null or empty url is still passed on here.
     */
    public static void loadImage(ImageView imageView, ImageOptions options, String url) {
        if (null == imageView) return;

        com.bumptech.glide.OooO0O0_2.ˊ(imageView.getContext())
                .ˈ(url)
                .ʼ(options)
                .ʻʻ(imageView);
    }

    /**
     * Empty urls are skipped, and an IllegalArgumentException during the call is swallowed,
     * leaving the view as it was.
     */
    public static void loadImageSafely(ImageView imageView, String url) {
        if (null == imageView || TextUtils.isEmpty(url)) return;

        try {
            com.bumptech.glide.OooO0O0_2.ˊ(imageView.getContext())
                    .ˈ(url)
                    .ʼ(getDefaultOptions())
                    .ʻʻ(imageView);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * The radius goes straight into SoftenFilter unchecked.
     */
    public static void loadRoundedImage(ImageView imageView, String url, int radius) {
        if (null == imageView || TextUtils.isEmpty(url)) return;

        com.bumptech.glide.OooOOO_2<Drawable> request = com.bumptech.glide.OooO0O0_2.ˊ(imageView.getContext())
                .ˈ(url)
                .ᵔ(new SoftenFilter(radius), true);

        request.ʻʻ(imageView);
    }

    public static void loadBlurredImage(ImageView imageView, String url) {
        if (null == imageView || TextUtils.isEmpty(url)) return;

        com.bumptech.glide.OooOOO_2<Drawable> request = com.bumptech.glide.OooO0O0_2.ˊ(imageView.getContext())
                .ˈ(url).ᵔ(new FastBlurTransformation(16, 5), true);

        request.ʻʻ(imageView);
    }

    /**
     * A null or empty url is not skipped, so the avatar drawable is shown as placeholder and error
     * image.
     */
    public static void loadAvatarImage(ImageView imageView, String url) {
        if (null == imageView) return;

        com.bumptech.glide.OooOOO_2<Drawable> request = com.bumptech.glide.OooO0O0_2.ˊ(imageView.getContext()).ˈ(url);

        if (null == avatarOptions) {
            avatarOptions = new ImageOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar);
        }

        request.ʼ(avatarOptions).ʻʻ(imageView);
    }

    /**
     * Same pattern as loadAvatarImage, using the anchor default drawable.
     */
    public static void loadAnchorImage(ImageView imageView, String url) {
        if (null == imageView) return;

        com.bumptech.glide.OooOOO_2<Drawable> request = com.bumptech.glide.OooO0O0_2.ˊ(imageView.getContext()).ˈ(url);

        if (null == anchorOptions) {
            anchorOptions = new ImageOptions().placeholder(R.drawable.bg_anchor_default).error(R.drawable.bg_anchor_default);
        }

        request.ʼ(anchorOptions).ʻʻ(imageView);
    }

    /**
     * These bitmap loaders check none of their arguments. Results reach the target through
     * ImageExecutors.CALLBACK.
     */
    public static void loadBitmap(Context context, String url, ImageTarget<Bitmap> target) {
        com.bumptech.glide.OooOOO_2<Bitmap> request = com.bumptech.glide.OooO0O0_2.ʿ(context)
                .ˆ(context).ʼ()
                .ʿʿ(url)
                .ʼ(getDefaultOptions());

        request.ᴵᴵ(target, null, request, ImageExecutors.CALLBACK);
    }

    public static void loadRoundedBitmap(Context context, String url, int strength, ImageTarget<Bitmap> target) {
        com.bumptech.glide.OooOOO_2<Bitmap> request = com.bumptech.glide.OooO0O0_2.ʿ(context)
                .ˆ(context)
                .ʼ().ʿʿ(url)
                .ʼ(getDefaultOptions())
                .ᵔ(new SoftenFilter(strength), true);

        request.ᴵᴵ(target, null, request, ImageExecutors.CALLBACK);
    }

    public static void loadBlurredBitmap(Context context, String url, ImageTarget<Bitmap> target) {
        com.bumptech.glide.OooOOO_2<Bitmap> request = com.bumptech.glide.OooO0O0_2.ʿ(context)
                .ˆ(context)
                .ʼ().ʿʿ(url)
                .ʼ(getDefaultOptions())
                .ᵔ(new FastBlurTransformation(16, 5), true);

        request.ᴵᴵ(target, null, request, ImageExecutors.CALLBACK);
    }
}
