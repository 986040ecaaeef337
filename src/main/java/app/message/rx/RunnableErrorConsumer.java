/*
 * Runs the stored Runnable when an error arrives and ignores the error's content. A null Runnable
 * is skipped, and any Exception from it is printed.
 */
package app.message.rx;

import io.reactivex.functions.Consumer;

public final class RunnableErrorConsumer implements Consumer {
    public final Runnable action;

    public RunnableErrorConsumer(Runnable r) {
        this.action = r;
    }

    @Override
    public void accept(Object value) throws Exception {
        Throwable error = (Throwable)value;

        try {

            if (this.action != null) {
                this.action.run();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
