package reactive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import com.live.videochat.utility.DiskCache;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * A request as an Observable, with the factories the app makes requests with.
 */
public abstract class ApiCall<T> extends Observable<T> {

    /** Any source as an ApiCall. */
    public static <T> ApiCall<T> wrap(final ObservableSource<T> source) {
        if (source instanceof ApiCall) {
            return (ApiCall<T>) source;
        }
        return new ApiCall<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** An Observable from a source, a generator or a callable; any other value is emitted as is. */
    @SuppressWarnings("unchecked")
    public static <T> ApiCall<T> create(Object source) {
        if (source instanceof ObservableSource) {
            return wrap(Observable.wrap((ObservableSource<T>) source));
        }
        if (source instanceof ObservableOnSubscribe) {
            return wrap(Observable.create((ObservableOnSubscribe<T>) source));
        }
        if (source instanceof Callable) {
            return wrap(Observable.fromCallable((Callable<T>) source));
        }
        return wrap(Observable.just((T) source));
    }

    public static <T> ApiCall<T> of(T value) {
        return wrap(Observable.just(value));
    }

    public static <T> ApiCall<T> just(T value) {
        return wrap(Observable.just(value));
    }

    /** The value, emitted once on subscription (a trigger for a chain of work). */
    public static <T> ApiCall<T> schedule(T value) {
        return wrap(Observable.just(value));
    }

    public static <T> ApiCall<T> fromList(Iterable<? extends T> items) {
        return wrap(Observable.fromIterable(items));
    }

    public static ApiCall<Long> interval(long initialDelay, long period, TimeUnit unit) {
        return wrap(Observable.interval(initialDelay, period, unit));
    }

    public static ApiCall<Long> interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return wrap(Observable.interval(initialDelay, period, unit, scheduler));
    }

    /** One tick a second, count times: count, count-1, ... 1 (a countdown in seconds). */
    public static ApiCall<Long> interval(long count) {
        return countdown(count);
    }

    public static ApiCall<Long> countdown(long count) {
        final long total = Math.max(0, count);
        return wrap(Observable.intervalRange(0, total, 0, 1, TimeUnit.SECONDS).map(i -> total - i));
    }

    /** count ticks, one a second: 0, 1, ... count-1. */
    public static ApiCall<Long> ticks(long count) {
        return wrap(Observable.intervalRange(0, Math.max(0, count), 0, 1, TimeUnit.SECONDS));
    }

    public static ApiCall<Long> timer(long delay, TimeUnit unit) {
        return wrap(Observable.timer(delay, unit));
    }

    /** The bytes kept in the disk cache under the key (an error when there are none). */
    public static ApiCall<byte[]> fromCache(final String key) {
        return wrap(Observable.fromCallable(() -> {
            File file = DiskCache.getInstance().getFile(key);
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                    off += n;
                }
                return bytes;
            }
        }));
    }

    /** Maps each value with the function, staying an ApiCall. */
    public final <R> ApiCall<R> then(io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        return wrap(map(mapper));
    }
}
