/*
 * Sends the result of a user lookup to the profile edit fragment's applyUser, which gets the user
 * on success and null on failure.
 */
package app.profile.edit;

import co.weldania.core.dao.User;

import com.live.videochat.module.api.ApiCallback;

public class UserCallback implements ApiCallback<User> {
    public final ProfileEditFragment holder;

    public UserCallback(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onSuccess(User user) {
        ProfileEditFragment.applyUser(this.holder, user);
    }

    @Override
    public void onFail(String str) {
        // applyUser must handle null, because this is how a failure reaches it.
        ProfileEditFragment.applyUser(this.holder, null);
    }
}
