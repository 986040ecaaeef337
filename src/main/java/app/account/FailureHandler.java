/*
 * On an error, prints the stack trace and, if a listener is set, hands it the owner's current user
 * profile so the caller still gets the last known profile.
 */
package app.account;

import com.live.videochat.utility.ResultCallback;

import app.callback2.ThrowableConsumer;

public final class FailureHandler extends ThrowableConsumer {

    @Override
    public final void accept(Throwable e) throws Exception {
        e.printStackTrace();
        final ResultCallback callback = this.listener;
        if (callback != null) {
            callback.onResult(this.owner.userProfile);
        }
    }

    public FailureHandler(SessionManager owner) {
        super();
        this.owner = owner;
        this.listener = null;
    }

    public final SessionManager owner;

    public final ResultCallback listener;
}
