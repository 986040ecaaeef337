/*
 * Passes only strings that are neither null nor empty; a non-String value throws on the cast.
 */
package app.message.rx;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;

public final class NonEmptyStringFilter implements Predicate {
    @Override
    public boolean test(Object value) throws Exception {
        return !TextUtils.isEmpty((String) value);
    }
}
