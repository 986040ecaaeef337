/*
 * Accepts a loaded UserProfile, stores it as the owner's current profile, and passes the owner's
 * profile to the listener when one is set.
 */
package app.account;

import com.live.videochat.model.UserProfile;

import com.live.videochat.utility.ResultCallback;

import functions.ResultConsumer;
public final class ProfileUpdateConsumer implements ResultConsumer {

    public final SessionManager owner;

    public ProfileUpdateConsumer(SessionManager owner) {
        this.owner = owner;
        this.listener = null;
    }

    @Override
    public final void accept(Object o) throws Exception {
        final UserProfile profile = (UserProfile) o;
        // A null result keeps the previous profile, so the listener still gets the last stored
        // one.
        if (profile != null) {
            this.owner.userProfile = profile;
        }
        final ResultCallback callback = this.listener;
        if (callback != null) {
            callback.onResult(this.owner.userProfile);
        }
    }

    public final ResultCallback listener;
}
