package app.api.defaults;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

/**
 * Accepts any item, including null, and discards it.
 */
public class NoOpConsumer<T> implements OooO0o_2<T> {
    @Override
    public void accept(T o) throws Exception {
    }
}
