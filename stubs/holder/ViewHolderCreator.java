package holder;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: a handler waiting for a deferred value (Firebase components' deferred handler).
public interface ViewHolderCreator {
    void handle(Object value);
}
