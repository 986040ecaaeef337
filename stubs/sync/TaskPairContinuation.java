package sync;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: activation of a fetched configuration; true when a newer fetched one became active.
public class TaskPairContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final ConfigSources sources;
    private final Task<SyncResult> fetched;
    private final Task<SyncResult> active;

    public TaskPairContinuation(ConfigSources sources, Task<SyncResult> fetched, Task<SyncResult> active) {
        this.sources = sources;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        SyncResult next = fetched.getResult();
        SyncResult current = active.isSuccessful() ? active.getResult() : null;
        if (current != null && current.fetchTime >= next.fetchTime) {
            return Tasks.forResult(false);
        }
        sources.source2.result = next;
        return Tasks.forResult(true);
    }
}
