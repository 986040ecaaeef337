package app.live.call.util;

import app.util.ValueCallback2;

/**
 * Receives one value (an account info, a flag, ...). It is a {@link ValueCallback2}, so it goes
 * wherever one is taken.
 */
public interface ValueCallback<T> extends ValueCallback2<T> {
}
