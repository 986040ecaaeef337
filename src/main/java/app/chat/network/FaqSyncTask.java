/*
 * Fetches the FAQ data set and welcome messages for the current language from a server and caches
 * them locally, retrying once in English if the first request gives nothing usable. run builds the
 * request from stored preferences and shared session state, and calls sendFaqRequest, which posts
 * it, notifies the home screen, and writes the welcome texts into static fields on ChatMqttClient.
 * When the server asks for a refresh, it saves the FAQ list and the new key. The session's faqDone
 * flag is left true once run finishes, whatever happens.
 */
package app.chat.network;

import app.chat.callback.ActivityRef;
import app.chat.message.util.CommonUtils;
import app.chat.message.util.HttpRequest;
import app.chat.message.util.Logger;
import app.chat.bot.state.ChatState;
import app.daltelio.session.ElvaSession;
import app.daltelio.util.ChatMqttClient;
import app.videochat.call.HomeActivityHolder;
import elva.sdk.storage.ElvaPrefs;
import elva.sdk.storage.FaqLoader;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.live.videochat.module.home.HomeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqSyncTask implements Runnable {

    @Override
    public void run() {
        try {
            ElvaPrefs prefs = ElvaPrefs.getInstance();
            SharedPreferences preferences = prefs.prefs;
            // The stored key defaults to "0" when there are no preferences or no saved key, and it
            // is sent as faqkey so the server can judge whether the local FAQs are current.
            String faqKey = preferences != null ? preferences.getString("faqDbKey", "0") : "0";
            String l = prefs.getLanguage();
            ChatState.AppInfo config = ElvaSession.ChatState.INSTANCE.config;
            Map<String, String> params = new HashMap<>();
            params.put("appid", config.getAppId());
            params.put("l", l);
            params.put("faqkey", faqKey);
            params.put("sdkVersion", "1.3.9");
            // True means the server reported no refresh ("isrefresh" is "0") or the new FAQ list
            // was saved; false means an empty reply or a failed save.
            boolean result = sendFaqRequest(params);
            if (result) return;
            // Lowercasing makes the English check case-insensitive, so a locale already in English
            // gets no second identical request.
            l = CommonUtils.normalizeLocale(l).toLowerCase();
            // retry in English when the requested language gave no result
            if (!l.equals("en")) {
                params.put("l", "en");
                sendFaqRequest(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // This runs on every path, so it also restores the flag that sendFaqRequest clears
            // while it saves FAQs.
            ElvaSession.ChatState.INSTANCE.faqDone = true;
        }
    }

    /**
     * Posts params to the URL held in ChatMqttClient.appName and applies the reply; it returns
     * false only for an empty reply or a failed save, and JSON or network errors propagate to the
     * caller.
     */
    public final boolean sendFaqRequest(Map<String, String> params) throws Exception {
        String postUrl = ChatMqttClient.appName;
        HttpRequest request = new HttpRequest(postUrl);
        request.sendPost(params);
        String responseStr = request.getResponse();

        // A null or empty body counts as failure, which lets run fall back to English.
        if (TextUtils.isEmpty(responseStr)) {
            return false;
        }
        ElvaSession session = ElvaSession.ChatState.INSTANCE;
        ActivityRef activityRef = session.activityRef;
        // The home screen is notified as soon as any non-empty reply arrives, before it is parsed;
        // the cast requires activityRef to be a HomeActivityHolder.
        if (activityRef != null) {
            HomeActivity activity = ((HomeActivityHolder) activityRef).activity;
            activity.garriMexReady = true;
            activity.refreshHelp();
            session.homeNotified = true;
        }

        JSONObject response = new JSONObject(responseStr);
        Logger.getInstance().log(" ChatMainFragment faq responseStr："+ responseStr);
        if (response.has("vip_wlcm_msg")) {
            String vipWelcomeMsg = response.getString("vip_wlcm_msg");
            // An empty VIP message is replaced by "Hello" so the stored value is never blank.
            if (vipWelcomeMsg.isEmpty()) {
                vipWelcomeMsg = "Hello";
            }
            ChatMqttClient.vipWelcomeMsg = vipWelcomeMsg;
            Logger.FaqLog.INSTANCE.log(" ChatMainFragment vip_wlcm_msg："+ vipWelcomeMsg);
        }
		if (response.has("msgs")) {
			JSONArray msgs = response.getJSONArray("msgs");
            // Only a non-empty array replaces msgBotJson, stored as its JSON text; an empty one
            // keeps the previous value.
            if (msgs.length() > 0) {
                String elvaWelcomeText = msgs.toString();
                ChatMqttClient.msgBotJson = elvaWelcomeText;
            } else {
                Logger.FaqLog.INSTANCE.log(" ChatMainFragment msgs is empty");
            }
            Logger.FaqLog.INSTANCE.log(" ChatMainFragment msgs："+ msgs.toString());
		}
		Logger.FaqLog.INSTANCE.log(" ChatMainFragment save elva welcome text finished.");

        // getString throws JSONException when "isrefresh" or "faqkey" is absent, so such a reply
        // aborts the request.
        String result = response.getString("isrefresh");
        String faqKey = response.getString("faqkey");
        //for log
        Logger.FaqLog.INSTANCE.log("1 SendFaqTask result:" + result + ",faqKey,," + "currFaqKey," + faqKey );

        // "0" means the local FAQs need no refresh: the method reports success and the stored key
        // is left as it is.
        if (CommonUtils.equalsNonNull("0", result)) {
            return true;
        }
        JSONArray faqlist = response.getJSONArray("faqlist");
        boolean saved = false;
        if (faqlist != null) {
            // faqDone is cleared while the list is written and set back to true by run's finally
            // block.
            ElvaSession.ChatState.INSTANCE.faqDone = false;
            FaqLoader faqLoader = new FaqLoader();
            saved = faqLoader.faqHelper.saveFaqs(faqlist);
            ElvaPrefs prefs = ElvaPrefs.getInstance();
            SharedPreferences sp = prefs.prefs;
            if (saved && sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                // The new key is stored only when saveFaqs succeeded.
                editor.putString("faqDbKey", faqKey);
                editor.commit();
            }
            //for log
            Logger.FaqLog.INSTANCE.log("2 SendFaqTask result:" + result + ",faqKey,," + "currFaqKey," + faqKey);
        }
        // A false result here makes run retry in English when the language was not already
        // English.
        return saved;
    }
}
