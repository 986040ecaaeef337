package com.live.videochat.utility;

import android.content.Context;
import android.graphics.Bitmap;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Saving pictures and reading the bundled default data.
 */
public final class BitmapFileUtils {

    public static final String DEFAULT_JSON = "bi_default.json";

    private BitmapFileUtils() {
    }

    public static boolean saveJpeg(Bitmap bitmap, String path, int quality) {
        return ImageBindingAdapter.saveBitmapAsJpeg(bitmap, path, quality);
    }

    /** The bundled default JSON (assets), or null. */
    public static String readDefaultJson(Context context) {
        return ImageBindingAdapter.readAssetText(context, DEFAULT_JSON);
    }
}
