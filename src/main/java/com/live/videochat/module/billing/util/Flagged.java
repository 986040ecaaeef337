/*
 * An immutable pair of a boolean flag and a value of any type.
 */
package com.live.videochat.module.billing.util;

public final class Flagged<K> {
    public final boolean flag;
    public final K value;

    public Flagged(boolean flag, K value) {
        this.flag = flag;
        this.value = value;
    }
}
