package reactive.functions;

import io.reactivex.functions.Consumer;

/**
 * Takes one value of a stream (an Rx Consumer).
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
