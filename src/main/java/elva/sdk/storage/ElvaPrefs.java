package elva.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.videochat.App;

import java.util.Locale;

/**
 * Stored settings of the help chat: its language, the time of the last message seen, the FAQ
 * database keys of the last sync and the cached ping results of its hosts.
 */
public final class ElvaPrefs {
    /** Longest text the user may type in one message. */
    public static int maxInputLength = 500;
    /** Longest text the chat screen accepts before it warns. */
    public static int maxChatLength = 500;

    private static volatile ElvaPrefs instance;

    public final SharedPreferences prefs;

    private ElvaPrefs(Context context) {
        prefs = context.getSharedPreferences("elva_prefs", Context.MODE_PRIVATE);
    }

    public static ElvaPrefs getInstance() {
        if (instance == null) {
            synchronized (ElvaPrefs.class) {
                if (instance == null) {
                    instance = new ElvaPrefs(App.instance);
                }
            }
        }
        return instance;
    }

    /** The chat language; the device language until one is set. */
    public String getLanguage() {
        String language = prefs.getString("language", null);
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    public void setLanguage(String language) {
        prefs.edit().putString("language", language).apply();
    }

    public void updateChatTimeStamp(String timeStamp) {
        prefs.edit().putString("chatTimeStamp", timeStamp).apply();
    }

    public String getChatTimeStamp() {
        return prefs.getString("chatTimeStamp", "0");
    }

    public void setLastMessageTime(String timeStamp) {
        prefs.edit().putString("lastMessageTime", timeStamp).apply();
    }

    public String getLastMessageTime() {
        return prefs.getString("lastMessageTime", "0");
    }

    /** Forgets the FAQ keys, so the next sync loads every FAQ again. */
    public void clearFaqYYDbKey() {
        prefs.edit().remove("faqYYDbKey").remove("faqDbKey").remove("faqDbKeyForm").apply();
    }

    public void setPingValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getPingValue(String key) {
        return prefs.getString(key, null);
    }
}
