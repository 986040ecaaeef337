package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.TaskDispatcher), which no registry serves: holds the native component once it becomes available (Crashlytics' deferred native proxy).
public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableComponent = new AtomicReference<>(null);
}
