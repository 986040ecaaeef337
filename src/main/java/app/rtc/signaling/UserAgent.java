/*
 * Holds a single-quoted, JSON-like user-agent string with Build.VERSION.RELEASE spliced in;
 * CallManager parses it with org.json.
 */
package app.rtc.signaling;

import android.os.Build;

public class UserAgent {
    public static final String userAgentJson = "{" +
            "'runtime':{'name':'webrtc','version':'54'}," +
            "'sdk':{'type':'Android','version':3.4}," +
            "'os':{'name':'Android', 'version':" +
            Build.VERSION.RELEASE +
            "}}";
}
