/*
 * Error side of a profile load: it prints the stack trace, then hands the profile already cached
 * in the SessionManager's userProfile field to the callback, if one was given. The caller
 * therefore still receives a value, which may be an older profile or null.
 */
package app.account;

import app.api.defaults.NoOpErrorConsumer;
import app.util.ValueCallback2;

import com.live.videochat.model.UserProfile;

public class ProfileErrorHandler extends NoOpErrorConsumer {

    public final SessionManager store;
    public final ValueCallback2<UserProfile> callback;

    public ProfileErrorHandler(SessionManager store, ValueCallback2<UserProfile> callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        if (callback != null) {
            callback.onValue(this.store.userProfile);
        }
    }
}
