package reactive;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/**
 * An Observable built from an emitter callback; the API interfaces return this type for their
 * requests, and it subscribes like any Observable.
 */
public final class ObservableFactory<T> extends Observable<T> {
    private final Observable<T> source;

    private ObservableFactory(Observable<T> source) {
        this.source = source;
    }

    public static <T> ObservableFactory<T> create(ObservableOnSubscribe<T> onSubscribe) {
        return new ObservableFactory<>(Observable.create(onSubscribe));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
