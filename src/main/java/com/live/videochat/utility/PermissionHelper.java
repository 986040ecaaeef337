package com.live.videochat.utility;

import android.app.Activity;
import android.content.Context;

/**
 * Permission checks and requests (PermissionUtils under the names some screens use).
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return PermissionUtils.isPermissionGranted(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtils.isPermissionGranted(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        PermissionUtils.requestPermissionsSafely(activity, permissions, requestCode);
    }
}
