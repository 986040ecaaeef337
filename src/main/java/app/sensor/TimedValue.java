/*
 * Holds a string value with the millisecond timestamp of its last accepted change. It converts to
 * and from the form "timestamp,value". An update is accepted only when the new value is non-null,
 * differs from the current one and arrives more than 2000 ms after the stored timestamp. Updates
 * are serialized on the lock object; getValue reads without it.
 */
package app.sensor;

public final class TimedValue {
    public final Object lock = new Object();
    public long timestamp = 0;
    public String value = "";

    public TimedValue(final long timestamp, final String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public static TimedValue fromString(final String msg) {
        if (null == msg) {
            return new TimedValue(0L, "");
        }
        // Example: "1500,abc" gives 1500 and "abc". Extra tokens are ignored, so "1500,a,b" keeps
        // only "a". Input with no comma, like null input, yields 0 and an empty value. A
        // non-numeric first token throws NumberFormatException.
        final String[] tokens = msg.split(",");
        if (tokens.length < 2) {
            return new TimedValue(0L, "");
        }
        return new TimedValue(Long.parseLong(tokens[0]), tokens[1]);
    }

    @Override
    public final String toString() {
        // This is the inverse of fromString only when the value contains no comma.
        return timestamp + "," + value;
    }

    public final boolean update(final long currentTimestamp, final String newValue) {
        synchronized (lock) {
            // The new value should not be null, it should differ from the current one
            // and its timestamp must be more than 2000 ms after the current one
            if (null != newValue && !newValue.equals(value)) {
                // Example: with a stored timestamp of 10000, an update at 12000 is rejected
                // because the gap is not more than 2000, while one at 12001 is accepted.
                final boolean newerThanRetention = currentTimestamp - timestamp > 2000L;
                if (newerThanRetention) {
                    timestamp = currentTimestamp;
                    value = newValue;
                    return true;
                }
            }
            return false;
        }
    }

    public final String getValue() {
        return value;
    }
}
