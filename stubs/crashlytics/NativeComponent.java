package crashlytics;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.TaskDispatcher), which no registry serves: the native crash-reporting component (Crashlytics NDK's native component).
public interface NativeComponent {
    boolean hasCrashDataForSession(String sessionId);
}
