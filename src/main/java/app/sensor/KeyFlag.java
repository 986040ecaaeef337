/*
 * Immutable holder that pairs a string value with a boolean enabled flag.
 */
package app.sensor;

public final class KeyFlag {
    public final String value;
    public final boolean enabled;

    public KeyFlag(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
