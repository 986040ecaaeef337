package failure;

/**
 * One failed config provider: how long it took, why it failed and which provider it was.
 */
public final class ConfigFailure {
    public final long duration;
    public final String reason;
    public final String source;

    public ConfigFailure(long duration, String reason, String source) {
        this.duration = duration;
        this.reason = reason;
        this.source = source;
    }
}
