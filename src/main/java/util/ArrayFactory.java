package util;

/**
 * Helpers for the int-valued enums (values numbered from 1): the value list, the position of a
 * value, and its hash.
 */
public final class ArrayFactory {

    private ArrayFactory() {
    }

    /** The values 1..count. */
    public static int[] create(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] createArray(int count) {
        return create(count);
    }

    public static int[] createIntArray(int count) {
        return create(count);
    }

    /** The position of a value (value - 1). */
    public static int indexOf(int value) {
        return value - 1;
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int hashOf(int value) {
        return Integer.valueOf(value).hashCode();
    }
}
