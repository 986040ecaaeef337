package app.account;

import reactive.CityItem.functions.Function;

import core.user.ChatUserManager;

import com.live.videochat.model.UserProfile;

/**
 * Loads a chat user by jid and converts it. The store is unused.
 */
public class JidToProfileFunction implements Function<String, UserProfile> {

    public JidToProfileFunction(SessionManager store) {

    }

    @Override
    public UserProfile apply(String jid) throws Exception {
        return UserProfile.convert(ChatUserManager.getInstance().loadUserFromJid(jid));
    }
}
