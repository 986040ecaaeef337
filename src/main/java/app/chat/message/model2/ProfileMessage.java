/*
 * Wraps a UserProfile in a BaseMessage subtype and keeps the profile in a public field.
 */
package app.chat.message.model2;

import app.chat.message.model.BaseMessage;

import com.live.videochat.model.UserProfile;

public class ProfileMessage extends BaseMessage {
    public UserProfile profile;

    public ProfileMessage(UserProfile userProfile, int unreadCount) {
        this.profile = userProfile;
    }
}
