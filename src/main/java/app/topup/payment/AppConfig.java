/*
 * Holds a payment detail row's title, subtitle, icon resource and enabled flag. builder() returns
 * a CallTimer, callers set its public fields, and build() copies those four values into a new
 * AppConfig.
 */
package app.topup.payment;

public class AppConfig {

    public String title;
    public String subtitle;
    public int iconRes;
    public boolean enabled;

    private AppConfig(CallTimer builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        iconRes = builder.iconRes;
        enabled = builder.enabled;
    }

    public final static class CallTimer {
        public String title;
        public String subtitle;
        public int iconRes;
        public boolean enabled;

        private CallTimer() {
        }

        public AppConfig build() {
            // The values are copied at build time, so changing the builder afterwards leaves built
            // objects unchanged.
            return new AppConfig(this);
        }
    }

    public static CallTimer builder() {
        return new CallTimer();
    }
}
