package operators;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/** An Observable whose items come from a subscribe callback (run anew for each subscriber). */
public final class CallableSource<T> extends Observable<T> {
    private final Observable<T> source;

    public CallableSource(ObservableOnSubscribe<T> onSubscribe) {
        source = Observable.create(onSubscribe);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
