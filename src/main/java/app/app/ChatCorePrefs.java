package app.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

/**
 * Holder of the chat core's own preferences file. App.onCreate sets the context; the stored
 * entries, when there are two or more, become the chat core's configuration.
 */
public final class ChatCorePrefs {

    public static final ChatCorePrefs shared = new ChatCorePrefs();

    public static final String FILE_NAME = "chat_core_preferences";

    public WeakReference<Context> context;

    public SharedPreferences getPreferences() {
        return context.get().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
