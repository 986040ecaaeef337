/*
 * Fills a ConnectingFragment2 with the peer's profile once the user request succeeds. The User is
 * converted to a UserProfile, and if the binding exists, the profile, avatar and age are shown.
 * The profile is then passed to callController whether or not a view was bound. A failed request
 * changes nothing.
 */
package app.call.connect;

import app.account.SessionManager;
import app.util.TimeFormatter;

import android.view.View;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ProfileCallback implements ApiCallback {
    public final ConnectingFragment2 host;

    public ProfileCallback(ConnectingFragment2 fragment) {
        this.host = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        User user = (User) result;
        final UserProfile profile = UserProfile.convert(user);
        if (profile != null) {
            if (this.host.binding != null) {
                this.host.binding.setProfile(profile);
                ImageBindingAdapter.loadAvatar(this.host.binding.avatarImage, profile.getAvatarUrl());
                ConnectingFragment2 fragment = this.host;
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
                if (fragment == null) {
                    throw null;
                }
                // Age is computed against the server time from the session's main info rather than
                // the device clock.
                int age = TimeFormatter.getAge(mainInfo.serverTime, profile.getBirthday());
                TextView ageText = fragment.binding.ageText;
                // An age of 0 hides the field instead of showing 0.
                if (age == 0) {
                    ageText.setVisibility(View.GONE);
                } else {
                    ageText.setVisibility(View.VISIBLE);
                    ageText.setText(String.valueOf(age));
                }
            }
            BaseCallFragment controller = this.host.callController;
            if (controller != null) {
                controller.bindUserProfile(profile);
            }
        }
    }

    @Override
    public void onFail(String error) {
    }
}
