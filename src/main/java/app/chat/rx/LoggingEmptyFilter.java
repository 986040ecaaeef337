/*
 * Pairs a predicate that passes only non-empty strings with an error consumer that reads a
 * Throwable's localized message and does nothing more.
 */
package app.chat.rx;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;
import functions.ResultConsumer;

public final class LoggingEmptyFilter implements ResultConsumer, Predicate {
    @Override
    public void accept(Object object) throws Exception {
        Throwable throwable = (Throwable) object;
        if (throwable != null) {
            throwable.getLocalizedMessage();
        }
    }

    @Override
    public boolean test(Object object) throws Exception {
        return !TextUtils.isEmpty((String) object);
    }
}
