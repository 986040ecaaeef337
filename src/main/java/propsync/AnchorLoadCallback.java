package propsync;

import io.reactivex.functions.Consumer;

/**
 * Error end of the built-in props request (PropResourceCache.init): the failure is only logged.
 */
public final class AnchorLoadCallback implements Consumer<Throwable> {
    public static final AnchorLoadCallback INSTANCE = new AnchorLoadCallback();

    @Override
    public void accept(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
