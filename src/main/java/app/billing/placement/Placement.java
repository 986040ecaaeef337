/*
 * Fixed set of billing placements, each tied to an integer that server skus carry; a static lookup
 * table turns those integers back into constants.
 */
package app.billing.placement;

import android.util.SparseArray;

public enum Placement {
    COINS_STORE(1),
    SUBSCRIBE(2),

    FIRST_RECHARGE(3),
    ;

    private static SparseArray<Placement> map = new SparseArray<>();
    private final int value;

    static {
        for (Placement p : values()) {
            map.put(p.value, p);
        }
    }

    Placement(int value) {
        this.value = value;
    }

    /**
     * Unknown integers, such as 4, return null.
     */
    public static Placement fromValue(int value) {
        return map.get(value);
    }

    public final int getValue() {
        return value;
    }
}
