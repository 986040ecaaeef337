/*
 * Builds the lookup table that ActivityResponseHandler's status checks read.
 */
package app.ui;

import util.ArrayFactory;
public final class StatusIndexMap {
    public static final int[] indexMap = new int[ArrayFactory.createArray(2).length];

    static {
        try {
            // Only this slot becomes 1; a NoSuchFieldError leaves it at 0.
            indexMap[ArrayFactory.indexOf(2)] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
