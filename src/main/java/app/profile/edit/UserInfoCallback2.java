/*
 * Continues loading the profile editor once user info arrives. Success passes the user to
 * requestVCard, while failure calls it with null, so the vCard request runs in both cases.
 */
package app.profile.edit;

import co.weldania.core.dao.User;

import com.live.videochat.module.api.ApiCallback;

public final class UserInfoCallback2 implements ApiCallback {

    public final ProfileEditFragment owner;

    public UserInfoCallback2(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFail(String reason) {
        ProfileEditFragment.requestVCard(owner, null);
    }

    @Override
    public final void onSuccess(Object o) {
        User result = (User) o;
        ProfileEditFragment.requestVCard(owner, result);
    }
}
