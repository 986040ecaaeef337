/*
 * Builds analytics events and sends them through the shared AnalyticsManager. Most methods start
 * from createEventParams, an ArrayMap already filled by addCommonParams with channel, version and
 * paid flag. They add event-specific keys and pass the map to sendEvent, which forwards it to the
 * manager returned by getAnalyticsClient. A separate path handles install attribution:
 * onAttributionReceived prefixes and cleans the attribution map, reports it once (guarded by a
 * boolean preference), stores the ad channel through saveAdChannel, and hands listeners only the
 * keys listed in attributionKeys. State that persists between calls lives in AppConfig preferences
 * and SessionManager.
 */
package app.analytics.events;

import androidx.collection.ArrayMap;

import com.android.billingclient.api.Purchase;

import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics.events2.AppsFlyerTracker;
import app.billing.model.Holder;
import app.billing.purchase.BillingManager.ConnectionState;
import app.chat.message.model2.AskForItem;
import app.chat.message.model2.GiftChatMessage;
import app.chat.model.PresenceState;
import app.config.AppConfig;
import app.live.notify.AnchorStatusManager;
import app.common.chat.util.AppContext;
import app.util.DeviceUtils;
import app.account.MainInfoCallback;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.live.videochat.App;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.chat.model.UnlockMessageModel;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All members are static. onAttributionReceived is synchronized on the class, so two attribution
 * callbacks cannot interleave the read and write of the one-time preference flag.
 */
public class AnalyticsLogger {

    // Prefixed attribution keys that are forwarded to the listeners
    public static Set<String> attributionKeys = new HashSet<String>() {{
        // Entries are stored already passed through prefixAfKey, because onAttributionReceived
        // compares them against prefixed keys: "campaign" is stored as "af_campaign", while
        // "af_status" already carries the prefix and stays as it is.
        add(prefixAfKey("campaign_id"));
        add(prefixAfKey("agency"));
        add(prefixAfKey("adgroup"));
        add(prefixAfKey("adset_id"));
        add(prefixAfKey("adgroup_id"));
        add(prefixAfKey("install_time"));
        add(prefixAfKey("asset"));
        add(prefixAfKey("media_source"));
        add(prefixAfKey("campaign"));
        add(prefixAfKey("af_status"));
    }};

    /**
     * Element 0 of each inner array is the key and element 1 the value. A later pair with the same
     * key overwrites an earlier one, and also overwrites common keys such as "channel". An inner
     * array shorter than two elements throws ArrayIndexOutOfBoundsException.
     */
    public static void trackEventWithPairs(String event, String[][] params) {
        Map<String, String> eventParams = createEventParams();
        for (String[] pair : params) {
            String key = pair[0];
            String value = pair[1];
            eventParams.put(key, value);
        }
        sendEvent(event, eventParams);
    }

    /**
     * Each call creates its own single-thread executor. shutdown() lets the already submitted
     * BuildConfigReporter run to completion but accepts no further tasks, so the worker thread
     * ends after that one run.
     */
    public static void startAttributionTask(final Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BuildConfigReporter(context));
        executor.shutdown();
    }

    /**
     * Resolves the AnalyticsManager for the application object App.instance; sendEvent,
     * logSingleEvent and the value-event methods all go through it.
     */
    public static AnalyticsManager getAnalyticsClient() {
        return AnalyticsManager.getInstance(App.instance);
    }

    public static synchronized void onAttributionReceived(Map<String, String> aai) {
        // Stays null when the input map is null or empty; the filtering step below then also
        // yields null, and listeners receive null rather than an empty map.
        ArrayMap<String, String> attr = null;

        if (aai != null && aai.size() > 0) {
            attr = new ArrayMap<>();
            // Each entry is copied under its prefixed key, and values that are empty or the
            // literal text "null" in any case are dropped. For example,
            // {"campaign":"x","agency":"NULL"} becomes {"af_campaign":"x"}.
            for (String key : aai.keySet()) {
                String value = aai.get(key);
                if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                    attr.put(prefixAfKey(key), value);
                }
            }

            // These reads use the raw, unprefixed input map, not attr, so the keys here are the
            // plain names.
            String mediaSource = aai.get("media_source");
            String afStatus = aai.get("af_status");

            // Fills in an explicit organic source. If media_source is missing or "null" and
            // af_status is "organic" in any case, attr gets af_media_source=Organic, which
            // attributionKeys then lets through to listeners.
            if (AnalyticsLogger.isNullOrEmpty(mediaSource) && "Organic".equalsIgnoreCase(afStatus)) {
                attr.put(prefixAfKey("media_source"), "Organic");
            }

            // The flag is written only after the report, the ad-channel save and the main-info
            // request. Those three steps therefore run once per stored flag, and later callbacks
            // go straight on to listener notification.
            boolean hasLog = AppConfig.getInstance().getBooleanPref("has_log_apps_flyer_attribution");
            if (!hasLog) {
                getAnalyticsClient().reportEventWithParams("event_apps_flyer_attribution", attr);
                saveAdChannel(aai);
                AppConfig.getInstance().putBoolean2("has_log_apps_flyer_attribution", true);
                // Asks SessionManager to fetch main info again without a callback, after the ad
                // channel has been stored.
                SessionManager.getInstance().fetchMainInfo((MainInfoCallback) null);
            }
        }

        HashMap<String, String> attributionToReport = null;

        // Keeps only keys named in attributionKeys. With {"af_campaign":"x","af_foo":"y"},
        // listeners receive {"af_campaign":"x"}.
        if (attr != null && attr.size() > 0) {
            attributionToReport = new HashMap<>();
            for (String key : attr.keySet()) {
                if (attributionKeys.contains(key)) {
                    attributionToReport.put(key, attr.get(key));
                }
            }
        }

        // Listeners are notified on every call, including calls where the one-time report was
        // skipped or the input was empty; null entries in the reporter list are skipped.
        for (AnalyticsListener listener : getAnalyticsClient().holder.registry.reporters) {
            if (listener != null) {
                listener.onAttributionReceived(attributionToReport);
            }
        }
    }

    // Stores the ad network, campaign and ad group; a non-organic network replaces an organic one
    public static void saveAdChannel(Map<String, String> aai) {
        // A non-empty "network" value takes precedence. Only when it is missing or "null" does the
        // method fall back to media_source, and then to the organic marker derived from af_status.
        if (aai != null && aai.size() > 0) {
            String media_source = aai.get("network");
            String af_status = "";
            if (AnalyticsLogger.isNullOrEmpty(media_source)) {
                media_source = aai.get("media_source");
                af_status = aai.get("af_status");
                if (AnalyticsLogger.isNullOrEmpty(media_source) && "Organic".equalsIgnoreCase(af_status)) {
                    media_source = "Organic";
                }
            }

            // Rules for the stored channel: an empty stored value takes any new value. A stored
            // "Organic" is replaced only by a non-organic value. A stored non-organic value is
            // replaced by a different non-organic value, never by "Organic". Example: stored "x"
            // with new "Organic" keeps "x"; stored "x" with new "y" becomes "y".
            if (!AnalyticsLogger.isNullOrEmpty(media_source)) {
                String ad_channel = AppConfig.getInstance().getStringPref("ad_channel_net_work");
                if (AnalyticsLogger.isNullOrEmpty(ad_channel)) {
                    AppConfig.getInstance().putString2("ad_channel_net_work", media_source);
                } else if ("Organic".equalsIgnoreCase(ad_channel)) {
                    if (!"Organic".equalsIgnoreCase(media_source)) {
                        AppConfig.getInstance().putString2("ad_channel_net_work", media_source);
                    }
                } else {
                    // equalsIgnoreCase means "X" arriving over a stored "x" counts as the same
                    // channel and causes no write.
                    if (!"Organic".equalsIgnoreCase(media_source) && !media_source.equalsIgnoreCase(ad_channel)) {
                        AppConfig.getInstance().putString2("ad_channel_net_work", media_source);
                    }
                }
            }

            // Campaign and ad group are overwritten whenever a non-empty, non-"null" value
            // arrives, independent of the channel rules above.
            String campaign = aai.get("campaign");
            if (!AnalyticsLogger.isNullOrEmpty(campaign)) {
                AppConfig.getInstance().putString2("ad_channel_campaign", campaign);
            }

            String adgroup = aai.get("adgroup");
            if (!AnalyticsLogger.isNullOrEmpty(adgroup)) {
                AppConfig.getInstance().putString2("ad_channel_ad_group", adgroup);
            }
        }
    }

    /**
     * Uses reportEvent with no parameter map, so the common parameters are not attached.
     */
    public static void logSingleEvent(String event) {
        getAnalyticsClient().reportEvent(event);
    }

    /**
     * Writes into the caller's map, which must therefore be mutable. addCommonParams runs after
     * "type" is set, so caller keys such as "channel" or "is_paid" are overwritten with the common
     * values.
     */
    public static void logTransmitChatCancel(Map<String, String> params, String why) {
        params.put("type", why);
        addCommonParams(params);
        sendEvent("event_transmit_chatcancel", params);
    }

    /**
     * time is the current epoch time in milliseconds, and star_jid is the signed-in user's jid
     * from SessionManager.
     */
    public static void logViolationDialogShow(String name) {
        Map<String, String> params = createEventParams();
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("star_jid", SessionManager.getUserJid());
        sendEvent("event_violation_dialog_show", params);
    }

    public static void logTryShowCloudAnchorsResult(String sessionResult) {
        Map<String, String> params = createEventParams();
        params.put("result", sessionResult);
        sendEvent("event_try_show_cloud_anchors_result", params);
    }

    /**
     * The key is put after the common parameters, so passing "channel" or "version_code" replaces
     * the common value for this event.
     */
    public static void logKeyValueEvent(String event, String key, String value) {
        Map<String, String> params = createEventParams();
        params.put(key, value);
        sendEvent(event, params);
    }

    /**
     * Shares the event name event_signin_result with logSignInSuccess; the two are told apart by
     * the result value.
     */
    public static void logSignInFailure(String channel, String reason) {
        Map<String, String> params = createEventParams();
        params.put("channel", channel);
        params.put("reason", reason);
        params.put("result", "Failure");
        sendEvent("event_signin_result", params);
    }

    public static void logSignInSuccess(String channel) {
        Map<String, String> params = createEventParams();
        params.put("channel", channel);
        params.put("result", "Success");
        // anchor_status is added only for anchor accounts and reflects SessionManager's offline
        // flag at the moment of sign-in.
        if (SessionManager.isCurrentUserAnchor()) {
            params.put("anchor_status",
                    SessionManager.isOffline() ? "offline" : "online");
        }
        sendEvent("event_signin_result", params);
    }

    /** sendEvent under the name some callers use. */
    public static void logEvent(String event, Map<String, String> params) {
        sendEvent(event, params);
    }

    /**
     * Most helpers end here; the map is handed to reportEventWithParams together with the event
     * name.
     */
    public static void sendEvent(String event, Map<String, String> params) {
        getAnalyticsClient().reportEventWithParams(event, params);
    }

    /**
     * Sends a capitalized "Success" or "Failure". Several other methods below send lowercase
     * "success"/"failed" instead, so the value format depends on the event.
     */
    public static void logResultEvent(String event, boolean success) {
        Map<String, String> params = createEventParams();
        String value = success ? "Success" : "Failure";
        params.put("result", value);
        sendEvent(event, params);
    }

    public static void logSourceEvent(String event, String source) {
        Map<String, String> params = createEventParams();
        params.put("source", source);
        sendEvent(event, params);
    }

    /**
     * Sends two events: the first through the analytics manager, with a plain one-entry map and no
     * common parameters, and the second directly to the AppsFlyer tracker with the level as an
     * integer. Example: "5" becomes LEVEL="5" and af_level=5. A non-numeric level makes
     * Integer.valueOf throw NumberFormatException after the first event has already been sent.
     */
    public static void logLevelAchieved(String level) {
        Map<String, String> params = new HashMap<>(1);
        params.put("LEVEL", level);
        sendEvent("fb_mobile_level_achieved", params);
        AppsFlyerTracker tracker = AppsFlyerTracker.getInstance();
        int levelValue = Integer.valueOf(level);
        HashMap<String, Object> afParams = new HashMap<>(1);
        afParams.put("af_level", levelValue);
        tracker.appsFlyer.trackEvent(App.instance, "af_level_achieved", afParams);
    }

    public static void logFacebookBilling(double amount, String buckId, Map<String, String> params) {
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        // Without main info nothing is reported. logPurchaseType 0 suppresses the report. Type 1
        // reports only while has_record_facebook_billing is unset. Any other type reports on every
        // call.
        if (mainInfoResponse != null) {
            switch (mainInfoResponse.logPurchaseType) {
                case 0:
                    return;
                case 1:
                    boolean has = AppConfig.getInstance().getBooleanPref("has_record_facebook_billing");
                    if (has) {
                        return;
                    }
                    break;
            }
            // Set on every path that reports. Under type 1 this flag is what stops repeat reports,
            // and logFacebookPurchase checks the same flag.
            AppConfig.getInstance().putBoolean2("has_record_facebook_billing", true);
            getAnalyticsClient().reportValueEvent(amount, buckId, params);
        }
    }

    public static String nullToEmpty(String s) {
        // Returns "" for null or empty input and the string itself otherwise.
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Runs for every map made by createEventParams. is_paid is read from SessionManager at call
     * time, so it reflects the paid state when the event is built, not when the session started.
     */
    public static void addCommonParams(Map<String, String> params) {
        params.put("channel", "B1");
        params.put("version_name", "1.0.6582");
        params.put("version_code", String.valueOf(28));
        params.put("is_paid", String.valueOf(SessionManager.getInstance().isPaid()));
    }

    // Adds the AppsFlyer "af_" prefix to a key that does not carry it yet
    public static String prefixAfKey(String key) {
        // Example: "campaign" becomes "af_campaign"; "af_status" is returned unchanged; null and
        // "" are returned as they are.
        return !TextUtils.isEmpty(key) && !key.startsWith("af_") ? "af_" + key : key;
    }

    // Treats the literal text "null" like an empty value
    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }

    /**
     * Records a follow attempt as capitalized Success or Failure, with the source and the target
     * jid.
     */
    public static void logFollowResult(String source, String userJid, boolean followOk) {
        Map<String, String> params = createEventParams();
        params.put("source", source);
        params.put("target_jid", userJid);
        String value = followOk ? "Success" : "Failure";
        params.put("result", value);
        sendEvent("event_follow_result", params);
    }

    public static void logVideoChatClick(String root, String targetJid) {
        Map<String, String> params = createEventParams();
        params.put("root", root);
        params.put("target_jid", targetJid);
        sendEvent("event_user_click_video_chat", params);
    }

    /**
     * The call id goes under api_name and the url under uuid. logRequestApiEnd uses the same keys,
     * so start and end events carry matching values.
     */
    public static void logRequestApiStart(String callId, String url) {
        Map<String, String> params = createEventParams();
        params.put("api_name", callId);
        params.put("uuid", url);
        sendEvent("event_request_api_start", params);
    }

    public static void logRequestApiEnd(String callId, String url, long startTime, boolean result) {
        Map<String, String> params = createEventParams();
        params.put("api_name", callId);
        params.put("uuid", url);
        // Elapsed milliseconds since startTime, which must also come from
        // System.currentTimeMillis. Example: start 1000 and now 1350 give "350".
        params.put("time", String.valueOf(System.currentTimeMillis() - startTime));
        params.put("result", result ? "Success" : "Failure");
        sendEvent("event_request_api_end", params);
    }

    public static void logP2pCall(String step, boolean hasTriedAll, Call callInfo, PresenceState anchorState, String root, String source, String videoType, boolean isUpgradeCall) {
        Map<String, String> params = createEventParams();
        params.put("result", step);
        // With no call info, target_jid and call_sid are sent as empty strings rather than being
        // omitted.
        params.put("target_jid", callInfo == null ? "" : callInfo.getCallee());
        params.put("call_sid", callInfo == null ? "" : callInfo.getSid());
        params.put("has_terminate", String.valueOf(hasTriedAll));
        // String.valueOf turns a null state into "null"; anchorStatusToString, used elsewhere,
        // gives "unknown" instead.
        params.put("anchor_is_idle", String.valueOf(anchorState));

        // current_time is the current moment as formatted by DeviceUtils.formatUtcDateTime.
        String result = DeviceUtils.formatUtcDateTime(System.currentTimeMillis());
        params.put("current_time", result);
        params.put("source", source);

        params.put("root", root);

        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgradeCall));

        sendEvent("event_p2p_call", params);
    }

    public static void logReturnHuntingDataResult(String result, String reason, String anchorJid) {
        Map<String, String> params = createEventParams();
        params.put("result", result);
        params.put("reason", reason);
        params.put("anchorJid", anchorJid);
        sendEvent("event_return_hunting_data_result", params);
    }

    public static void logHuntingShowResult(String result, String reason, String anchorJid) {
        Map<String, String> params = createEventParams();
        params.put("result", result);
        params.put("reason", reason);
        params.put("anchorJid", anchorJid);
        sendEvent("event_hunting_show_result", params);
    }

    public static void logHuntingCallFogClearResult(String result, String reason, String anchorJid, int duration) {
        Map<String, String> params = createEventParams();
        params.put("result", result);
        params.put("reason", reason);
        params.put("anchorJid", anchorJid);
        // A zero duration is sent as an empty string; 12 is sent as "12".
        params.put("duration", duration == 0 ? "" : String.valueOf(duration));
        sendEvent("event_hunting_call_fog_clear_result", params);
    }

    public static void logCallIn(boolean result, String source, String from, String reason, Call callInfo) {
        Map<String, String> params = createEventParams();
        params.put("result", String.valueOf(result));
        params.put("source", source);
        String currentTime = DeviceUtils.formatUtcDateTime(System.currentTimeMillis());
        params.put("current_time", currentTime);
        params.put("call_source", from);
        params.put("reason", reason);

        // Call fields are added only when call info exists; call_type is the call type's toString
        // text.
        if (callInfo != null) {
            params.put("call_sid", callInfo.getSid());
            params.put("callee_jid", callInfo.getCallee());
            params.put("caller_jid", callInfo.getCaller());
            params.put("call_type", callInfo.getCallType().toString());
        }

        sendEvent("event_call_in", params);
    }


    public static void logFacebookPurchase(double value, String currency, Map<String, String> value1) {

        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        // Reports only when main info exists and its logOtherPurchase flag is set; otherwise the
        // method returns before any preference is touched.
        boolean isLog = mainInfoResponse != null && mainInfoResponse.logOtherPurchase;
        if (!isLog) {
            return;
        }

        // Unlike logFacebookBilling, type 0 does not stop the report here. Only type 1 is gated,
        // using the same has_record_facebook_billing flag, so a report by either method blocks the
        // other under type 1.
        switch (mainInfoResponse.logPurchaseType) {
            case 1:
                boolean has = AppConfig.getInstance().getBooleanPref("has_record_facebook_billing");
                if (has) {
                    return;
                }
                break;
        }
        AppConfig.getInstance().putBoolean2("has_record_facebook_billing", true);

        getAnalyticsClient().reportValueEvent(value, currency, value1);
    }

    /**
     * The first argument is the event name, not a parameter value. state and skuItem are
     * dereferenced, so neither may be null.
     */
    public static void logBillingServiceState(String billingServiceState, String source, ConnectionState state, SkuItem skuItem) {
        Map<String, String> params = createEventParams();
        params.put("source", source);
        params.put("billing_service_state", state.name());
        params.put("sku", skuItem.getProductId());
        sendEvent(billingServiceState, params);
    }

    public static void logEvaluationResult(String jid, String result, String videoType) {
        Map<String, String> params = createEventParams();
        params.put("target_jid", jid);
        params.put("result", result);
        params.put("video_type", videoType);
        sendEvent("event_evaluation_result", params);
    }

    public static void logChangeFlashCallResult(String result, String eventName, String jid, long time, String dialogType, String source) {
        Map<String, String> params = createEventParams();
        params.put("result", result);
        params.put("reason", eventName);
        params.put("target_jid", jid);
        params.put("duration", String.valueOf(time));
        params.put("upgrade_type", dialogType);
        params.put("pay_type", source);
        sendEvent("event_matching_change_flash_call_result", params);
    }

    public static void logExitCall(String exitsource, String uuid, String pushEventName, boolean hasJoinChannel,
                                   Map<String, String> extra, String root, PresenceState anchorState, long recvBitrate, long sendBitrate, String type, boolean isUpgradeCall) {
        Map<String, String> map = createEventParams();
        map.put("source", exitsource);
        map.put("status", pushEventName);
        map.put("is_video_connected", String.valueOf(hasJoinChannel));

        if (extra != null) {
            // extra is merged after source, status and is_video_connected, so it can override
            // those three. root, anchor_status, call_sid, the bitrates, video_type and is_upgrade
            // are written afterwards and always win over same-named extra keys.
            map.putAll(extra);
        }
        map.put("root", root);
        map.put("anchor_status", anchorStatusToString(anchorState));
        map.put("call_sid", uuid);
        map.put("bitrate_receive", String.valueOf(recvBitrate));
        map.put("bitrate_send", String.valueOf(sendBitrate));

        map.put("video_type", type);
        map.put("is_upgrade", String.valueOf(isUpgradeCall));

        sendEvent("event_exit_call", map);
    }

    public static void logChatroomShowRecharge(String giftId, String eventSource) {
        Map<String, String> params = createEventParams();
        params.put("source", eventSource);
        // gift_id is left out entirely when null instead of being sent empty.
        if (giftId != null) {
            params.put("gift_id", giftId);
        }
        sendEvent("event_chatroom_show_recharge", params);
    }

    /**
     * Arguments are stored under keys that differ from their names: chat→type,
     * giftName→emoji_name, props→gift_name, type→gift_id, backpackIndex→result,
     * giftPirce→my_coins, giftIndex→from_jid, coins→remain_invite_times. Callers must follow the
     * positional order. String.valueOf on a null String writes the text "null".
     */
    public static void logChatroomSendMessage(String chat, String isVip, String giftName, String props, String type, String backpackIndex, String reason, long giftPirce, String giftIndex, String toJid, int price, int coins, String source) {
        Map<String, String> params = createEventParams();
        params.put("type", chat);
        params.put("is_vip", isVip);
        params.put("emoji_name", giftName);
        params.put("gift_name", props);
        params.put("gift_id", type);
        params.put("result", backpackIndex);
        params.put("reason", reason);
        params.put("my_coins", String.valueOf(giftPirce));
        params.put("from_jid", String.valueOf(giftIndex));
        params.put("to_jid", String.valueOf(toJid));
        params.put("price", String.valueOf(price));
        params.put("remain_invite_times", String.valueOf(coins));

        // source is added only when non-empty, which is how logChatroomShort omits it.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        
        sendEvent("event_chatroom_send_message", params);
    }

    public static void logChatroomShort(String chat, String isVip, String giftName, String props, String type, String backpackIndex, String reason, long giftPirce, String giftIndex, String toJid, int price, int coins) {
        // Passes "" as source, so the event carries no source key.
        logChatroomSendMessage(chat, isVip, giftName, props, type, backpackIndex, reason, giftPirce, giftIndex, toJid, price, coins, "");
    }

    /**
     * Records a match attempt with lowercase "success"/"failed". is_goddess is derived from
     * SessionManager.isAnchorJid for the matched jid.
     */
    public static void logMatchingProcessResult(boolean result, long time, String jid, String matchType, String reason, boolean isRobot, boolean isAlive, String state) {
        Map<String, String> params = createEventParams();
        String success = result ? "success" : "failed";
        params.put("result", success);
        params.put("match_time", String.valueOf(time));
        params.put("target_jid", jid);
        params.put("is_goddess", String.valueOf(SessionManager.isAnchorJid(jid)));
        params.put("match_type", matchType);
        params.put("reason", reason);
        params.put("is_robot", String.valueOf(isRobot));
        params.put("is_alive", String.valueOf(isAlive));
        params.put("state", state);
        sendEvent("event_matching_process_result", params);
    }

    public static void logMatchingSuccessData(boolean result, String jid, long time, String reason, VCProto.AnchorCardInfoResponse infoResponse) {
        Map<String, String> params = createEventParams();
        String success = result ? "success" : "failed";
        params.put("result", success);
        params.put("target_jid", jid);
        params.put("match_time", String.valueOf(time));
        params.put("reason", reason);
        // infoResponse itself must be non-null; the media fields and the like count are each
        // optional and are skipped when absent.
        if (infoResponse.anchorCardInfoMedia != null) {
            params.put("video_url", infoResponse.anchorCardInfoMedia.url);
            params.put("video_type", infoResponse.anchorCardInfoMedia.mediaSource);
        }
        if (infoResponse.likeNumInfo != null) {
            params.put("like_number", String.valueOf(infoResponse.likeNumInfo.likeNum));
        }
        sendEvent("event_matching_success_data_result", params);
    }

    /**
     * Records a video hang-up with jid, reason and duration; a null presence state becomes
     * "unknown".
     */
    public static void logVideoHangup(String jid, String logReason, long time, PresenceState anchorIsIdle) {
        Map<String, String> params = createEventParams();
        params.put("star_jid", jid);
        params.put("reason", logReason);
        params.put("duration", String.valueOf(time));
        params.put("anchor_status", anchorStatusToString(anchorIsIdle));
        sendEvent("event_video_hangup", params);
    }

    /**
     * Builds a map but does not send it. my_coins and is_vip are added only when both the account
     * info and its user account exist; is_vip is "yes" or "no".
     */
    public static Map<String, String> createAccountParams() {
        Map<String, String> params = createEventParams();
        params.put("target_jid", SessionManager.getUserJid());

        VCProto.AccountInfo accountInfo = SessionManager.getInstance().getAccountInfo();
        if (accountInfo != null && accountInfo.userAccount != null) {
            VCProto.UserAccount userAccount = accountInfo.userAccount;
            params.put("my_coins", String.valueOf(AccountManager.getGemsBalanceFromAccount(userAccount)));
            params.put("is_vip", userAccount.isVip ? "yes" : "no");
        }

        return params;
    }

    /**
     * Records a splash auto-greet request with lowercase "success"/"failed"; the step argument
     * goes under targetPage.
     */
    public static void logSplashAutoGreetResult(boolean result, long time, String step, String reason, String source) {
        Map<String, String> params = createEventParams();
        params.put("source", source);
        params.put("result", result ? "success" : "failed");
        params.put("duration", String.valueOf(time));
        params.put("targetPage", step);
        params.put("reason", reason);
        sendEvent("event_splash_request_auto_greet_result", params);
    }

    /**
     * Same result as createEventParams.
     */
    public static Map<String, String> newParams() {
        return createEventParams();
    }

    public static Map<String, String> createEventParams() {
        // ArrayMap keeps these small maps compact. Each call returns a new map, so callers may add
        // keys freely.
        ArrayMap<String, String> map = new ArrayMap<>();
        addCommonParams(map);
        return map;
    }

    /**
     * Records a call-back attempt with the user's jid, the anchor's jid and lowercase
     * "success"/"failed".
     */
    public static void logCallBackResult(String anchorJid, boolean result, String reason) {
        Map<String, String> params = createEventParams();
        params.put("user_jid", SessionManager.getUserJid());
        params.put("anchor_jid", anchorJid);
        params.put("result", result ? "success" : "failed");
        params.put("reason", reason);
        sendEvent("event_call_back_result", params);
    }

    /**
     * Uses the caller's map as given, with no common parameters added, and only adds user_time
     * before sending.
     */
    public static void logMatchError(Map<String, String> params) {

        String dateTime = DeviceUtils.formatUtcDateTimeFallback(System.currentTimeMillis());
        params.put("user_time", dateTime);

        sendEvent("event_match_error", params);
    }

    public static void logMatchSuccess(Map<String, String> params, String matchJid, String targetOs, String targetVersion) {

        String dateTime = DeviceUtils.formatUtcDateTimeFallback(System.currentTimeMillis());
        params.put("user_time", dateTime);

        params.put("match_jid", matchJid);
        params.put("own_os", "android");
        params.put("own_version", String.valueOf(28));
        params.put("target_os", targetOs);
        params.put("target_version", targetVersion);

        // Common parameters are added last, so they overwrite any channel, version or is_paid keys
        // already in the caller's map. own_version repeats the same fixed version code.
        addCommonParams(params);

        sendEvent("event_match_success", params);
    }

    public static void logVideoChatConnectResult(long time, String targetJid, String type, boolean result, String reason, String start) {
        Map<String, String> params = createEventParams();
        params.put("connect_time", String.valueOf(time));
        params.put("target_jid", targetJid);
        params.put("match_type", type);
        params.put("reason", reason);
        params.put("pay_type", start);
        // Success is capitalized but failure is lowercase "failed" for this event.
        params.put("result", result ? "Success" : "failed");
        sendEvent("event_matching_videochat_connect_result", params);
    }

    /**
     * Records the free-match server request as capitalized Success or Failure with its reason.
     */
    public static void logFreeMatchServerResult(boolean result, String reason) {
        Map<String, String> params = createEventParams();
        String success = result ? "Success" : "Failure";
        params.put("result", success);
        params.put("reason", reason);
        sendEvent("event_request_free_match_server_result", params);
    }

    /**
     * Like logMatchError, adds only user_time to the caller's map and no common parameters.
     */
    public static void logStartMatch(Map<String, String> params) {

        String dateTime = DeviceUtils.formatUtcDateTimeFallback(System.currentTimeMillis());
        params.put("user_time", dateTime);
        sendEvent("event_start_match", params);
    }

    /**
     * Records an activity-entrance click with its source.
     */
    public static void logActivityEntranceClick(String source) {
        Map<String, String> params = createEventParams();
        params.put("source", source);
        sendEvent("event_activity_entrance_click", params);
    }

    public static void logFalseStoryReceive(String jid, String storyId, int index, String reason) {
        Map<String, String> params = createEventParams();
        params.put("jid", SessionManager.getUserJid());
        params.put("target_jid", jid);
        params.put("story_id", storyId);
        params.put("reason", reason);
        params.put("step", String.valueOf(index));

        // Without a loaded profile the country is the literal text "null", not an empty value.
        if (SessionManager.getInstance().userProfile != null) {
            params.put("country", SessionManager.getInstance().userProfile.getCountryCode());
        } else {
            params.put("country", "null");
        }

        sendEvent("event_false_story_receive", params);
    }

    public static void logFalseStoryReply(String jid, String storyId, int index, String replyTye) {
        Map<String, String> params = createEventParams();
        params.put("jid", SessionManager.getUserJid());
        params.put("target_jid", jid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(index));

        // Same country fallback as logFalseStoryReceive; reply_type is added last.
        if (SessionManager.getInstance().userProfile != null) {
            params.put("country", SessionManager.getInstance().userProfile.getCountryCode());
        } else {
            params.put("country", "null");
        }

        params.put("reply_type", replyTye);
        sendEvent("event_false_story_reply", params);
    }

    /**
     * Records a paid private-video unlock with the star's jid, source and type.
     */
    public static void logUnlockPrivateVideoPaid(String starJid, String source, String type) {
        Map<String, String> params = createEventParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        params.put("type", type);
        sendEvent("event_unlock_private_video_paid", params);
    }

    /**
     * The gift's vip flag and price come from the catalogue prop with the message's gift id (as in
     * logGiftPropSent); result is the message's send status.
     */
    public static void logGiftSendResult(String eventName, String targetJid, String event, GiftChatMessage item) {
        VCProto.VPBProp prop = null;
        // Linear scan over every prop, stopping at the first id match. With no match, is_vip is
        // "false" and price is "0".
        for (VCProto.VPBProp p : app.live.call.callback.AppUtils.getAllProps()) {
            if (android.text.TextUtils.equals(item.propId, p.id)) {
                prop = p;
                break;
            }
        }
        Map<String, String> params = createEventParams();
        params.put("target_jid", targetJid);
        params.put("gift_id", item.propId);
        params.put("gift_name", item.giftName);
        params.put("source", event);
        params.put("is_vip", String.valueOf(prop != null && prop.obtainMethod == 1));
        params.put("price", String.valueOf(prop != null ? prop.gemsPrice : 0));
        // result is the name of the message's status enum constant.
        params.put("result", item.status.name());
        sendEvent(eventName, params);
    }

    /**
     * The first argument is used as the event name; gift id and title come from prop, which must
     * be non-null. obtainMethod 1 is reported as is_vip=true.
     */
    public static void logGiftPropSent(String giftPropId, String jid, String giftIndex, VCProto.VPBProp prop) {
        Map<String, String> params = createEventParams();
        params.put("target_jid", jid);
        params.put("gift_id", prop.id);
        params.put("gift_name", prop.title);
        params.put("is_vip", String.valueOf(prop.obtainMethod == 1));
        params.put("source", giftIndex);
        params.put("price", String.valueOf(prop.gemsPrice));
        sendEvent(giftPropId, params);
    }

    /**
     * The current user is sent as from_jid and the given jid as to_jid.
     */
    public static void logSendGiftMessage(AskForItem item, String toJid, String source) {
        Map<String, String> map = createEventParams();
        map.put("gift_id", item.giftId);
        map.put("gift_name", item.giftName);
        map.put("price", String.valueOf(item.price));
        map.put("from_jid", SessionManager.getUserJid());
        map.put("to_jid", toJid);
        map.put("source", source);
        sendEvent("event_user_click_send_gift_message", map);
    }

    /**
     * Mirror of logSendGiftMessage for the receiving side: the current user is to_jid.
     */
    public static void logGiftMessageShow(AskForItem item, String fromJid, boolean success, String reason) {
        Map<String, String> map = createEventParams();
        map.put("gift_id", item.giftId);
        map.put("gift_name", item.giftName);
        map.put("price", String.valueOf(item.price));
        map.put("from_jid", fromJid);

        map.put("to_jid", SessionManager.getUserJid());
        map.put("result", success ? "Success" : "Failure");
        map.put("reason", reason);
        sendEvent("event_user_video_chat_gift_message_show", map);
    }

    /**
     * Records whether video blur is enabled for the given star.
     */
    public static void logVideoBlurStatus(String starJid, boolean enableBlur) {
        Map<String, String> map = createEventParams();
        map.put("star_jid", starJid);
        map.put("blur_status", String.valueOf(enableBlur));
        sendEvent("event_video_blur_status", map);
    }

    public static void logGiftFooterShow(boolean show) {
        Map<String, String> map = createEventParams();
        // The show flag is sent under the key is_user.
        map.put("is_user", String.valueOf(show));
        sendEvent("event_chatroom_gift_footer_show", map);
    }

    public static void logSuspendClick(String source, VCProto.VPBProp prop, String toJid) {

        Map<String, String> map = createEventParams();

        map.put("source", source);
        // Gift fields are added only when a prop is given; my_coins is the current balance from
        // AccountManager.
        if (prop != null) {
            map.put("gift_id", prop.id);
            map.put("price", String.valueOf(prop.gemsPrice));
            map.put("gift_name", prop.title);
        }
        map.put("from_jid", SessionManager.getUserJid());
        map.put("to_jid", toJid);
        map.put("my_coins", String.valueOf(AccountManager.getInstance().getGemsBalance()));

        sendEvent("event_activity_suspend_click", map);
    }

    /**
     * Records a star's gift choice with price, both jids and source.
     */
    public static void logStarChooseGift(String giftId, long price, String gift_name, String from_id, String to_Jid, String source) {
        Map<String, String> map = createEventParams();
        map.put("gift_id", giftId);
        map.put("price", String.valueOf(price));
        map.put("gift_name", gift_name);
        map.put("from_jid", from_id);
        map.put("to_jid", to_Jid);
        map.put("source", source);
        sendEvent("event_star_choose_gift", map);
    }

    public static void logProfileClick(String jid, String eventName) {
        Map<String, String> map = createEventParams();
        // aim is "anchor" when SessionManager recognizes the jid as an anchor and "user"
        // otherwise.
        String aim = SessionManager.isAnchorJid(jid) ? "anchor" : "user";

        map.put("aim", aim);
        map.put("aim_ID", jid);
        map.put("type", eventName);
        sendEvent("event_activity_page_profile_click_result", map);
    }

    /**
     * url is stored under gift_id and picUrl under url.
     */
    public static void logGroupMsgSendResult(boolean success, String itemViewType, String url, String picUrl, String message) {
        Map<String, String> map = createEventParams();
        String result = success ? "Success" : "Failure";

        map.put("result", result);
        map.put("type", itemViewType);
        map.put("gift_id", url);
        map.put("url", picUrl);
        map.put("message", message);
        sendEvent("event_groupmsg_item_page_send_result", map);
    }

    /**
     * Records a service-removal attempt as capitalized Success or Failure with its source.
     */
    public static void logRemoveServiceResult(boolean result, String source) {
        Map<String, String> map = createEventParams();
        String value = result ? "Success" : "Failure";

        map.put("result", value);
        map.put("source", source);

        sendEvent("event_remove_service_result", map);
    }

    public static void logBillingPurchase(Holder<Map<String, Purchase>> result, String source,
                                          String price, String currency, String targetJid, String activityName) {
        Map<String, String> map = createEventParams();

        Purchase purchase = null;

        // Only the first entry from the map's iterator is reported, so with several purchases the
        // one chosen follows the map's iteration order. A null or empty map leaves all purchase
        // fields out.
        if (result.value != null && result.value.size() > 0) {
            purchase = result.value.entrySet().iterator().next().getValue();
        }

        if (purchase != null) {
            map.put("sku", purchase.getSku());
            map.put("orderId", purchase.getOrderId());
            map.put("token", purchase.getPurchaseToken());
            map.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
            map.put("auto_renewing", String.valueOf(purchase.isAutoRenewing()));
        }
        map.put("result", String.valueOf(result.isSuccess()));
        String desc;

        // Maps BillingClient response codes to readable names; unlisted codes keep their number,
        // e.g. 12 gives "unknown response 12".
        switch (result.code) {
            case -1:
                desc = "service_disconnected";
                break;
            case 0:
                desc = "Success";
                break;
            case 1:
                desc = "user_canceled";
                break;
            case 2:
                desc = "service_unavailable";
                break;
            case 3:
                desc = "billing_unavailable";
                break;
            case 4:
                desc = "item_unavailable";
                break;
            case 5:
                desc = "developer_error";
                break;
            case 6:
                desc = "error";
                break;
            case 7:
                desc = "item_already_owned";
                break;
            case 8:
                desc = "item_not_owned";
                break;
            case -2:
                desc = "feature_not_supported";
                break;
            default:
                desc = "unknown response " + result.code;
        }

        map.put("desc", desc);
        map.put("source", source);
        map.put("price", price);
        map.put("currency", currency);
        map.put("targetJid", targetJid);
        map.put("activityName", activityName);
        sendEvent("event_billing_purchase", map);
    }

    public static void logBillingVerify(Purchase purchase, VCProto.IABVerifyResponse response, String source,
                                        String price, String currency, String targetJid, String activityName,
                                        String storyId, String step) {
        Map<String, String> map = createEventParams();
        map.put("result", app.billing.IabVerifyHelper.isVerifySuccess(response) ? "Success" : "Failure");

        String ownerType;
        // A null response gives owner_type "" and desc "null_response". Otherwise, for example,
        // owner type 5 gives "unknown_owner_type:5" and status 3 gives "status:3"; Locale.US keeps
        // the digits ASCII.
        if (response == null) {
            ownerType = "";
        } else {
            switch (response.ownerType) {
                case 1:
                    ownerType = "current_user";
                    break;
                case 2:
                    ownerType = "not_current_user";
                    break;
                case 3:
                    ownerType = "no_master";
                    break;
                default:
                    ownerType = String.format(Locale.US, "unknown_owner_type:%d", response.ownerType);
            }
        }
        map.put("owner_type", ownerType);
        map.put("desc", response == null ? "null_response"
                : String.format(Locale.US, "status:%d", response.status));
        // purchase is dereferenced without a check, so it must be non-null even when the response
        // is null.
        map.put("sku", purchase.getSku());
        map.put("token", purchase.getPurchaseToken());
        map.put("orderId", purchase.getOrderId());
        map.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
        map.put("source", source);
        map.put("my_coins", String.valueOf(AccountManager.getInstance().getGemsBalance()));
        map.put("price", price);
        map.put("currency", currency);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);
        map.put("story_id", storyId);
        map.put("step", step);
        sendEvent("event_billing_verify", map);
    }

    public static void logBillingConsume(Holder<String> consumeResponse, String source, String targetJid,
                                         String activityName) {
        Map<String, String> map = createEventParams();
        String result = "Failure";

        // Only response code 0 counts as success; a null holder is reported as Failure with an
        // empty token.
        if (consumeResponse != null && consumeResponse.code == 0) {
            result = "Success";
        }

        map.put("result", result);

        String token = "";
        if (consumeResponse != null && consumeResponse.value != null) {
            token = consumeResponse.value;
        }

        map.put("token", token);
        map.put("source", source);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);
        sendEvent("event_billing_consume", map);
    }

    public static void logProfileSave(UserProfile profile) {
        Map<String, String> map = createEventParams();
        map.put("result", "Success");
        String gender;
        int genderCode = profile.getGender();

        // Gender code 1 is "M", 2 is "F", and any other code is "?".
        if (genderCode == 1) {
            gender = "M";
        } else if (profile.getGender() == 2) {
            gender = "F";
        } else {
            gender = "?";
        }

        String birthday;

        // A missing birthday is sent as an empty string; otherwise its formatted text is used.
        if (profile.getBirthday() == null) {
            birthday = "";
        } else {
            birthday = profile.getBirthday().toFormatedString();
        }

        map.put("portrait", profile.getAvatarUrl());
        map.put("name", profile.getName());
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("about_me", profile.getAbout());

        map.put("talent", profile.getTalent());
        map.put("country", profile.getCountryCode());
        map.put("welcome", profile.getWelcome());

        sendEvent("event_edit_information_save", map);
    }

    /**
     * Records a payment provider's verify result with sku, source and reason.
     */
    public static void logPhonepeVerifyResult(String sku, String source, String result, String reason) {
        Map<String, String> map = createEventParams();
        map.put("sku", sku);
        map.put("source", source);
        map.put("result", result);
        map.put("reason", reason);

        sendEvent("event_phonepe_report_verify_result", map);
    }

    /**
     * logUpgradeUnforced and logUpgradeForced differ only in the isForceUpgrade value and the
     * event name; logUpgradeCancel sends no such flag.
     */
    public static void logUpgradeUnforced(String source, String type, String versionCode, String versionName) {
        Map<String, String> map = createEventParams();
        map.put("source", source);
        map.put("type", type);
        map.put("isForceUpgrade", String.valueOf(false));
        map.put("upgradeVersionCode", versionCode);
        map.put("upgradeVersionName", versionName);

        sendEvent("event_upgrade_dialog_do_upgrade_unforced", map);
    }

    /**
     * Unlike the other upgrade events, this one takes the version code as an int and sends no
     * version name.
     */
    public static void logUpgradeDialogShow(boolean forceUpgrade, int versionCode, String source, String type) {
        Map<String, String> map = createEventParams();
        map.put("forceUpgrade", String.valueOf(forceUpgrade));
        map.put("upgradeVersionCode", String.valueOf(versionCode));
        map.put("source", source);
        map.put("type", type);
        sendEvent("event_upgrade_dialog_show", map);
    }

    public static void logUpgradeCancel(String source, String type, String versionCode, String versionName) {
        Map<String, String> map = createEventParams();

        map.put("source", source);
        map.put("type", type);
        map.put("upgradeVersionCode", versionCode);
        map.put("upgradeVersionName", versionName);

        sendEvent("event_upgrade_dialog_cancel", map);
    }

    public static void logUpgradeForced(String source, String type, String versionCode, String versionName) {
        Map<String, String> map = createEventParams();
        map.put("source", source);
        map.put("type", type);
        map.put("isForceUpgrade", String.valueOf(true));
        map.put("upgradeVersionCode", versionCode);
        map.put("upgradeVersionName", versionName);

        sendEvent("event_upgrade_dialog_do_upgrade_forced", map);
    }

    /**
     * Generic helper: event name chosen by the caller, plus source and target jid.
     */
    public static void logTargetSource(String eventName, String jid, String source) {
        Map<String, String> map = createEventParams();
        map.put("source", source);
        map.put("target_jid", jid);
        sendEvent(eventName, map);
    }

    public static void logAccountCopyClick(String source) {
        Map<String, String> map = createEventParams();
        // The source is written under "channel" and replaces the common value "B1" for this event.
        map.put("channel", source);
        sendEvent("event_me_account_copy_click", map);
    }

    public static void logEditInfoSaveFailure(String reason) {
        Map<String, String> map = createEventParams();
        // Shares event_edit_information_save with logProfileSave, which always sends Success, so
        // the result field tells the two apart.
        map.put("result", "Failure");
        map.put("reason", reason);

        sendEvent("event_edit_information_save", map);
    }

    public static void logVerifyResultFromBundle(String eventName, String result, String message, Bundle bundle) {
        Map<String, String> map = createEventParams();
        map.put("result", result);
        map.put("msg", message);
        // Each value goes through getBundleStringOrEmpty. site is the only optional key and is
        // added only when non-empty.
        map.put("sku", getBundleStringOrEmpty(bundle, "extra_sku"));
        map.put("payment_name", getBundleStringOrEmpty(bundle, "extra_payment"));
        map.put("orderId", getBundleStringOrEmpty(bundle, "extra_order_id"));
        map.put("source", getBundleStringOrEmpty(bundle, "source"));
        map.put("url", getBundleStringOrEmpty(bundle, "EXTRA_URL"));
        map.put("activityName", getBundleStringOrEmpty(bundle, "activityName"));
        map.put("targetJid", getBundleStringOrEmpty(bundle, "targetJid"));

        String site = getBundleStringOrEmpty(bundle, "site");
        if (!TextUtils.isEmpty(site)) {
            map.put("site", site);
        }

        sendEvent(eventName, map);
    }

    public static String getBundleStringOrEmpty(Bundle bundle, String key) {
        // A null bundle gives "". A non-null bundle without the key gives whatever
        // Bundle.getString returns for a missing key, which is null rather than "".
        return bundle != null ? bundle.getString(key) : "";
    }

    /**
     * Sends no analytics event; only the registered listeners receive a map holding is_hunting,
     * without common parameters.
     */
    public static void notifyHuntingChanged(boolean hunting) {
        HashMap<String, String> params = new HashMap<>();
        params.put("is_hunting", String.valueOf(hunting));

        for (AnalyticsListener listener : getAnalyticsClient().holder.registry.reporters) {
            if (listener != null) {
                listener.onHuntingChanged(params);
            }
        }
    }

    /**
     * Generic helper whose event name comes from the caller, carrying country code, list size and
     * purchase context.
     */
    public static void logCountrySizeEvent(String event, String source, String countryCode, int size, String targetJid, String activityName) {
        Map<String, String> map = createEventParams();

        map.put("countrycode", countryCode);
        map.put("source", source);
        map.put("size", String.valueOf(size));
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);
        sendEvent(event, map);
    }

    public static void logCodaItemClick(VCProto.CodaPInfo codaItem, String source, String countryCode, String targetJid, String activityName) {
        String sku = "";
        // sku and count stay empty when the item has no iabSku; codaItem itself must be non-null.
        if (codaItem.iabSku != null) {
            sku = codaItem.iabSku.sku;
        }
        String price = codaItem.price;
        String count = "";
        if (codaItem.iabSku != null) {
            count = String.valueOf(codaItem.iabSku.counts);
        }

        logCodaItemPurchase(sku, price, count, source, countryCode, targetJid, activityName);
    }

    public static void logCodaItemPurchase(String sku, String price, String count, String source, String countryCode, String targetJid, String activityName) {
        Map<String, String> map = createEventParams();

        map.put("coda_product_id", sku);
        map.put("source", source);
        map.put("countrycode", countryCode);
        map.put("price", price);
        map.put("count", count);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);

        sendEvent("event_coda_item_click_purchase", map);
    }

    /**
     * Records an order-create result with product id, country code, count and purchase context.
     */
    public static void logFortumoOrderCreate(String result, String source, String productId,
                                             String countryCode, String count,
                                             String targetJid, String activityName) {
        Map<String, String> map = createEventParams();
        map.put("result", result);
        map.put("source", source);
        map.put("fortumo_product_id", productId);

        map.put("countrycode", countryCode);

        map.put("count", count);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);

        sendEvent("event_fortumo_order_create_result", map);
    }

    public static void logGpayOrderCreateResult(VCProto.GpayCreateOrderResponse createOrderResponse, String source,
                                                String paymentName, String site,
                                                String targetJid, String activityName) {
        Map<String, String> map = createEventParams();
        String result = "failed";

        // Only status 1 counts as success. Example: status 2 gives result "failed" and status "2";
        // a null response gives status "null_response".
        if (createOrderResponse != null && createOrderResponse.status == 1) {
            result = "success";
        }

        map.put("result", result);
        map.put("status", String.valueOf(createOrderResponse == null ? "null_response" : createOrderResponse.status + ""));

        map.put("source", source);
        map.put("payment_name", paymentName);
        map.put("site", site);

        map.put("activityName", activityName);
        map.put("targetJid", targetJid);

        sendEvent("event_gpay_order_create_result", map);
    }

    public static void logCPayOrderCreateResult(VCProto.CPayCreateOrderResponse request,
                                                String source, String sku, String msg,
                                                String targetJid, String activityName) {
        Map<String, String> map = createEventParams();
        String result = "Failure";

        // Same status rule as logGpayOrderCreateResult, but with capitalized Success and Failure.
        if (request != null && request.status == 1) {
            result = "Success";
        }

        map.put("result", result);
        map.put("status", String.valueOf(request == null ? "null_response" : request.status + ""));

        map.put("msg", msg);
        map.put("source", source);
        map.put("sku", sku);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);
        sendEvent("event_request_coda_pay_order_result", map);
    }

    public static void logUnlockMessageResult(UnlockMessageModel message, boolean success, String reason) {
        Map<String, String> map = createEventParams();

        map.put("price", String.valueOf(message.price));
        map.put("message_id", message.messageId);
        map.put("targetJid", message.targetJid);
        map.put("category", message.category);
        map.put("url", message.url);

        String jid = SessionManager.getUserJid();
        map.put("jid", jid);
        String result = success ? "Success" : "Failure";
        map.put("result", result);

        // reason is added only on failure; a successful unlock has no reason key.
        if (!success) {
            map.put("reason", reason);
        }

        sendEvent("event_unlock_message_result", map);
    }

    /**
     * Generic URL-click event whose name the caller supplies.
     */
    public static void logUrlClick(String eventName, String source, String url, String targetJid, String activityName) {
        Map<String, String> map = createEventParams();
        map.put("source", source);
        map.put("url", url);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);
        sendEvent(eventName, map);
    }

    /**
     * Records an unblock attempt with the user's jid, the target jid and Success or Failure.
     */
    public static void logUnblockResult(String jid, boolean success) {
        Map<String, String> map = createEventParams();
        String userJid = SessionManager.getUserJid();
        map.put("jid", userJid);
        map.put("target_jid", jid);
        String result = success ? "Success" : "Failure";
        map.put("result", result);
        sendEvent("event_block_list_unblock_dialog_click_unblock_result", map);
    }

    /**
     * The second argument is sent as the reason, with result fixed to Failure.
     */
    public static void logResultFailure(String eventName, String event) {
        Map<String, String> map = createEventParams();
        map.put("reason", event);
        map.put("result", "Failure");
        sendEvent(eventName, map);
    }

    /**
     * bucketName is sent under data, with result fixed to Success.
     */
    public static void logDataResult(String eventName, String bucketName) {
        Map<String, String> map = createEventParams();
        map.put("data", bucketName);
        map.put("result", "Success");
        sendEvent(eventName, map);
    }

    /**
     * logReportDialogResult and logReportAndBlockResult build the same keys and differ only in the
     * event name; uid goes under extra.
     */
    public static void logReportDialogResult(String reason, String uid, boolean success, String targetJid, String source) {
        Map<String, String> map = createEventParams();
        map.put("reason", reason);
        map.put("extra", uid);

        String result = success ? "Success" : "Failure";
        map.put("result", result);
        map.put("jid", SessionManager.getUserJid());
        map.put("target_jid", targetJid);
        map.put("source", source);
        sendEvent("event_report_dialog_result", map);
    }

    public static void logReportAndBlockResult(String reason, String uid, boolean success, String targetJid, String source) {
        Map<String, String> map = createEventParams();
        map.put("reason", reason);
        map.put("extra", uid);

        String result = success ? "Success" : "Failure";
        map.put("result", result);
        map.put("jid", SessionManager.getUserJid());
        map.put("target_jid", targetJid);
        map.put("source", source);
        sendEvent("event_report_and_block_result", map);
    }

    // Buckets the user into 0..99, falling back to a random id kept in the system settings
    public static int getUserBucket(Context context) {
        // Lookup order: device id, then the id stored in system settings, then the same key in app
        // preferences, then a new random id.
        String deviceId = DeviceUtils.getDeviceId(context);

        if (TextUtils.isEmpty(deviceId)) {
            String android_id = Settings.System.getString(context.getContentResolver(),
                    "com.live.videochat.india.random_id");
            if (TextUtils.isEmpty(android_id)) {
                android_id = AppConfig.getInstance().getStringPref("com.live.videochat.india.random_id");
            }
            if (TextUtils.isEmpty(android_id)) {
                // 130 random bits written in base 32 give a string of up to 26 characters.
                android_id = new BigInteger(130, new SecureRandom()).toString(32);
                try {
                    // Writing to system settings can throw a RuntimeException such as
                    // SecurityException; the id is then kept in app preferences instead. When the
                    // write succeeds it is kept only in system settings.
                    Settings.System.putString(context.getContentResolver(),
                            "com.live.videochat.india.random_id",
                            android_id);
                } catch (RuntimeException e) {
                    AppConfig.getInstance().putString2("com.live.videochat.india.random_id", android_id);
                }
            }
            deviceId = android_id;
        }

        // The same id always hashes to the same bucket. Example: a hash of -1234 gives abs 1234,
        // and 1234 % 100 is 34.
        return Math.abs(deviceId.hashCode()) % 100;
    }

    public static void logFcmAutoLoginResult(Map<String, String> extra, String result, String errorReason) {
        Map<String, String> map = createEventParams();
        // extra is merged first, so result, error_reason and anchor_settings_status overwrite
        // same-named keys from it.
        if (extra != null && !extra.isEmpty()) {
            map.putAll(extra);
        }

        map.put("result", result);
        map.put("error_reason", errorReason);

        String status = anchorStatusToString(AnchorStatusManager.getInstance().status);
        map.put("anchor_settings_status", status);
        sendEvent("event_fcm_call_auto_login_result", map);
    }

    public static String anchorStatusToString(PresenceState state) {
        // A null state gives "unknown"; any other state gives its toString text.
        String res = "unknown";
        if (state != null) {
            res = String.valueOf(state);
        }

        return res;
    }

    /**
     * logPaytmVerifyResult and logPaytmSdkResult send the same keys and differ only in the event
     * name.
     */
    public static void logPaytmVerifyResult(String result, String source, String sku,
                                            String desc, String orderId, String reason,
                                            String errorDetail, String type, String targetJid,
                                            String activityName, String mode, String payMode) {
        Map<String, String> map = createEventParams();
        map.put("result", result);
        map.put("source", source);
        map.put("sku", sku);
        map.put("desc", desc);
        map.put("orderId", orderId);
        map.put("reason", reason);

        map.put("type", type);
        map.put("error_detail", errorDetail);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);
        map.put("mode", mode);
        map.put("pay_mode", payMode);

        sendEvent("event_paytm_report_verify_result", map);
    }

    public static void logPaytmSdkResult(String result, String source, String sku,
                                         String desc, String orderId, String reason,
                                         String errorDetail, String type, String targetJid,
                                         String activityName, String mode, String payMode) {
        Map<String, String> map = createEventParams();
        map.put("result", result);
        map.put("source", source);
        map.put("sku", sku);
        map.put("desc", desc);
        map.put("orderId", orderId);
        map.put("reason", reason);

        map.put("error_detail", errorDetail);
        map.put("type", type);
        map.put("activityName", activityName);
        map.put("targetJid", targetJid);
        map.put("mode", mode);
        map.put("pay_mode", payMode);

        sendEvent("event_paytm_report_sdk_result", map);
    }

    /**
     * bundle must be non-null. Here "source" comes from the bundle, while the event argument goes
     * under reason and the source argument under error_detail. mode defaults to "" when the bundle
     * lacks it.
     */
    public static void logUpiVerifyResult(String result, String event, String source, Bundle bundle) {
        Map<String, String> map = createEventParams();
        map.put("result", result);
        map.put("source", bundle.getString("source"));
        map.put("sku", bundle.getString("sku"));
        map.put("desc", bundle.getString("EXTRA_TITLE"));
        map.put("orderId", bundle.getString("extra_order_id"));
        map.put("reason", event);
        map.put("type", bundle.getString("extra_payment_method"));
        map.put("error_detail", source);
        map.put("activityName", bundle.getString("activityName"));
        map.put("targetJid", bundle.getString("targetJid"));
        map.put("mode", bundle.getString("mode", ""));

        sendEvent("event_upi_report_verify_result", map);
    }

    public static void logSmsRewardCoinsResult(boolean result, String reason, int coins, String targetJid) {
        Map<String, String> map = createEventParams();
        String value = result ? "Success" : "Failure";

        map.put("result", value);
        map.put("reason", reason);
        map.put("coins", String.valueOf(coins));

        String userJid = SessionManager.getUserJid();
        // The current user's jid is sent as star_jid, next to the given target jid and the coin
        // count.
        map.put("star_jid", userJid);
        map.put("target_jid", targetJid);

        sendEvent("event_message_reward_sms_get_coins_result", map);
    }
}
