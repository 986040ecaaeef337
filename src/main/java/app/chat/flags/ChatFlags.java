/*
 * Bit values for chat thread flags, combined with OR; FLAGS_DEFAULT is 27.
 */
package app.chat.flags;

public class ChatFlags {
    public static int FLAG_1 = 1;
    public static int FLAG_16 = 16;
    public static int FLAG_2 = 2;
    public static int FLAG_4 = 4;
    public static int FLAG_8 = 8;

    /** Private threads: flags 1 and 2 (4, public, is left out). */
    public static int FLAG_PRIVATE = FLAG_1 | FLAG_2;

    public static boolean isFlag4Set(int i) {
        return (i & 4) > 0;
    }

    /**
     * This is computed once when the class loads, so later changes to the FLAG_ fields don't alter
     * it.
     */
    public static int FLAGS_DEFAULT = FLAG_1 | FLAG_2 | FLAG_8 | FLAG_16;
}
