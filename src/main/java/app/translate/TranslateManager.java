/*
 * Translates incoming chat messages through one lazily created instance. A change listener keeps
 * translateEnabled in step with the is_open_translate preference. For each eligible message,
 * translate sets the status to Translating and then dispatches a request whose task and callback
 * dispatchers both receive the message.
 */
package app.translate;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.RequestParams;

import java.util.Map;

import app.dispatch.TaskDispatcher;

import app.config.AppConfig;

import request.RequestHelper;
import chat.message.TranslateState;

import app.analytics3.EventTracker;

import app.chat.data.ServiceConfig;

public final class TranslateManager implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static TranslateManager instance;
    public String selfJid;
    public boolean translateEnabled;

    /**
     * Registers before reading the flag, so a change arriving in between is still delivered.
     * selfJid marks the messages that translate skips.
     */
    public TranslateManager() {
        AppConfig.getInstance().registerOnSharedPreferenceChangeListener(this);
        translateEnabled = AppConfig.getInstance().getBooleanOrDefault("is_open_translate");
        selfJid = ServiceConfig.shared.getXmppHelpService();
    }

    public static TranslateManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the lock is taken only while no instance exists, and the
            // second null check stops two threads that both saw null from each creating one.
            synchronized (TranslateManager.class) {
                if (instance == null) {
                    instance = new TranslateManager();
                }
            }
        }

        return instance;
    }


    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if (TextUtils.equals(key, "is_open_translate")) {
            // Defaults to false when the key was removed; each change is also reported as an
            // analytics event with status on or off.
            translateEnabled = sharedPreferences.getBoolean(key, false);

            Map<String, String> params = EventTracker.newEventParams();
            params.put("af_status", translateEnabled ? "on" : "off");
            EventTracker.sendEvent("event_chatroom_use_translate", params);
        }
    }

    /**
     * 翻译消息
     */
    public final void translate(ChatMessage message) {

        if (!translateEnabled) {
            return;
        }

        // Only a TranslateSuccess status stops here; any other status, Translating included, lets
        // the message through again.
        if (message.getTranslateStatus() == TranslateState.TranslateSuccess) {
            return;
        }

        String sourceText = message.getText();

        if (TextUtils.isEmpty(sourceText)) {
            return;
        }

        // Messages from selfJid are not translated; a null jid also returns here when selfJid is
        // null.
        if (TextUtils.equals(message.getJid(), selfJid)) {
            return;
        }

        final String jid = message.getJid();
        if (TextUtils.isEmpty(jid)) {
            return;
        }

        // 设置翻译中状态
        message.setTranslateStatus(TranslateState.Translating);

        String lang = message.getLanguage();

        RequestParams params = RequestParams.create();
        params.put("sourceText", sourceText);

        // Without a language, targetLang is left out of the request.
        if (!TextUtils.isEmpty(lang)) {
            params.put("targetLang", lang);
        }

        RequestHelper.execute(ApiProvider.requestTranslate(params),
                new TaskDispatcher(message, 12),
                new CallbackDispatcher(message, 14));
    }
}
