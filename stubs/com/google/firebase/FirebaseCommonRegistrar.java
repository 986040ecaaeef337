package com.google.firebase;

// Stand-in for Firebase common's component registrar, which no registry serves: only the value
// cleaning and the min-SDK entry of its user-agent.
public class FirebaseCommonRegistrar {
    /** The app's minimum SDK level as text, or "" where the platform does not report it (before API 24). */
    public static String minSdk(android.content.Context context) {
        android.content.pm.ApplicationInfo info = context.getApplicationInfo();
        if (info != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return String.valueOf(info.minSdkVersion);
        }
        return "";
    }

    /** Makes a value safe for a user-agent entry: spaces and slashes become underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
