/*
 * Rx mapping step that turns a jid string into a UserProfile by loading that user through the
 * ChatUtils core and converting the result.
 */
package app.account;

import com.live.videochat.model.UserProfile;

import io.reactivex.functions.Function;

import app.util3.ChatUtils;

public final class UserProfileMapper implements Function {
    @Override
    public final Object apply(Object input) throws Exception {
        String jid = (String) input;
        return UserProfile.convert(ChatUtils.getCore().loadUserFromJid(jid));
    }
}
