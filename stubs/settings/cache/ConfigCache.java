package settings.cache;

import com.google.android.gms.tasks.Task;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.CallbackDispatcher), which no registry serves: the cached configuration task and its file (Firebase Remote Config's cache client).
public class ConfigCache {
    public Task<?> cachedTask;
    public final ConfigFile storage;

    public ConfigCache(ConfigFile storage) {
        this.storage = storage;
    }
}
