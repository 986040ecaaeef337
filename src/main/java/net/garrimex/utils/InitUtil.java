/*
 * Reports the host app's identity as JSON: package name, version name and display label from
 * PackageManager, plus UserProfile.SERVER_ID.
 */
package net.garrimex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import net.garrimex.common.UserProfile;
import net.garrimex.config.GarriMexContext;

import json.JsonParams;

public class InitUtil {

    public static JsonParams getHostGameInfo() {
        String packageName = "unknown";
        String version = "0.0.0";
        String name = "unknown";
        try {
            Context context = GarriMexContext.getInstance().getContext();
            // The package name is taken before the lookups, so if getApplicationInfo throws
            // NameNotFoundException the result still has the real package name while
            // Application_Version stays "0.0.0" and Name stays "unknown".
            packageName = context.getPackageName();
            ApplicationInfo applicationInfo
                    = context.getPackageManager().getApplicationInfo(packageName, 0);
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            name = (String) context.getPackageManager().getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        JsonParams params = new JsonParams();
        params.put("Application_Identifier", packageName);
        params.put("Application_Version", version);
        params.put("Name", name);
        params.put("ServerId", UserProfile.SERVER_ID);
        return params;
    }
}
