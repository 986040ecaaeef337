package builder;

import android.os.Bundle;

/**
 * String building helpers (paths, urls, prices) and small argument bundles.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    /** A builder holding first + second. */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Appends every part to the builder and returns it. */
    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** Appends every part and returns the builder's text. */
    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts).toString();
    }

    public static String buildAssetPath(String prefix, String name) {
        return prefix + name;
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** The index just past the text when it starts at start. */
    public static int endOf(String text, int start) {
        return start + (text == null ? 0 : text.length());
    }

    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
