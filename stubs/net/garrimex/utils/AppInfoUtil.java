package net.garrimex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

// Stand-in for the GarriMex support SDK's app-info helper, which no registry serves: the app's version name, "" when unknown.
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
