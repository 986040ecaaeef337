/*
 * Lazily created singleton that translates chat message text through ApiProvider.requestTranslate
 * while the is_open_translate preference is on. It mirrors that preference into translateEnabled
 * by listening to AppConfig preferences, and it logs each change as an analytics event. translate
 * filters messages, marks them Translating and sends the text with an optional target language. It
 * then writes the outcome back onto the message.
 */
package app.translate;

import app.analytics3.EventTracker;
import app.chat.message.model2.TranslateStatus;
import app.config.AppConfig;
import app.chat.data.ServiceConfig;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Map;

public class TranslationManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static TranslationManager instance;
    public boolean translateEnabled;
    /**
     * Jid whose messages are skipped; it is read once at construction and never refreshed.
     */
    public String selfJid;

    public TranslationManager() {
        // Registered before the initial read, so any later toggle updates translateEnabled.
        AppConfig.getInstance().prefs.registerOnSharedPreferenceChangeListener(this);
        this.translateEnabled = AppConfig.getInstance().getBooleanPref("is_open_translate");
        this.selfJid = ServiceConfig.instance.getHelpService();
    }

    public static TranslationManager getInstance() {
        // Double-checked locking: the second check inside synchronized stops two racing first
        // calls from creating two managers.
        if (instance == null) {
            synchronized (TranslationManager.class) {
                if (instance == null) {
                    instance = new TranslationManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.equals(key, "is_open_translate")) {
            // A missing key reads as false, which turns translation off.
            this.translateEnabled = sharedPreferences.getBoolean(key, false);
            String status = this.translateEnabled ? "on" : "off";
            Map<String, String> params = EventTracker.createEventParams();
            params.put("af_status", status);
            // Each toggle sends one event, for example af_status=on when translation is enabled.
            EventTracker.sendEvent("event_chatroom_use_translate", params);
        }
    }

    public void translate(TranslatableMessage message) {
        if (this.translateEnabled) {
            // Only TranslateSuccess is skipped, so a message that is Translating or
            // TranslateFailed is sent again on the next call.
            if (message.getStatus() != TranslateStatus.TranslateSuccess) {
                String content = message.getText();
                if (!TextUtils.isEmpty(content)) {
                    // Messages from selfJid or without a jid are not translated
                    if (!TextUtils.equals(message.getJid(), this.selfJid) && !TextUtils.isEmpty(message.getJid())) {
                        // Set before the request, so the message shows Translating while the
                        // request is pending.
                        message.setStatus(TranslateStatus.Translating);
                        String targetLang = message.getLanguage();
                        RequestParams params = RequestParams.create();
                        params.put("sourceText", content);
                        // An empty language leaves targetLang out, and only sourceText is sent.
                        if (!TextUtils.isEmpty(targetLang)) {
                            params.put("targetLang", targetLang);
                        }
                        // The second argument handles a response; the third handles request errors
                        // through TranslateFailureHandler.
                        ImageBindingAdapter.subscribe(ApiProvider.requestTranslate(params), response -> {
                            // Only status 1 counts as success; a null response or any other
                            // status, such as 0, gives TranslateFailed and leaves the translated
                            // text unset.
                            if (response != null && response.status == 1) {
                                message.setTranslatedText(response.translatedText);
                                message.setStatus(TranslateStatus.TranslateSuccess);
                            } else {
                                message.setStatus(TranslateStatus.TranslateFailed);
                            }
                        }, new TranslateFailureHandler(message));
                    }
                }
            }
        }
    }
}
