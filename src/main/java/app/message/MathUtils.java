package app.message;

/**
 * Small helpers the code was compiled down to: a StringBuilder started with a text, and the
 * linear step (a - b) * f + c.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /** (a - b) * f + c, e.g. interpolate(end, start, fraction, start). */
    public static float interpolate(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }

    public static float blend(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }
}
