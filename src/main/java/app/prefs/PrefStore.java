package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.videochat.App;

/** Small settings of the chat screens (counters, the soft keyboard's height), kept across starts. */
public final class PrefStore {
    private static volatile PrefStore instance;
    private final SharedPreferences prefs;

    private PrefStore(Context context) {
        prefs = context.getSharedPreferences("chat_prefs", Context.MODE_PRIVATE);
    }

    public static PrefStore getInstance() {
        if (instance == null) {
            synchronized (PrefStore.class) {
                if (instance == null) {
                    instance = new PrefStore(App.instance);
                }
            }
        }
        return instance;
    }

    /** The stored number, 0 when none. */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
