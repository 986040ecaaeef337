package com.live.videochat.support.mvvm.bindingadapter;

import android.widget.ImageView;

/** Binding adapter that shows a drawable resource in an image view; 0 leaves the view as it is. */
public final class ImageViewBindingAdapter {
    private ImageViewBindingAdapter() {
    }

    public static void setIamge(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }
}
