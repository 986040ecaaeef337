/*
 * Fetches a FAQ list by HTTP POST and saves it locally, using a version key stored in shared
 * preferences under faqDbKeyForm. run builds form parameters from the stored key, the current
 * language and the app id, then calls sendFaqForm. If that returns false and the language does not
 * normalize to en, run calls it once more with l set to en. sendFaqForm posts to the address in
 * ChatMqttClient.sessionId and parses the JSON reply; unless isrefresh is "0", it saves faqlist
 * and then stores the returned faqkey. On every way out of run, faqLoading on the shared
 * ChatState.instance ends up true.
 */
package app.chat.network;

import app.chat.message.util.CommonUtils;
import app.chat.message.util.HttpRequest;
import app.chat.message.util.Logger;
import app.chat.bot.state.ChatState;
import app.daltelio.session.ElvaSession;
import app.daltelio.util.ChatMqttClient;
import elva.sdk.storage.ChatSessionHolder;
import elva.sdk.storage.ElvaPrefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendFaqTask implements Runnable {

    public SendFaqTask() {
    }

    @Override
    public void run() {
        try {
            ElvaPrefs prefs = ElvaPrefs.getInstance();
            SharedPreferences preferences = prefs.prefs;
            // The key falls back to "0" both when preferences are unavailable and when no key has
            // been saved yet, and it is sent as faqkey.
            String faqKey = preferences != null ? preferences.getString("faqDbKeyForm", "0") : "0";
            String lang = prefs.getLanguage();
            ChatState.AppInfo appConfig = ElvaSession.ChatState.instance.appConfig;

            Map<String, String> params = new HashMap<>();
            params.put("appid", appConfig.getAppId());
            params.put("l", lang);
            params.put("faqkey", faqKey);
            params.put("sdkVersion", "1.3.9");
            // False here means an empty address, an empty reply or a failed save. An exception,
            // such as a reply missing isrefresh or faqkey, goes to the catch below and skips the
            // English retry.
            boolean sent = sendFaqForm(params);
            if(sent) {
                return;
            }

            // Retry with English when the request in the local language did not succeed
            if(!CommonUtils.normalizeLocale(lang).toLowerCase().equals("en")) {
                // The same map is reused, so only l changes; appid, faqkey and sdkVersion are sent
                // again unchanged.
                params.put("l", "en");
                sendFaqForm(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs after the early return, after the retry and after a caught exception
            // alike.
            ElvaSession.ChatState.instance.faqLoading = true;
        }

    }

    /**
     * Returns true without touching storage when isrefresh is "0"; otherwise it returns whatever
     * saveFaqList reported. JSON parse errors propagate to run.
     */
    public final boolean sendFaqForm(Map<String, String> params) throws Exception {
        String url = ChatMqttClient.sessionId;
        // With an empty address no request is made and false is returned. In that case the English
        // retry in run also returns false at this point.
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
        Logger.getInstance().info("1 SendFaqTaskForm result:" + isReflush + ",faqKey," + "," + "currFaqKey," + currFaqKey);
        // isrefresh "0" leaves the saved list and the stored key exactly as they were.
        if (CommonUtils.equalsNonNull("0", isReflush)) {
            return true;
        }

        JSONArray faqListArray = respObj.getJSONArray("faqlist");
        if (faqListArray != null) {

            // The flag is cleared only while a new list is being saved; the finally block in run
            // sets it back to true.
            ElvaSession.ChatState.instance.faqLoading = false;
            ChatSessionHolder recordAdapter = new ChatSessionHolder();
            isFaqLoaded = recordAdapter.faqDao.saveFaqList(faqListArray);

            SharedPreferences pref = ElvaPrefs.getInstance().prefs;
            if (isFaqLoaded && pref != null) {
                SharedPreferences.Editor editor = pref.edit();
                // The new key is written only when saveFaqList succeeded. commit() writes
                // synchronously before the method returns.
                editor.putString("faqDbKeyForm", currFaqKey);
                editor.commit();
            }
            Logger.fileLogger.logger.info("2 SendFaqTaskForm result:" + isReflush + ",faqKey," + "," + "currFaqKey," + currFaqKey);
        }

        return isFaqLoaded;
    }

}
