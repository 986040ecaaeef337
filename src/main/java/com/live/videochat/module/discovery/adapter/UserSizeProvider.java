/*
 * Computes item photo sizes for two- and three-column grids from the screen width and a divider
 * dimension, caching each in a static field where -1 means not yet computed. Each height is its
 * width times 1.33, truncated to an int.
 */
package com.live.videochat.module.discovery.adapter;

import android.content.res.Resources;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.EscapeProguard;

public class UserSizeProvider implements EscapeProguard{
    /**
     * Once set, a cached value is never recomputed, so a later change in screen width is not
     * picked up.
     */
    public static int USER_ITEM_WIDTH = -1;
    public static int USER_ITEM_HEIGHT = -1;
    public static int USER_ITEM_WIDTH_WITH_3SPAN = -1;
    public static int USER_ITEM_HEIGHT_WITH_3SPAN = -1;

    public final static float ASPECT_RATIO = 1.33f;

    public static int computerUserItemPhotoWidth() {
        if (USER_ITEM_WIDTH < 0) {
            Resources res = App.instance.getResources();
            int divideHeight = res.getDimensionPixelSize(R.dimen.home_item_divide_height);
            int width = res.getDisplayMetrics().widthPixels;
            width += 0;
            // Example: a 1080 px screen with a 12 px divider gives (1080 - 12) / 2 = 534 px, using
            // integer division.
            USER_ITEM_WIDTH = (width - divideHeight) / 2;
        }
        return USER_ITEM_WIDTH;
    }

    public static int computerUserItemPhotoHeight() {
        if (USER_ITEM_HEIGHT < 0) {
            // The cast truncates: 534 * 1.33 = 710.22, which is stored as 710.
            USER_ITEM_HEIGHT = (int) (computerUserItemPhotoWidth() * ASPECT_RATIO);
        }
        return USER_ITEM_HEIGHT;
    }

    public static int computerUserItemPhotoWidthWith3Span() {
        if (USER_ITEM_WIDTH_WITH_3SPAN < 0) {
            Resources res = App.instance.getResources();
            int divideHeight = res.getDimensionPixelSize(com.live.videochat.india.R.dimen.home_item_divide_height);
            int width = res.getDisplayMetrics().widthPixels;
            width += 0;
            // With the same 1080 px screen and 12 px divider: (1080 - 12) / 3 = 356 px; the
            // divider is subtracted once, not once per gap.
            USER_ITEM_WIDTH_WITH_3SPAN = (width - divideHeight) / 3;
        }
        return USER_ITEM_WIDTH_WITH_3SPAN;
    }

    public static int computerUserItemPhotoHeightWith3Span() {
        if (USER_ITEM_HEIGHT_WITH_3SPAN < 0) {
            USER_ITEM_HEIGHT_WITH_3SPAN = (int) (computerUserItemPhotoWidthWith3Span() * ASPECT_RATIO);
        }
        return USER_ITEM_HEIGHT_WITH_3SPAN;
    }

}
