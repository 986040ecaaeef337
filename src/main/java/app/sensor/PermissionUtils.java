/*
 * Checks a runtime permission through ContextCompat, logs the raw result code, and reports whether
 * it equals PERMISSION_GRANTED.
 */
package app.sensor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static boolean isPermissionGranted(Context context, String permission) {
        int res = ContextCompat.checkSelfPermission(context, permission);
        DebugLogger.debug("is Permission Available: " + permission + "; res: " + res);
        return res == PackageManager.PERMISSION_GRANTED;
    }
}
