package app.chat.message.util;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Looks resources up by type and name (the help chat's screens find their views and strings so),
 * and turns a language tag into a Locale.
 */
public final class ResourceUtils {
    /** Cached resources of the app; the screens clear it when they close. */
    public static Resources resources;

    private ResourceUtils() {
    }

    /** The id of the named resource ("id", "layout", "string", ...), or 0 when there is none. */
    public static int getResourceId(Context context, String type, String name) {
        if (resources == null) {
            resources = context.getApplicationContext().getResources();
        }
        return resources.getIdentifier(name, type, context.getPackageName());
    }

    /** "zh_CN" or "zh-CN" gives language zh, country CN; "en" gives language en. */
    public static Locale getLocale(String language) {
        if (language == null || language.isEmpty()) {
            return Locale.getDefault();
        }
        String[] parts = language.split("[_-]");
        if (parts.length > 1) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }
}
