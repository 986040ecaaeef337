package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The value of a single source, turned into another by the mapper (Rx Single map as a class).
 */
public class SourceMapper<T, R> extends Single<R> {

    public final SingleSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public SourceMapper(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.wrap(source).map(mapper).subscribe(observer);
    }
}
