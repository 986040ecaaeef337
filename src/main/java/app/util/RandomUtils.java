/*
 * Random integers drawn from one shared Random seeded with the time.
 */
package app.util;

import java.util.Random;

public class RandomUtils {

    public static Random random = new Random(System.currentTimeMillis());

    /**
     * Returns a value in [start, end), or 0 when start is negative or end is not above start. For
     * (3, 7), it draws 0 to 3 and adds 3, giving 3 to 6.
     */
    public static int nextInRange(int start, int end) {
        if (start < 0) {
            return 0;
        }
        end = end - start;
        if (end <= 0) {
            return 0;
        }
        return start + random.nextInt(end);
    }

    public static int nextInt(int bound) {
        return nextInRange(0, bound);
    }

    /** The same as nextInRange: a value in [start, end). */
    public static int randomInRange(int start, int end) {
        return nextInRange(start, end);
    }

}
