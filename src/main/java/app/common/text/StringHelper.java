package app.common.text;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * String building, bundle building and small text checks.
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String addParam(String text, Object value) {
        return text + value;
    }

    /** The builder's text with the value and the suffix after it. */
    public static String addParam(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static Bundle addParam(String key1, String value1, String key2, String value2) {
        return createBundle(key1, value1, key2, value2);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendSeparator(String text, String separator) {
        return text + separator;
    }

    /** first + second + separator. */
    public static String mergeSegment(String first, String second, String separator) {
        return first + second + separator;
    }

    public static Bundle buildBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        return createBundle(key1, value1, key2, value2);
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static void log(String message, Object value, String tag) {
        Log.w(tag, message + value);
    }

    /** Puts value/key pairs (value first, then its key) into the map. */
    @SuppressWarnings("unchecked")
    public static void putEntries(Map map, Object... valueKeyPairs) {
        for (int i = 0; i + 1 < valueKeyPairs.length; i += 2) {
            map.put(valueKeyPairs[i + 1], valueKeyPairs[i]);
        }
    }
}
