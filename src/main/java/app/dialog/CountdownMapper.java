/*
 * Maps each Long tick to six minus its value, so tick 0 gives 6 and tick 6 gives 0.
 */
package app.dialog;

import io.reactivex.functions.Function;

public final class CountdownMapper implements Function {
    @Override
    public final Object apply(Object tick) throws Exception {
        return 6L - (Long) tick;
    }
}
