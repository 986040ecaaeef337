/*
 * Sku kinds whose toString yields the billing key, "inapp" or "subs".
 */
package app.billing.sku;

public enum SkuType {
    INAPP("inapp"),
    SUBS("subs");

    private final String key;

    SkuType(String key) {
        this.key = key;
    }

    @Override
    public final String toString() {
        return key;
    }
}
