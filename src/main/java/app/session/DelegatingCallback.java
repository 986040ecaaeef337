package app.session;

import app.signaling.Callback;

/**
 * A {@link Callback} that delegates all calls to a delegate specified in the constructor.
 */
public final class DelegatingCallback implements Callback {

    public final Callback delegate;

    @Override
    public final void onFailure(Exception e) {
        if (delegate != null) {
            delegate.onFailure(e);
        }
    }

    @Override
    public final void onSuccess(Object ignore) {
        // The cast succeeds only for null; any other value throws ClassCastException before the
        // delegate runs.
        Void result = (Void) ignore;
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    public DelegatingCallback(Callback callback) {
        delegate = callback;
    }
}
