/*
 * Error handler for RxJava subscriptions that discards every Throwable, shared through INSTANCE.
 * AmplitudeTracker passes it for the events-control request, so failures leave the stored filter
 * unchanged.
 */
package app.analytics.events2;

import io.reactivex.functions.Consumer;
public final class IgnoringErrorConsumer implements Consumer<Throwable> {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();
    private IgnoringErrorConsumer() {}
    @Override
    public final void accept(Throwable throwable) {

    }
}
