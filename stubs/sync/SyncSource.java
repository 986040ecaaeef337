package sync;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: a cache of one configuration (Firebase Remote Config's config cache client).
public class SyncSource {
    public SyncResult result;

    public Task<SyncResult> getTask() {
        return Tasks.forResult(result);
    }
}
