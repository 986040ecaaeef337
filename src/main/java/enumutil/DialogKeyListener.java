package enumutil;

/**
 * Helpers of the int-valued state enums (the states are 1..n, as the billing connection states
 * 1 initial .. 6 failed): {@link #values(int)} lists them, {@link #ordinal(int)} gives a state's
 * position in that list, for the switch maps built on them.
 */
public final class DialogKeyListener {

    private DialogKeyListener() {
    }

    public static int[] values(int count) {
        int[] states = new int[count];
        for (int i = 0; i < count; i++) {
            states[i] = i + 1;
        }
        return states;
    }

    public static int ordinal(int state) {
        if (state <= 0) {
            throw new NullPointerException("no state " + state);
        }
        return state - 1;
    }
}
