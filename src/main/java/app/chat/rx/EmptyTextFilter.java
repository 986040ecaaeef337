/*
 * Predicate that passes only non-empty strings; its consumer side just casts the value to String.
 */
package app.chat.rx;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;
import functions.ResultConsumer;

public final class EmptyTextFilter implements ResultConsumer, Predicate {
    @Override public boolean test(Object object) throws Exception {
        // Null and zero-length strings both fail the test.
        return !TextUtils.isEmpty((String) object);
    }

    @Override
    public void accept(Object object) throws Exception {
        String s = (String) object;
    }
}
