/*
 * Holds one int set to zero in a static block, which also fetches the class loader.
 */
package app.ipc;

public final class IpcConstants {
    public static final int VALUE;

    static {
        VALUE = 0;
        IpcConstants.class.getClassLoader();
    }
}
