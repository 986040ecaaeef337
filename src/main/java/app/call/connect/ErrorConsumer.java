/*
 * Receives an RxJava error, casts it to Throwable and takes no further action.
 */
package app.call.connect;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer {
    public ErrorConsumer(BaseCallFragment fragment) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable error = (Throwable) o;
    }
}
