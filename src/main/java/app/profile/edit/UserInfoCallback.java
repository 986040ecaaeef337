/*
 * Loads the user for the editor: on success it hides loading, stores the user and its converted
 * profile, then binds the profile, which needs both set first; on failure it only hides loading.
 */
package app.profile.edit;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;

public final class UserInfoCallback implements ApiCallback {
    public final UserEditFragment presenter;

    public UserInfoCallback(UserEditFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object args) {
        User user = (User) args;
        presenter.dismissLoading();
        presenter.currentUser = user;
        presenter.profile = UserProfile.convert(user);
        presenter.bindProfile();
    }

    @Override
    public void onFail(String error) {
        presenter.dismissLoading();
    }
}
