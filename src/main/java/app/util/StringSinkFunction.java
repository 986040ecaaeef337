package app.util;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

public final class StringSinkFunction implements OooO0oO_2 {

    /**
     * It is stateless, so this one shared instance serves all callers, and the private constructor
     * forbids others.
     */
    public static final StringSinkFunction instance = new StringSinkFunction();
    private StringSinkFunction() {
    }

    @Override
    public final Object apply(Object o) {
        FollowManager.updateFromMainInfo((String) o);
        return "";
    }
}
