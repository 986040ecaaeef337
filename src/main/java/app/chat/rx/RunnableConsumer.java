/*
 * Error consumer that runs the stored action when an error arrives. Exceptions from the action are
 * printed rather than propagated, and a null action is skipped.
 */
package app.chat.rx;

import functions.ResultConsumer;

public final class RunnableConsumer implements ResultConsumer {

    public final Runnable action;

    public RunnableConsumer(Runnable action) {
        this.action = action;
    }

    @Override
    public final void accept(Object object) throws Exception {
        Throwable throwable = (Throwable) object;
        try {
            if (action != null) {
                action.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
