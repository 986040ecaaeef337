package reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** The answer of a chat API call, as a Single. */
public final class ApiSingle<T> extends Single<T> {
    private final SingleSource<T> source;

    public ApiSingle(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
