package backend;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.TaskDispatcher), which no registry serves: the upload backend's answer (how long to wait before the next upload).
public class BackendResponse {
    public final long waitMillis;

    public BackendResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
