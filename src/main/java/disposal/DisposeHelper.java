package disposal;

import io.reactivex.disposables.Disposable;

/**
 * Disposes subscriptions that may be null or already disposed.
 */
public final class DisposeHelper {

    private DisposeHelper() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
