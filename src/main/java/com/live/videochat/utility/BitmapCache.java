package com.live.videochat.utility;

import android.graphics.Bitmap;

/**
 * Holds the picture the camera took while it passes from the camera screen to the crop screen.
 */
public final class BitmapCache {

    private static final BitmapCache INSTANCE = new BitmapCache();
    private Bitmap cameraBitmap;

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getCameraBitmap() {
        return cameraBitmap;
    }

    public void setCameraBitmap(Bitmap bitmap) {
        cameraBitmap = bitmap;
    }

    public void clear() {
        cameraBitmap = null;
    }
}
