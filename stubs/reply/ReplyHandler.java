package reply;

import events.EventHandler;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.RxTaskDispatcher), which no registry serves: the handler built with a mode flag (plain).
public class ReplyHandler implements EventHandler {
    public final int flags;

    public ReplyHandler(int flags) {
        this.flags = flags;
    }
}
