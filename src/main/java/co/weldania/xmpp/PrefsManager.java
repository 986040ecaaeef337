package co.weldania.xmpp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat's shared preferences (the signed-in account among them). XMPPModule.activate gives it
 * the application context before anything reads them.
 */
public class PrefsManager {

    public static final PrefsManager INSTANCE = new PrefsManager();

    public static final PrefsManager instance = INSTANCE;

    public static final String PREFS_NAME = "chat-prefs";

    private Context context;

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public SharedPreferences getPreferences() {
        if (context == null) {
            throw new IllegalStateException("PrefsManager.init(Context) was not called");
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
