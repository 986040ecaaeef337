package com.live.videochat.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests.
 */
public final class PermissionUtils {

    public static final int REQUEST_CODE = 1;
    /** The permissions a call needs. */
    public static final String[] REQUIRED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private PermissionUtils() {
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, String permission) {
        return isPermissionGranted(context, permission);
    }

    public static boolean hasAllPermissions(Context context) {
        for (String permission : REQUIRED) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissionsSafely(Activity activity, String[] permissions, int requestCode) {
        if (activity == null || activity.isFinishing() || permissions == null || permissions.length == 0) {
            return;
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** The permissions of the result that were not granted. */
    public static String[] filterGrantedPermissions(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        if (permissions != null && grantResults != null) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Asks again for the permissions still missing. When one of them was denied for good, the
     * callback runs instead (or, without one, the app's settings page opens).
     */
    public static void requestPermissions(Activity activity, String[] permissions, Runnable onDeniedForever) {
        if (activity == null || permissions == null || permissions.length == 0) {
            return;
        }
        List<String> missing = new ArrayList<>();
        boolean deniedForever = false;
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                missing.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                        && wasAsked(activity, permission)) {
                    deniedForever = true;
                }
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        if (deniedForever) {
            if (onDeniedForever != null) {
                onDeniedForever.run();
            } else {
                openAppSettings(activity);
            }
            return;
        }
        for (String permission : missing) {
            markAsked(activity, permission);
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    private static boolean wasAsked(Context context, String permission) {
        return context.getSharedPreferences("permissions", Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    private static void markAsked(Context context, String permission) {
        context.getSharedPreferences("permissions", Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
    }

    /** True when the result granted storage writing. */
    public static boolean onStoragePermissionResult(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return false;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Told when the user leaves the permission-denied dialog (settings or cancel). */
    public interface PermissionCallback {
        void onPermissionAction();
    }
}
