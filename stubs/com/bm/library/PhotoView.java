/*
 * Stand-in for com.bm.library.PhotoView (bm-x PhotoView), which no registry serves: an
 * ImageView for a full-screen picture. enable() turns on the zoom gestures of the real view;
 * here the picture is shown fitted to the view and the call only records the setting.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private boolean zoomEnabled;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void disable() {
        zoomEnabled = false;
    }

    public boolean isEnable() {
        return zoomEnabled;
    }
}
