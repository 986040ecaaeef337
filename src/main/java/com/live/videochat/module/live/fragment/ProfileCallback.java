/*
 * Loads a user from the API into the connecting screen. A successful result is converted to a
 * UserProfile and bound to the owner's layout, along with the avatar and age. The same profile is
 * then passed to the owner's call fragment. A failure updates nothing.
 */
package com.live.videochat.module.live.fragment;

import android.view.View;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.TimeUtils;

import app.account.SessionManager;

public final class ProfileCallback implements ApiCallback {
    public final AbstractConnectingFragment owner;

    @Override
    public final void onSuccess(Object result) {
        User user = (User) result;
        UserProfile profile = UserProfile.convert(user);
        // When conversion gives null, nothing is updated or forwarded.
        if (profile != null) {
            AbstractConnectingFragment abstractConnectingFragment = this.owner;
            // With the view gone, the layout is skipped, but the call fragment still gets the
            // profile.
            if (abstractConnectingFragment.binding != null) {
                abstractConnectingFragment.binding.setUserProfile(profile);
                ImageLoader.loadAvatarImage(abstractConnectingFragment.binding.avatar, profile.getAvatarUrl());
                int age = TimeUtils.getAge(SessionManager.getInstance().getMainInfo().serverTime, profile.getBirthday());
                TextView textView = this.owner.binding.nicknameText;
                // The age goes into nicknameText; an age of 0 hides that view.
                if (age == 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(String.valueOf(age));
                }
            }
            VideoChatFragment videoChatFragment = this.owner.callFragment;
            if (videoChatFragment != null) {
                videoChatFragment.onUserProfileReady(profile);
            }
        }
    }

    public ProfileCallback(AbstractConnectingFragment abstractConnectingFragment) {
        this.owner = abstractConnectingFragment;
    }

    @Override
    public final void onFail(String errorMsg) {
    }
}
