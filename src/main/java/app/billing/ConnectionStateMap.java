/*
 * Builds the table BillingManager switches on: the slot for connection state 1 gets branch 1,
 * state 6 gets branch 2 and state 4 gets branch 3; every other slot stays 0.
 */
package app.billing;

import enumutil.DialogKeyListener;

// 连接状态到 switch 分支的映射
public final class ConnectionStateMap {
    public static final int[] stateOrdinals = new int[DialogKeyListener.values(6).length];

    static {
        try {
            stateOrdinals[DialogKeyListener.ordinal(1)] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateOrdinals[DialogKeyListener.ordinal(6)] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            stateOrdinals[DialogKeyListener.ordinal(4)] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
