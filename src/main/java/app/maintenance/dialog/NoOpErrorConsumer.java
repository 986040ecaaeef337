/*
 * A shared, stateless RxJava error consumer that silently drops every Throwable passed to it.
 */
package app.maintenance.dialog;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {

    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
