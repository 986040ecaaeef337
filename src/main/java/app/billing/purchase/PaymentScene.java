/*
 * Lists the payment scenes with fixed int codes; the static block fills a SparseArray so that a
 * code such as 2 maps back to SUBSCRIBE.
 */
package app.billing.purchase;

import android.util.SparseArray;

public enum PaymentScene {
    COINS_STORE(1),
    SUBSCRIBE(2),
    FIRST_RECHARGE(3),
    ;

    public final int value;
    public static SparseArray<PaymentScene> map = new SparseArray<PaymentScene>();

    PaymentScene(int value) {
        this.value = value;
    }

    static {
        for (PaymentScene entry: PaymentScene.values()) {
            map.put(entry.value, entry);
        }
    }

}
