/*
 * Accepts and discards any object. loginChat uses it as the error handler of its user update, so
 * failures there end silently.
 */
package app.migrate;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    @Override
    public final void accept(Object error) throws Exception {
    }
}
