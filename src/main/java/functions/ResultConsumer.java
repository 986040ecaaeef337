package functions;

import io.reactivex.functions.Consumer;

/**
 * Takes the result (or the error) of a request: an Rx Consumer.
 */
public interface ResultConsumer<T> extends Consumer<T> {
}
