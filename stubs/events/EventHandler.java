package events;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.RxTaskDispatcher), which no registry serves: a handler a library component is built with (plain marker).
public interface EventHandler {
}
