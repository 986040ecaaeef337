/*
 * Error handler that runs the stored Runnable for any error, whatever it is. A null Runnable means
 * nothing happens, and exceptions from run are printed, not rethrown.
 */
package app.message.rx;

import io.reactivex.functions.Consumer;

public final class RunOnErrorConsumer implements Consumer {
    public final Runnable action;

    public RunOnErrorConsumer(Runnable action) {
        this.action = action;
    }

    // 实现 Consumer 接口的 accept 方法
    @Override
    public void accept(Object t) throws Exception {
        Throwable error = (Throwable)t;
        try {
            if (action != null) {
                action.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
