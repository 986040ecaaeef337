/*
 * A Callback that ignores success and prints the stack trace of any failure.
 */
package app.call;

import app.signaling.Callback;

public final class LoggingCallback implements Callback {
    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
