package reactive;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: starts a stream source for one emitter.
public interface StreamOnSubscribe {
    void subscribe(StreamEmitter emitter);
}
