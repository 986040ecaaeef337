package operators;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import reactive.ApiCall;

/** An ApiCall over another source: subscribing subscribes to that source. */
public final class Subscriber<T> extends ApiCall<T> {
    public final ObservableSource<T> source;

    public Subscriber(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
