/*
 * Holds one payment channel row for MultiPaymentDialog, which branches on its title. Instances are
 * made only through Builder, whose public fields are copied when build is called.
 */
package app.billing.multipay;

public class PaymentOption {
    public String title;
    public String key;
    public int iconRes;
    public int enabled;
    public String subtitle;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public String title;
        public String key;
        public int iconRes;
        public int enabled;
        public String subtitle;

        public Builder() {
            // key starts as an empty string, while title and subtitle stay null unless set. Each
            // build copies the current values, so one builder can make several options.
            key = "";
        }

        public PaymentOption build() {
            return new PaymentOption(this);
        }
    }

    private PaymentOption(Builder builder) {
        title = builder.title;
        key = builder.key;
        iconRes = builder.iconRes;
        enabled = builder.enabled;
        subtitle = builder.subtitle;
    }
}
