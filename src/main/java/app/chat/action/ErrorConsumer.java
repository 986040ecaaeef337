package app.chat.action;

import functions.ResultConsumer;

public final class ErrorConsumer implements ResultConsumer {
    @Override
    public final void accept(Object o) throws Exception {
        // The failure is ignored. The row keeps no play or long-press listener (convert cleared them).
        Throwable throwable = (Throwable) o;
    }
}
