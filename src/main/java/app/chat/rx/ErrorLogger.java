package app.chat.rx;

import functions.ResultConsumer;

public final class ErrorLogger implements ResultConsumer {
    @Override
    public final void accept(Object object) throws Exception {
        // A non-Throwable throws ClassCastException, and null is skipped.
        Throwable throwable = (Throwable) object;
        if (throwable != null) {
            throwable.getLocalizedMessage();
        }

    }
}
