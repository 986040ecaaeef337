package observers;

import java.util.concurrent.CountDownLatch;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Waits for the result of a Single on the calling thread ({@link #getResult}). */
public class ResultCollector<T> implements SingleObserver<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T value;
    private Throwable error;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        done.countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        done.countDown();
    }

    /** The value, once it came; an error is thrown again. */
    public T getResult() throws Exception {
        done.await();
        if (error != null) {
            if (error instanceof Exception) {
                throw (Exception) error;
            }
            throw new RuntimeException(error);
        }
        return value;
    }
}
