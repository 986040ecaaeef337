/*
 * Stateless RxJava mapping step, shared through one static instance, that passes each incoming
 * string to WordFilterManager.updateFromMainInfo and emits an empty string.
 */
package app.util;

import io.reactivex.functions.Function;

public final class StringSinkFunction implements Function {

    public static final StringSinkFunction instance = new StringSinkFunction();
    /**
     * The private constructor keeps the static field the only object.
     */
    private StringSinkFunction() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        WordFilterManager.updateFromMainInfo((String) o);
        return "";
    }
}
