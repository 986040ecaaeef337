package reactive;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: receives the values of a stream source.
public interface StreamEmitter {
    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
