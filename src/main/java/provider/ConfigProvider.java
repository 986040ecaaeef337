package provider;

import api.config.ApiConfig;

import config.callback.ResultCallback;

/**
 * One place the API config can be loaded from (Firebase, S3, the built-in default). Providers form
 * a chain through next: when one fails, the next is tried (config.loader.ConfigLoadCallback).
 */
public abstract class ConfigProvider {
    /** Set by every provider of the chain; kept as given. */
    public final int flags;
    /** The provider to try when this one fails, or null at the end of the chain. */
    public ConfigProvider next;

    public ConfigProvider(int flags) {
        this.flags = flags;
    }

    public abstract void load(ResultCallback<ApiConfig> callback);

    /** Name reported with the result, e.g. "firebase", "S3", "default". */
    public abstract String sourceName();
}
