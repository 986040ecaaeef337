/*
 * Wraps one private SharedPreferences file named "configuration" and pairs it with an in-memory
 * map of default values, so most reads need only a key. init builds a single shared instance once,
 * and getInstance hands it out; the constructor fills the defaults map and needs App.instance to
 * exist already, because several defaults come from its resources. The standard SharedPreferences
 * methods forward straight to the file, while the OrDefault getters and their aliases take their
 * fallback from the map. Writes go through save methods that either commit synchronously or apply
 * in the background. Change notifications reach ConfigChangeCallback objects through wrappers kept
 * in a map keyed by callback.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.india.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.recommend.FriendRecommendInfo;

/**
 * Android 配置库
 */
public final class AppConfig implements SharedPreferences {

    /**
     * Typed wrapper around a preference key string; T is only a compile-time tag, and keys are
     * compared through matches rather than by identity.
     */
    public static final class ConfigKey<T> {
        public String key;

        public ConfigKey(String key) {
            this.key = key;
        }

        /**
         * Compares the key strings with equals, so a null argument gives false but a null stored
         * key throws NullPointerException.
         */
        public final boolean matches(String key) {
            return this.key.equals(key);
        }
    }


    /**
     * Declares no methods; it serves only as the type of the constructor argument.
     */
    public interface ConfigSource {
    }


    public interface ConfigChangeCallback {
        void onConfigurationChange(ConfigKey<?> key);
    }

    /**
     * Adapts a ConfigChangeCallback to the platform listener; each change builds a fresh
     * ConfigKey, so receivers must test it with matches, not with ==.
     */
    public static final class ConfigChangeListener implements OnSharedPreferenceChangeListener {
        public ConfigChangeCallback listener;

        public ConfigChangeListener(ConfigChangeCallback listener) {
            this.listener = listener;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            this.listener.onConfigurationChange(new ConfigKey<>(key));
        }
    }

    /**
     * Fallback values keyed by preference name; the boxed type of each value (Boolean, Integer,
     * Long or String) decides which OrDefault getter can read it.
     */
    public HashMap<String, Object> defaults;
    /**
     * Maps each callback to its wrapper so removeConfigListener can find the same object to
     * unregister; holding the wrapper here also keeps it reachable, since SharedPreferences does
     * not keep strong references to registered listeners.
     */
    public HashMap<ConfigChangeCallback, OnSharedPreferenceChangeListener> listeners;

    public SharedPreferences prefs;
    /** The same preferences and defaults, under the names some callers use. */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public HashMap<String, Object> defaultValues;

    public static AppConfig getInstance() {
        // Throws NullPointerException with this message when init has not run yet.
        return Objects.requireNonNull(instance, "you must init configuration before use");
    }

    /**
     * Assigned only by init, which creates it at most once.
     */
    public static AppConfig instance;

    /**
     * 初始化配置中心
     * @param context 全局Context
     * @param configSource 初始化参数
     */
    public AppConfig(Context context, ConfigSource configSource) {
        // Only the in-memory defaults are filled here; the preference file is opened but no stored
        // value is read or written.
        this.defaults = new HashMap<>();
        this.listeners = new HashMap<>();
        // MODE_PRIVATE limits the file to this app, and every lookup of the same name in the
        // process returns the same SharedPreferences object.
        this.prefs = context.getSharedPreferences("configuration",  Context.MODE_PRIVATE);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
        this.defaultValues = this.defaults;

        // local defaults
        this.defaults.put("is_open_translate", false);
        // A plain integer literal boxes as Integer, so this key can only be read with
        // getIntOrDefault; getLongOrDefault on it would fail its cast.
        this.defaults.put("message_soft_input_height", 0);
        this.defaults.put("blur_switcher", false);
        this.defaults.put("home_create_times", 0);
        this.defaults.put("rate_showed", false);
        this.defaults.put("video_gift_guide_has_show", false);


        this.defaults.put("first_login_app", true);
        this.defaults.put("fcm_push_token", "");

        this.defaults.put("anchor_status", 1);
        this.defaults.put("selected_beauty_index", 0);

        this.defaults.put("is_show_first_rush_dialog", false);
        this.defaults.put("is_show_free_message_dialog", false);
        this.defaults.put("free_message_use_count", 0);

        // The L suffix stores a Long, which getLongOrDefault needs; a plain 0 would box as Integer
        // and its Long cast would throw ClassCastException.
        this.defaults.put("latest_report_build_config_time", 0L);

        this.defaults.put("is_automatic_beauty", true);
        // These six defaults come from App.instance resources, so construction throws
        // NullPointerException if App.instance is not set yet.
        this.defaults.put("beauty_chin", App.instance.getResources().getInteger(R.integer.beauty_chin));
        this.defaults.put("beauty_cheek", App.instance.getResources().getInteger(R.integer.beauty_cheek));
        this.defaults.put("beauty_derma", App.instance.getResources().getInteger(R.integer.beauty_derma));
        this.defaults.put("beauty_eye", App.instance.getResources().getInteger(R.integer.beauty_eye));
        this.defaults.put("beauty_rosy", App.instance.getResources().getInteger(R.integer.beauty_rosy));
        this.defaults.put("beauty_white", App.instance.getResources().getInteger(R.integer.beauty_white));


        this.defaults.put("profile_gender", "");
        this.defaults.put("profile_country_code", "");

        this.defaults.put("current_sticker_name", "");

        this.defaults.put("guide_mine_anchor_album_show", false);
        this.defaults.put("guide_user_chat_show", false);
        this.defaults.put("guide_anchor_video_show", false);
        this.defaults.put("guide_anchor_detail_show", false);
        this.defaults.put("guide_live_broadcast_show", false);

        // String default: getStringOrDefault("main_monitor_status") returns "off" until another
        // value is saved.
        this.defaults.put("main_monitor_status", "off");

        this.defaults.put("main_monitor_interval", 30);

        this.defaults.put("main_monitor_firstframe", 10);
        this.defaults.put("main_monitor_quality", 50);
        this.defaults.put("has_log_apps_flyer_attribution", false);

        this.defaults.put("last_success_payment", "");

        this.defaults.put("login_channel", "visitor");

        // The default is the text of an empty JSON array, so it parses as a valid empty list
        // before anything is saved.
        this.defaults.put("green_dialog_show", "[]");
        this.defaults.put("has_record_facebook_billing", false);

        this.defaults.put("has_reward_sms_fragment_show", false);


        this.defaults.put("user_locale", "");
        this.defaults.put("app_version_code", 0);

        this.defaults.put("clipboard_migrate_enabled", true);

        this.defaults.put("need_show_greet_anchor_function", false);
        this.defaults.put("home_tab_config", "");
        this.defaults.put("has_show_permission_dialog", false);
        this.defaults.put("has_click_do_not_show_again", false);

        this.defaults.put("count_achieved_level", 0);

        this.defaults.put("current_activity_config", "");

        this.defaults.put("enable_about_refund_page", false);
        this.defaults.put("first_enter_home", 0L);

        this.defaults.put("record_app_first_launch", 0L);


        this.defaults.put("get_coins", false);
        this.defaults.put("has_show_live_guide_in_home_page", false);
        this.defaults.put("has_show_filter_guide_in_live_page", false);

        this.defaults.put("has_show_user_list_in_live_page", false);
        this.defaults.put("has_show_user_list_close_guide_in_live_page", false);
        this.defaults.put("has_show_user_list_open_guide_in_live_page", false);
        this.defaults.put("has_show_user_list_new_message_guide", false);

        this.defaults.put("has_show_invite_message_guide", false);

        this.defaults.put("has_show_live_cost_dialog", false);

        this.defaults.put("HAS_SHOW_WAIT_MODE_HOME_GUIDE", false);

        this.defaults.put("HAS_SHOW_WAIT_MODE_ZOOM_GUIDE", false);
        this.defaults.put("HAS_SHOW_WAIT_MODE_INFO_DIALOG", false);
        this.defaults.put("webrtc_record_last_time", 0L);
        this.defaults.put("wait_mode_filter_config", 0);
        this.defaults.put("wait_mode_lastest_record_time", 0L);
        this.defaults.put("wait_mode_lastest_record_info", "");
        // The only negative default; getIntOrDefault returns -1 for this key until a value is
        // stored.
        this.defaults.put("anchor_training_version", -1);
        this.defaults.put("has_show_language_tab", false);
        this.defaults.put("agreed_to_terms_of_service", false);
        this.defaults.put("cumulative_time", 0L);
        this.defaults.put("user_quick_reply", "");
        this.defaults.put("query_ice_break_info", "");
        this.defaults.put("api_remote_config", "");
        this.defaults.put("has_changed_translation", false);

        this.defaults.put("select_sex", "random");
        this.defaults.put("has_show_match_guide", false);
        this.defaults.put("has_show_pay_history_guide", false);
        // Serialized with Gson at construction time, so the default is the JSON text of a new
        // FriendRecommendInfo, read back through getStringOrDefault.
        this.defaults.put("friend_recommend_info", new Gson().toJson(new FriendRecommendInfo()));
        this.defaults.put("adid", "");
    }

    /**
     * Wraps the callback, records the pair under the lock, then registers the wrapper; the
     * recorded pair is what lets removeConfigListener unregister that same wrapper later.
     */
    public final void addConfigListener(ConfigChangeCallback listener) {
        ConfigChangeListener wrapper = new ConfigChangeListener(listener);
        synchronized (this.listeners) {
            this.listeners.put(listener, wrapper);
        }

        this.prefs.registerOnSharedPreferenceChangeListener(wrapper);
    }

    /**
     * Unregisters the wrapper recorded for this callback and drops it from the map; the callback
     * itself was never registered, so only its stored wrapper can be removed.
     */
    public final void removeConfigListener(ConfigChangeCallback listener) {
        synchronized (this.listeners) {
            OnSharedPreferenceChangeListener removed = this.listeners.remove(listener);
            this.prefs.unregisterOnSharedPreferenceChangeListener(removed);
        }
    }

    /**
     * SharedPreferenceProxy Interface 使用全局代理
     */
    @Override
    public final boolean contains(String key) {
        // Checks only the stored file; a key that exists solely in the defaults map returns false.
        return this.prefs.contains(key);
    }

    @Override
    public final Editor edit() {
        // Writes made through this editor go to the same prefs, so they notify the same listeners
        // as the save methods.
        return this.prefs.edit();
    }

    @Override
    public final Map<String, ?> getAll() {
        // Returns stored entries only; defaults are never merged in.
        return this.prefs.getAll();
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        // These plain getters ignore the defaults map and fall back to the caller's defValue.
        return this.prefs.getBoolean(key, defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return this.prefs.getFloat(key, defValue);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    @Override
    public final String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        return this.prefs.getStringSet(key, defValues);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Registers the listener directly, bypassing the listeners map, so it must be removed here
        // too, not with removeConfigListener.
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }


    public final boolean getBooleanOrDefault(@NonNull String key) {
        // The fallback is unboxed before the call, so a key without a default throws
        // NullPointerException and a key whose default has another type throws ClassCastException,
        // even when a value is stored.
        return this.prefs.getBoolean(key, (Boolean) this.defaults.get(key));
    }

    public final int getIntOrDefault(@NonNull String key) {
        // Example: getIntOrDefault("main_monitor_interval") returns 30 until saveInt stores
        // another number.
        return this.prefs.getInt(key, (Integer) this.defaults.get(key));
    }

    public final long getLongOrDefault(@NonNull String key) {
        // Works only for keys whose default has the L suffix: "first_enter_home" gives 0 when
        // unset, while "home_create_times" fails the Long cast.
        return this.prefs.getLong(key, (Long) this.defaults.get(key));
    }

    public final String getStringOrDefault(@NonNull String key) {
        // A cast to String accepts null, so a key without a default does not throw; it returns
        // null while unset.
        return this.prefs.getString(key, (String) this.defaults.get(key));
    }

    /**
     * save value synchronously
     */
    public final boolean saveBoolean(String key, boolean newValue) {
        // commit blocks until the write finishes and returns false if it failed.
        return this.prefs.edit().putBoolean(key, newValue).commit();
    }

    public final boolean saveInt(String key, int newValue) {
        return this.prefs.edit().putInt(key, newValue).commit();
    }

    /**
     * apply updates memory at once and writes to disk in the background with no result; a read
     * right after already sees the new value.
     */
    public final void saveIntAsync(String key, int newValue) {
        this.prefs.edit().putInt(key, newValue).apply();
    }

    public final boolean saveLong(String key, long newValue) {
        return this.prefs.edit().putLong(key, newValue).commit();
    }

    public final boolean saveString(String key, String newValue) {
        return this.prefs.edit().putString(key, newValue).commit();
    }

    public final void saveStringAsync(String key, String newValue) {
        this.prefs.edit().putString(key, newValue).apply();
    }

    // ---- set-up, and the same lookups and saves under the names other callers use ----

    /** Creates the instance that getInstance returns. */
    public static synchronized void init(Context context, app.config.source.ConfigSource<?> source) {
        // Only the first call builds the instance, and later calls have no effect; synchronized
        // ensures concurrent first calls build only one.
        if (instance == null) {
            instance = new AppConfig(context, null);
        }
    }

    /**
     * This and the other one-argument getters below delegate to the OrDefault methods, so the same
     * cast rules apply.
     */
    public final String getStringPref(String key) {
        return getStringOrDefault(key);
    }

    public final boolean getBooleanPref(String key) {
        return getBooleanOrDefault(key);
    }

    public final int getIntPref(String key) {
        return getIntOrDefault(key);
    }

    public final long getLongPref(String key) {
        return getLongOrDefault(key);
    }

    /**
     * This one-argument overload uses the defaults map, unlike the two-argument getString, which
     * uses the caller's fallback.
     */
    public final String getString(String key) {
        return getStringOrDefault(key);
    }

    public final boolean getBoolean(String key) {
        return getBooleanOrDefault(key);
    }

    public final int getInt(String key) {
        return getIntOrDefault(key);
    }

    public final long getLong(String key) {
        return getLongOrDefault(key);
    }

    /**
     * The putX and putX2 methods all call the synchronous saves and return the result of commit.
     */
    public final boolean putString(String key, String value) {
        return saveString(key, value);
    }

    public final boolean putBoolean(String key, boolean value) {
        return saveBoolean(key, value);
    }

    public final boolean putInt(String key, int value) {
        return saveInt(key, value);
    }

    public final boolean putLong(String key, long value) {
        return saveLong(key, value);
    }

    public final boolean putString2(String key, String value) {
        return saveString(key, value);
    }

    public final boolean putBoolean2(String key, boolean value) {
        return saveBoolean(key, value);
    }

    public final boolean putInt2(String key, int value) {
        return saveInt(key, value);
    }

    /**
     * Same registration as addConfigListener, so it must be paired with removeConfigListener or
     * unregisterConfigChangeListener.
     */
    public final void registerConfigChangeListener(ConfigChangeCallback listener) {
        addConfigListener(listener);
    }

    public final void unregisterConfigChangeListener(ConfigChangeCallback listener) {
        removeConfigListener(listener);
    }
}
