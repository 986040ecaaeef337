/*
 * Abstract RxJava function that adds no behaviour; subclasses must still implement apply.
 */
package app.api.defaults;

import io.reactivex.functions.Function;

public abstract class NoOpFunction<T, R> implements Function<T, R> {
}
