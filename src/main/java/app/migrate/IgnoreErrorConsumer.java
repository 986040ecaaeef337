package app.migrate;

import o0OOO0oO.OooOo_2;

/**
 * Error handler that discards the error, used so a failed user refresh stays silent.
 */
public final class IgnoreErrorConsumer implements OooOo_2 {
    @Override
    public final void accept(Object error) throws Exception {
    }
}
