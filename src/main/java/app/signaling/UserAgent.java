/*
 * Builds the user-agent text once, when the class loads, by joining a fixed JSON-style prefix, the
 * device's Build.VERSION.RELEASE and a closing "}}".
 */
package app.signaling;

import app.message.MathUtils;

import app.util.MessageUtils;

import android.os.Build;

public final class UserAgent {
    public static final String USER_AGENT;

    static {
        String release = Build.VERSION.RELEASE;
        // Call messages parse this text with new JSONObject to fill their "ua" field.
        USER_AGENT = MessageUtils.appendTwoAndGet(MathUtils.startBuilder("{'runtime':{'name':'webrtc','version':'54'},'sdk':{'type':'Android','version':3.4},'os':{'name':'Android', 'version':"), release, "}}");
    }
}
