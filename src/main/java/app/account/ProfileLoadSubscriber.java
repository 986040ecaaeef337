/*
 * Consumes a loaded UserProfile: a non-null profile is written into the SessionManager's
 * userProfile field, then the field's value, not the raw argument, goes to the optional callback.
 */
package app.account;

import io.reactivex.functions.Consumer;
import com.live.videochat.model.UserProfile;
import app.util.ValueCallback2;

public class ProfileLoadSubscriber implements Consumer<UserProfile> {

    public final SessionManager store;
    public final ValueCallback2<UserProfile> callback;

    public ProfileLoadSubscriber(SessionManager store, ValueCallback2<UserProfile> callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void accept(UserProfile userProfile) {
        // A null result leaves the cached profile in place, so the callback then receives the
        // previous profile.
        if (userProfile != null) {
            store.userProfile = userProfile;
        }
        if (callback != null) {
            callback.onValue(this.store.userProfile);
        }
    }
}
