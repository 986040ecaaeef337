package com.live.videochat.ui.widgets;

import android.content.Context;
import android.widget.Toast;

/** The app's toast: the platform Toast with the application context, so no activity leaks. */
public final class LBEToast {

    private LBEToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }

    public static Toast make(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static Toast make(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }
}
