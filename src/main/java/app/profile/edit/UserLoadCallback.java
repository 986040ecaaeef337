/*
 * Callback that loads a user into UserEditFragment. On success it hides loading and stores both
 * the raw user and its converted UserProfile on the fragment, so both fields are set before
 * bindProfile runs. A failure only hides the loading indicator.
 */
package app.profile.edit;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;

public class UserLoadCallback implements ApiCallback {
    public final UserEditFragment fragment;

    public UserLoadCallback(UserEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        User user = (User) response;
        this.fragment.hideLoading();
        this.fragment.chatUser = user;
        this.fragment.profile = UserProfile.convert(user);
        this.fragment.bindProfile();
    }

    @Override
    public void onFail(String err) {
        this.fragment.hideLoading();
    }
}
