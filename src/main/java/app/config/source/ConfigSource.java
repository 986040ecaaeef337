package app.config.source;

public abstract class ConfigSource<T> {
    // Next source to try when this one fails.
    public ConfigSource<T> next;

    abstract public String name();

    /**
     * Reports the outcome through callback. An error makes the dispatcher try next.
     */
    abstract public void fetch(ResultCallback<T> callback);
}
