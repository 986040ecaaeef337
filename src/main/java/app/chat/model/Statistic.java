/*
 * Holds a named statistic with a timestamp, a count and an enabled flag, parsed leniently from
 * strings so that bad input becomes the defaults.
 */
package app.chat.model;

import android.text.TextUtils;

public class Statistic {
    public String name;
    public long timestamp = 0;
    public int count = 0;
    public boolean enabled = false;

    public Statistic(String name, LinkState linkState) {
        this.name = name;
    }

    public Statistic(String name, String timestamp, String count, String isEnabled) {
        this.name = name;
        // A null or non-numeric string throws NumberFormatException, which is caught here and
        // leaves 0; for example "12x" gives 0.
        try {
            this.timestamp = Long.valueOf(timestamp);
        } catch (Exception e) {
            this.timestamp = 0;
        }
        try {
            this.count = Integer.valueOf(count);
        } catch (Exception e) {
            this.count = 0;
        }

        // TextUtils.equals tolerates null, so only exactly "1" enables; "true" or null leave it
        // false.
        this.enabled = TextUtils.equals(isEnabled, "1");
    }
}
