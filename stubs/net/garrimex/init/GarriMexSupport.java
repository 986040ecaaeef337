/* Stand-in for the in-app customer-support SDK (net.garrimex, a renamed help-desk SDK), which no registry
 * serves: written from the app's callers. There is no support desk behind it; it keeps what it is
 * given so a caller (or a test) can see it, and opens nothing. */
package net.garrimex.init;

import android.util.Log;

import net.garrimex.config.ConversationConfig;
import net.garrimex.config.UserConfig;
import net.garrimex.config.enums.PushPlatform;

public final class GarriMexSupport {
    private static final String TAG = "GarriMexSupport";

    private static ConversationConfig lastConversation;
    private static UserConfig userConfig;
    private static String pushToken;
    private static PushPlatform pushPlatform;

    private GarriMexSupport() {
    }

    /** Would open the support conversation; there is no desk here, so it is only recorded. */
    public static void showConversation(ConversationConfig config) {
        lastConversation = config;
        Log.i(TAG, "support conversation requested (no support desk in this build)");
    }

    public static void updateUserInfo(UserConfig config) {
        userConfig = config;
    }

    public static void setPushTokenAndPlatform(String token, PushPlatform platform) {
        pushToken = token;
        pushPlatform = platform;
    }

    public static ConversationConfig getLastConversation() {
        return lastConversation;
    }

    public static UserConfig getUserConfig() {
        return userConfig;
    }

    public static String getPushToken() {
        return pushToken;
    }
}
