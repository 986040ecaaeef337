package com.live.videochat.utility;

import com.bumptech.glide.request.RequestOptions;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * The Glide options images load with by default.
 */
public final class ImageOptionsHelper {

    private ImageOptionsHelper() {
    }

    public static RequestOptions defaultOptions() {
        return ImageBindingAdapter.defaultOptions();
    }
}
