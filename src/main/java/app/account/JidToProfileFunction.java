/*
 * RxJava Function that maps a jid to a UserProfile by loading the user record from
 * UserSession.core() and passing it to UserProfile.convert.
 */
package app.account;

import io.reactivex.functions.Function;

import app.session.UserSession;

import com.live.videochat.model.UserProfile;

public class JidToProfileFunction implements Function<String, UserProfile> {

    public JidToProfileFunction(SessionManager store) {

    }

    @Override
    public UserProfile apply(String jid) throws Exception {
        return UserProfile.convert(UserSession.core().loadUserFromJid(jid));
    }
}
