/*
 * Shared Rx consumer that clears GiftResourceManager.prefetchStarted when a preload chain emits,
 * allowing a later preload to run.
 */
package app.wordfilter.gift;

import io.reactivex.functions.Consumer;

public final class ClearLoadingConsumer implements Consumer<Boolean> {

    public static final ClearLoadingConsumer INSTANCE = new ClearLoadingConsumer();

    private ClearLoadingConsumer() {
    }

    @Override
    public final void accept(Boolean value) {
        GiftResourceManager.prefetchStarted = false;
    }
}
