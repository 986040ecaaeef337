package app.io;

import java.io.Closeable;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Closes readers and streams quietly; as a CompletableObserver it ends a fire-and-forget
 * Completable, printing a failure.
 */
public final class StreamCloser implements CompletableObserver {

    public static void closeReader(Closeable reader) {
        close(reader);
    }

    public static void closeStream(Closeable stream) {
        close(stream);
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }
}
