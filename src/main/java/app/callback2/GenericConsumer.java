package app.callback2;

import o0OOO0oO.OooOo_2;

/**
 * Accepts any value of type T and ignores it.
 */
public class GenericConsumer<T> implements OooOo_2<T> {
    @Override
    public void accept(T t) throws Exception {

    }
}
