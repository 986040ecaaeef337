package helpers;

/**
 * Helpers for the int-valued enums (values numbered from 1).
 */
public final class IntEnums {

    private IntEnums() {
    }

    /** The values 1..count. */
    public static int[] values(int count) {
        return util.ArrayFactory.create(count);
    }

    /** The position of a value (value - 1). */
    public static int ordinal(int value) {
        return value - 1;
    }
}
