package transport;

import java.util.Map;

/**
 * One event waiting for upload: the transport it goes to, when it happened (wall clock and
 * uptime), its optional code and its metadata.
 */
public abstract class FrameSize {
    public abstract String getTransportName();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public abstract Integer getCode();

    public abstract Map<String, String> getMetadata();

    public final String get(String key) {
        String value = getMetadata().get(key);
        return value == null ? "" : value;
    }
}
