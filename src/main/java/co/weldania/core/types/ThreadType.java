package co.weldania.core.types;

/**
 * Thread types as stored in THREAD.TYPE (bit flags): a one-to-one chat is PRIVATE.
 */
public final class ThreadType {

    public static final int PRIVATE = 2;

    private ThreadType() {
    }
}
