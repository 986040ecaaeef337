package com.live.videochat.support.mvvm.bindingadapter;

import android.view.View;
import android.view.ViewGroup;

/** Binding adapters that size a view: layout width and height in pixels. */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, float height) {
        setLayoutHeight(view, (int) height);
    }

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setLayoutWidth(View view, float width) {
        setLayoutWidth(view, (int) width);
    }
}
