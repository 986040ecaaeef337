package holder;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.MultiCallback), which no registry serves: a source that hands its value to registered handlers.
public interface ViewHolderRegistry {
    void register(ViewHolderCreator creator);
}
