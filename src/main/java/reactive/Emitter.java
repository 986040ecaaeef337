package reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * The emitter an {@link OnSubscribe} source writes its values to (RxJava's ObservableEmitter).
 */
public interface Emitter<T> extends ObservableEmitter<T> {

    /** The emitter as this type: itself if it is one, else a view that passes every call on. */
    static <T> Emitter<T> wrap(final ObservableEmitter<T> e) {
        if (e instanceof Emitter) {
            return (Emitter<T>) e;
        }
        return new Emitter<T>() {
            @Override
            public void onNext(T value) {
                e.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                e.onError(error);
            }

            @Override
            public void onComplete() {
                e.onComplete();
            }

            @Override
            public void setDisposable(Disposable d) {
                e.setDisposable(d);
            }

            @Override
            public void setCancellable(Cancellable c) {
                e.setCancellable(c);
            }

            @Override
            public boolean isDisposed() {
                return e.isDisposed();
            }

            @Override
            public ObservableEmitter<T> serialize() {
                return e.serialize();
            }

            @Override
            public boolean tryOnError(Throwable t) {
                return e.tryOnError(t);
            }
        };
    }
}
