package app.core.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.live.videochat.App;

/**
 * Dimension conversion, screen size, layout direction and build flavour checks.
 */
public final class Dimens {

    private Dimens() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(App.instance, dp);
    }

    /** The dp value in pixels. */
    public static int getDimenPixelSize(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isRtl() {
        return App.instance.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** True for a debuggable build. */
    public static boolean isDebug() {
        return App.instance != null
                && (App.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void showEnvironmentInfo() {
        Log.i("Dimens", "debug=" + isDebug() + ", screen=" + getScreenWidth() + "x" + getScreenHeight());
    }
}
