/*
 * Names the two product kinds, each printing as its lowercase key string.
 */
package app.billing.model;

public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String key;

    ProductType(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
