/*
 * Fetches a second FAQ list over HTTP POST, using a version key kept in shared preferences under
 * faqYYDbKey. run sends the stored key, language, app id and SDK version through sendFaqYYForm.
 * When that reports false and the language is not en, run repeats the request once in English.
 * sendFaqYYForm posts to ChatMqttClient.channel, skips saving when isrefresh is "0", and otherwise
 * saves faqlist through a PushServiceGuard's faqDao and records the new key. run finishes by
 * setting faqYYLoading on ChatState.instance to true, whatever the outcome.
 */
package app.chat.network;

import app.chat.message.util.CommonUtils;
import app.chat.message.util.HttpRequest;
import app.chat.message.util.Logger;
import app.chat.bot.state.ChatState;
import app.daltelio.session.ElvaSession;
import app.daltelio.util.ChatMqttClient;
import elva.sdk.storage.ElvaPrefs;
import elva.sdk.storage.PushServiceGuard;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendFaqYYTask implements Runnable {

    public SendFaqYYTask() {
    }

    @Override
    public void run() {
        try {
            ElvaPrefs prefs = ElvaPrefs.getInstance();
            SharedPreferences preferences = prefs.prefs;
            // "0" is sent when no key is stored or preferences are null.
            String faqKey = preferences != null ? preferences.getString("faqYYDbKey", "0") : "0";
            String lang = prefs.getLanguage();
            ChatState.AppInfo appConfig = ElvaSession.ChatState.instance.appConfig;

            Map<String, String> params = new HashMap<>();
            params.put("appid", appConfig.getAppId());
            params.put("l", lang);
            params.put("faqkey", faqKey);
            params.put("sdkVersion", "1.3.9");
            // An exception thrown inside sendFaqYYForm skips the English retry and lands in the
            // catch.
            boolean sent = sendFaqYYForm(params);
            if(sent) {
                return;
            }

            // Retry with English when the request in the local language did not succeed
            if(!CommonUtils.normalizeLocale(lang).toLowerCase().equals("en")) {
                // Only the language entry is overwritten; the rest of the map is resent as is.
                params.put("l", "en");
                sendFaqYYForm(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ElvaSession.ChatState.instance.faqYYLoading = true;
        }

    }

    /**
     * True means either that no refresh was needed or that the list was saved; false covers an
     * empty address, an empty reply or a failed save.
     */
    public final boolean sendFaqYYForm(Map<String, String> params) throws Exception {
        String url = ChatMqttClient.channel;
        if (url.isEmpty()) {
            return false;
        }
        HttpRequest request = new HttpRequest(url);
        request.sendPost(params);
        String response = request.getResponse();
        boolean isFaqLoaded = false;
        if (TextUtils.isEmpty(response)) {
            return false;
        }

        JSONObject respObj = new JSONObject(response);
        String isReflush = respObj.getString("isrefresh");
        String currFaqKey = respObj.getString("faqkey");
        Logger.getInstance().info("1 SendFaqYYTask result:" + isReflush + ",faqKey," + "," + "currFaqKey," + currFaqKey);
        // Example: a reply with isrefresh "0" returns true at once, so run does not retry and
        // storage stays untouched.
        if (CommonUtils.equalsNonNull("0", isReflush)) {
            return true;
        }

        JSONArray faqListArray = respObj.getJSONArray("faqlist");
        if (faqListArray != null) {

            // Cleared only during the save; run's finally block restores it to true.
            ElvaSession.ChatState.instance.faqYYLoading = false;
            PushServiceGuard guard = new PushServiceGuard();
            isFaqLoaded = guard.faqDao.saveFaqList(faqListArray);

            SharedPreferences pref = ElvaPrefs.getInstance().prefs;
            // The key is stored after a successful save, so a failed save keeps the old key and
            // the next run asks with it again.
            if (pref != null && isFaqLoaded) {
                SharedPreferences.Editor editor = pref.edit();
                // Written only when saveFaqList succeeded.
                editor.putString("faqYYDbKey", currFaqKey);
                editor.commit();
            }
            Logger.fileLogger.logger.info("2 SendFaqYYTask result:" + isReflush + ",faqKey," + "," + "currFaqKey," + currFaqKey);
        }

        return isFaqLoaded;
    }

}
