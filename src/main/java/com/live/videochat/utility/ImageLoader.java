/*
 * Loads images from URLs with Glide, either into ImageViews or into caller-supplied bitmap
 * targets. Each loader starts a request from the view's or caller's context, adds shared options
 * or a rounding or blur transform, and passes the view or target to into(). Three static option
 * objects are built on first use and reused by every later call. The with overloads only forward
 * to Glide.with.
 */
package com.live.videochat.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.live.videochat.india.R;

import app.glide.transform.FastBlurTransformation;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;



import app.imageload.ImageOptions;

import com.bumptech.glide.request.target.SimpleTarget;

public final class ImageLoader {
    /**
     * Built on the first loadAvatarImage call, with the avatar drawable as both placeholder and
     * error image.
     */
    public static ImageOptions avatarOptions;
    /**
     * Built on the first loadAnchorImage call, with the default anchor background as both
     * placeholder and error image.
     */
    public static ImageOptions anchorOptions;
    public static ImageOptions defaultOptions;

    /**
     * Always returns the same instance after the first call. It disables hardware bitmap configs,
     * so decoded bitmaps are ordinary memory-backed ones.
     */
    public static ImageOptions getDefaultOptions() {
        if (null == defaultOptions) {
            defaultOptions = new ImageOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, false);
        }

        return defaultOptions;
    }

    public static void loadImage(ImageView imageView, ImageOptions options, String url) {
        // Only the view is checked. A null or empty url still goes to Glide, and the options are
        // applied as given.
        if (null == imageView) return;

        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageSafely(ImageView imageView, String url) {
        // A null view or a null or empty url is a no-op. An IllegalArgumentException thrown while
        // starting the request is dropped, and the view keeps what it showed.
        if (null == imageView || TextUtils.isEmpty(url)) return;

        try {
            com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(url)
                    .apply(getDefaultOptions())
                    .into(imageView);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void loadRoundedImage(ImageView imageView, String url, int radius) {
        if (null == imageView || TextUtils.isEmpty(url)) return;

        // A radius below 1 becomes 1, so 0 or -5 round by 1 pixel. No default options are applied
        // here, so hardware bitmaps are not turned off.
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .transform(new RoundedCorners(Math.max(1, radius)));

        request.into(imageView);
    }

    public static void loadBlurredImage(ImageView imageView, String url) {
        if (null == imageView || TextUtils.isEmpty(url)) return;

        // Uses the same fixed blur parameters as loadBlurredBitmap. The default options are not
        // applied.
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url).transform(new FastBlurTransformation(16, 5));

        request.into(imageView);
    }

    public static void loadAvatarImage(ImageView imageView, String url) {
        // Unlike the rounded and blurred loaders, a null or empty url is not rejected. The
        // placeholder or error drawable covers that case.
        if (null == imageView) return;

        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView.getContext()).load(url);

        if (null == avatarOptions) {
            avatarOptions = new ImageOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar);
        }

        request.apply(avatarOptions).into(imageView);
    }

    public static void loadAnchorImage(ImageView imageView, String url) {
        if (null == imageView) return;

        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView.getContext()).load(url);

        if (null == anchorOptions) {
            anchorOptions = new ImageOptions().placeholder(R.drawable.bg_anchor_default).error(R.drawable.bg_anchor_default);
        }

        request.apply(anchorOptions).into(imageView);
    }

    /**
     * These bitmap loaders check none of their arguments. Results reach the target on the
     * main thread.
     */
    public static void loadBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
        // asBitmap makes Glide decode to a Bitmap, so the target receives a Bitmap rather than a
        // Drawable.
        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(url)
                .apply(getDefaultOptions());

        request.into(target);
    }

    public static void loadRoundedBitmap(Context context, String url, int strength, SimpleTarget<Bitmap> target) {
        // The default options are applied before the transform. A strength below 1 is clamped to
        // 1, as in loadRoundedImage.
        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(url)
                .apply(getDefaultOptions())
                .transform(new RoundedCorners(Math.max(1, strength)));

        request.into(target);
    }

    public static void loadBlurredBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
        com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(url)
                .apply(getDefaultOptions())
                .transform(new FastBlurTransformation(16, 5));

        request.into(target);
    }

    /** Glide's request manager for the view's host (Glide.with). */
    public static com.bumptech.glide.RequestManager with(android.view.View view) {
        // Ties the request lifecycle to whatever hosts the view.
        return com.bumptech.glide.Glide.with(view);
    }

    public static com.bumptech.glide.RequestManager with(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }

    public static com.bumptech.glide.RequestManager with(androidx.fragment.app.FragmentActivity activity) {
        return com.bumptech.glide.Glide.with(activity);
    }

    public static com.bumptech.glide.RequestManager with(androidx.fragment.app.Fragment fragment) {
        return com.bumptech.glide.Glide.with(fragment);
    }
}
