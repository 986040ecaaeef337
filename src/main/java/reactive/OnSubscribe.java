package reactive;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * A source for Observable.create: writes its values to the {@link Emitter} it is given.
 */
public interface OnSubscribe<T> extends ObservableOnSubscribe<T> {

    void subscribe(Emitter<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(Emitter.wrap(emitter));
    }
}
