package app.rx;

import io.reactivex.functions.Consumer;

/** A consumer of results whose type the caller checks (accept casts). */
public abstract class SimpleConsumer implements Consumer<Object> {
}
