/*
 * Builds and sends analytics events. Nearly every report method starts from newEventParams, which
 * fills the shared fields of addCommonParams, adds its event-specific keys, and hands the map to
 * sendEvent, which forwards to the lazily created AnalyticsClient singleton from getInstance.
 * Bundle-based payment reports first copy a fixed set of bundle keys through bundleToParams.
 * Attribution data is reduced to a network, campaign and ad group that recordAttribution stores in
 * AppConfig, and the purchase report reads the main info and a persisted flag to decide whether to
 * send. Later puts replace earlier ones with the same key, so the order of put and putAll calls
 * decides which value wins.
 */
package app.analytics3;

import actionmode.EnumNames;
import actionmode.StringConversions;

import collection.BaseParamMap;

import billing.BillingResult;

import android.content.Context;

import app.analytics.events.BuildConfigReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.live.videochat.App;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.chat.model.UnlockMessageModel;
import com.live.videochat.utility.DeviceUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;

import chat.model.Presence;

import app.config.AppConfig;

import chat.message.MessageDraft;
import chat.message.UserStatusMessage;

import app.account.AccountHelper;
import app.account.SessionManager;

import app.anchor.AnchorStatusManager;

import app.billing.IabVerifyHelper;

/**
 * Static entry points over AnalyticsClient; the long run of one-line methods near the end are
 * alternative names that delegate to the report methods above or to inherited ones.
 */
public class EventTracker extends app.analytics.events.AnalyticsLogger {
    /**
     * Shared set of af_-prefixed attribution keys, built once when the class loads.
     */
    public static AttributionKeySet attributionKeys = new AttributionKeySet();

    /**
     * Writes the four fields every newEventParams map carries. It puts into whatever map it is
     * given, so calling it after other puts overwrites caller values under channel, version_name,
     * version_code or is_paid. Only is_paid is read fresh on each call, from the session, as
     * "true" or "false".
     */
    public static void addCommonParams(Map<String, String> params) {
        params.put("channel", "B1");
        params.put("version_name", "1.0.6652");
        params.put("version_code", String.valueOf(34));
        params.put("is_paid", String.valueOf(SessionManager.getInstance().isPaidAccount()));
    }

    public static void reportRemoveServiceResult(boolean success, String source) {
        Map<String, String> params = newEventParams();
        String result = success ? "Success" : "Failure";
        params.put("result", result);
        params.put("source", source);
        sendEvent("event_remove_service_result", params);
    }

    /**
     * Bundle fields come first, then the sku argument replaces the bundle's own sku entry.
     */
    public static void reportPaymentNotInstalled(Bundle bundle, String sku) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        params.put("sku", sku);
        sendEvent("event_payment_not_installed_app", params);
    }

    /**
     * One extra key on top of the common fields; a key such as "channel" replaces the common value
     * because it is put last.
     */
    public static void reportEventWithParam(String eventName, String key, String value) {
        Map<String, String> params = newEventParams();
        params.put(key, value);
        sendEvent(eventName, params);
    }

    public static void reportPayHelpClick(String uid, String source) {
        Map<String, String> params = newEventParams();
        params.put("uid", uid);
        params.put("source", source);
        sendEvent("event_pay_help_click", params);
    }

    /**
     * The launch source goes under "from", while the bundle's "source" key stays under "source";
     * the sku argument replaces the bundle sku.
     */
    public static void reportPaymentBrowserLaunch(Bundle bundle, String sku, String source, boolean autoLaunch) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        params.put("sku", sku);
        params.put("from", source);
        params.put("auto_launch", String.valueOf(autoLaunch));
        sendEvent("event_payment_browser_launch", params);
    }

    public static void reportPaymentChannelLoad(String result, String errorDetail, VCProto.PaymentChannelsV2Response channels) {
        Map<String, String> params = newEventParams();
        params.put("result", result);
        params.put("reason", errorDetail);

        // With no response the payment_channel key is left out entirely; with one it is always
        // set, falling back to "" if building the list throws.
        if (channels != null) {
            String channelStr = "";
            try {
                JsonArray array = new JsonArray();
                // Each channel becomes type and name joined by an underscore, e.g. type 3 and name
                // "wallet" give "3_wallet", and the JSON text of the array, such as ["3_wallet"],
                // is stored.
                for (VCProto.PaymentChannel c : channels.channels) {
                    array.add(c.channelType + "_" + c.channelName);
                }
                channelStr = array.toString();
            } catch (Throwable throwable) {
                // ignore
            }
            params.put("payment_channel", channelStr);
        }

        sendEvent("event_payment_channel_load_result", params);
    }

    public static void reportPaymentChannelShowFailed(String reason, String errorDetail) {
        Map<String, String> params = newEventParams();
        params.put("reason", reason);
        params.put("error_detail", errorDetail);
        sendEvent("event_payment_channel_show_failed", params);
    }

    /**
     * The bundle must be non-null: bundleToParams tolerates null, but the loop below calls keySet
     * on it directly.
     */
    public static void reportOtherPaymentVerify(String result, String errorDetail, String reason, Bundle bundle) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        params.put("result", result);
        params.put("reason", errorDetail);
        params.put("error_detail", reason);

        // Every bundle entry is then copied as text, so raw bundle keys replace the mapped bundle
        // fields and the result, reason and error_detail values put above when names clash; a null
        // value becomes "null".
        for (String key : bundle.keySet()) {
            Object val = bundle.get(key);
            try {
                params.put(key, String.valueOf(val));
            } catch (Exception ignored) {
            }
        }

        // my_coins is put last, so it is the one value a bundle key cannot override.
        params.put("my_coins", String.valueOf(AccountHelper.getInstance().getGemsBalance()));
        sendEvent("event_other_payment_purchase_verify", params);
    }

    public static void reportPaymentCreateOrder(String result, Bundle bundle, String reason, String errorDetail) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        params.put("result", result);
        params.put("reason", reason);
        params.put("error_detail", errorDetail);
        sendEvent("event_payment_create_order_result", params);
    }

    /**
     * The bundle must be non-null here: unlike bundleToParams, the three getString calls below
     * dereference it.
     */
    public static void reportPaymentIntentLaunch(Bundle bundle) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        String launchType = bundle.getString("launch_type");
        // launch_type, url_type and auto_launch are read as strings; a missing or non-string entry
        // gives null for that key.
        params.put("launch_type", launchType);
        params.put("url_type", bundle.getString("url_type"));
        params.put("auto_launch", bundle.getString("auto_launch"));
        sendEvent("event_payment_intent_launch", params);
    }

    /**
     * Same fields as reportReportDialogResult; only the event name differs. jid is the signed-in
     * user, target_jid the reported one.
     */
    public static void reportReportAndBlockResult(String reason, String extra, boolean success, String targetJid, String source) {
        Map<String, String> params = newEventParams();
        params.put("reason", reason);
        params.put("extra", extra);
        params.put("result", success ? "Success" : "Failure");
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        params.put("source", source);
        sendEvent("event_report_and_block_result", params);
    }

    public static void reportReportDialogResult(String reason, String extra, boolean success, String targetJid, String source) {
        Map<String, String> params = newEventParams();
        params.put("reason", reason);
        params.put("extra", extra);
        params.put("result", success ? "Success" : "Failure");
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        params.put("source", source);
        sendEvent("event_report_dialog_result", params);
    }

    /**
     * anchorCard is dereferenced directly. The media and like-number parts are optional and are
     * skipped when absent.
     */
    public static void reportMatchingSuccess(boolean success, String targetJid, long matchTime, String reason, VCProto.AnchorCardInfoResponse anchorCard) {
        Map<String, String> params = newEventParams();
        // Result values here are lowercase "success"/"failed", not the "Success"/"Failure" of most
        // reports.
        String result = success ? "success" : "failed";
        params.put("result", result);
        params.put("target_jid", targetJid);
        params.put("match_time", String.valueOf(matchTime));
        params.put("reason", reason);
        VCProto.AnchorCardInfoMedia media = anchorCard.anchorCardInfoMedia;
        if (media != null) {
            params.put("video_url", media.url);
            params.put("video_type", anchorCard.anchorCardInfoMedia.mediaSource);
        }

        VCProto.LikeNumInfo likeNumInfo = anchorCard.likeNumInfo;
        if (likeNumInfo != null) {
            params.put("like_number", String.valueOf(likeNumInfo.likeNum));
        }

        sendEvent("event_matching_success_data_result", params);
    }

    /**
     * start must be a System.currentTimeMillis value taken by the caller; time is the elapsed
     * milliseconds, e.g. start 1000 with now 1350 gives "350".
     */
    public static void reportRequestApiEnd(String apiName, String uuid, long start, boolean success) {
        Map<String, String> params = newEventParams();
        params.put("api_name", apiName);
        params.put("uuid", uuid);
        params.put("time", String.valueOf(System.currentTimeMillis() - start));
        params.put("result", success ? "Success" : "Failure");
        sendEvent("event_request_api_end", params);
    }

    /**
     * Pairs with reportRequestApiEnd through the shared uuid, which lets a start and its end event
     * be matched.
     */
    public static void reportRequestApiStart(String apiName, String uuid) {
        Map<String, String> params = newEventParams();
        params.put("api_name", apiName);
        params.put("uuid", uuid);
        sendEvent("event_request_api_start", params);
    }

    public static void reportFreeMatchServerResult(boolean success, String reason) {
        Map<String, String> params = newEventParams();
        String result = success ? "Success" : "Failure";
        params.put("result", result);
        params.put("reason", reason);
        sendEvent("event_request_free_match_server_result", params);
    }

    /**
     * Generic result event: the caller picks the event name, only "result" is added.
     */
    public static void reportResultEvent(String eventName, boolean success) {
        Map<String, String> params = newEventParams();
        String result = success ? "Success" : "Failure";
        params.put("result", result);
        sendEvent(eventName, params);
    }

    /**
     * star_jid is the current user's jid; the gems argument is logged as coins.
     */
    public static void reportSmsGetCoinsResult(boolean success, String reason, int gems, String targetJid) {
        Map<String, String> params = newEventParams();
        String result = success ? "Success" : "Failure";
        params.put("result", result);
        params.put("reason", reason);
        params.put("coins", String.valueOf(gems));
        params.put("star_jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        sendEvent("event_message_reward_sms_get_coins_result", params);
    }

    public static void reportFailureEvent(String eventName, String reason) {
        Map<String, String> params = newEventParams();
        params.put("reason", reason);
        params.put("result", "Failure");
        sendEvent(eventName, params);
    }

    public static void reportSuccessEvent(String eventName, String data) {
        Map<String, String> params = newEventParams();
        params.put("data", data);
        params.put("result", "Success");
        sendEvent(eventName, params);
    }

    public static void reportEditInformationSave(UserProfile profile) {
        Map<String, String> params = newEventParams();
        params.put("result", "Success");
        // Gender code 1 gives "M", 2 gives "F", and any other value, such as 0, gives "?".
        String gender = profile.getGender() == 1 ? "M" : (profile.getGender() == 2 ? "F" : "?");
        // A missing birthday is sent as "" instead of failing on toFormatedString.
        String birthday = profile.getBirthday() == null ? "" : profile.getBirthday().toFormatedString();
        params.put("portrait", profile.getAvatarUrl());
        params.put("name", profile.getName());
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("about_me", profile.getAbout());
        params.put("talent", profile.getTalent());
        params.put("country", profile.getCountryCode());
        params.put("welcome", profile.getWelcome());
        sendEvent("event_edit_information_save", params);
    }

    /**
     * Shares the event name with reportEditInformationSave; only result and reason tell a failed
     * save apart.
     */
    public static void reportEditInformationFailed(String reason) {
        Map<String, String> params = newEventParams();
        params.put("result", "Failure");
        params.put("reason", reason);
        sendEvent("event_edit_information_save", params);
    }

    public static void reportChatroomMessageNoSource(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long myCoins, String fromJid, String toJid, int price, int inviteTimes) {
        // Passes "" as source, which the isEmpty check in reportChatroomSendMessage skips, so no
        // source key is sent.
        reportChatroomSendMessage(type, isVip, emojiName, giftName, giftId, result, reason, myCoins, fromJid, toJid, price, inviteTimes, "");
    }

    public static void reportChatroomSendMessage(String type, String isVip, String emojiName, String giftName, String giftId, String result, String reason, long myCoins, String fromJid, String toJid, int price, int inviteTimes, String source) {
        Map<String, String> params = newEventParams();
        params.put("type", type);
        params.put("is_vip", isVip);
        params.put("emoji_name", emojiName);
        params.put("gift_name", giftName);
        params.put("gift_id", giftId);
        params.put("result", result);
        params.put("reason", reason);
        params.put("my_coins", String.valueOf(myCoins));
        // String.valueOf turns a null jid into the text "null" rather than leaving the key empty.
        params.put("from_jid", String.valueOf(fromJid));
        params.put("to_jid", String.valueOf(toJid));
        params.put("price", String.valueOf(price));
        params.put("remain_invite_times", String.valueOf(inviteTimes));
        // source is added only when non-empty; null and "" both leave it out.
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }

        sendEvent("event_chatroom_send_message", params);
    }

    /**
     * String.valueOf(null) produces "null", so that text, in any case such as "NULL", counts as
     * blank alongside null and "". recordAttribution relies on this when reading map values.
     */
    public static boolean isBlank(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }

    public static void reportSigninFailure(String channel, String reason) {
        Map<String, String> params = newEventParams();
        // The sign-in channel replaces the common "channel" value because it is put after
        // newEventParams.
        params.put("channel", channel);
        params.put("reason", reason);
        params.put("result", "Failure");
        sendEvent("event_signin_result", params);
    }

    public static void reportSigninSuccess(String channel) {
        Map<String, String> params = newEventParams();
        params.put("channel", channel);
        params.put("result", "Success");
        // anchor_status is added only for an anchor session, as "offline" or "online".
        if (SessionManager.isAnchorLoggedIn()) {
            String status = SessionManager.isOffline() ? "offline" : "online";
            params.put("anchor_status", status);
        }

        sendEvent("event_signin_result", params);
    }

    public static void reportSparePaymentLaunch(boolean autoLaunch, String launchSource, Bundle bundle, String backupChannel) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        String isAuto = String.valueOf(autoLaunch);
        params.put("is_auto", isAuto);
        params.put("launch_source", launchSource);
        params.put("backup_channel", backupChannel);
        // getInstance().sendEvent is the same call the static sendEvent makes, so the event
        // reaches the client the same way.
        getInstance().sendEvent("event_spare_payment_launch", params);
    }

    public static void reportSparePaymentShowResult(boolean success, String reason, Bundle bundle, String backupChannel, boolean autoLaunch) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        String result = success ? "success" : "failed";
        params.put("result", result);
        params.put("reason", reason);
        params.put("backup_channel", backupChannel);
        params.put("is_auto", String.valueOf(autoLaunch));
        getInstance().sendEvent("event_spare_payment_show_result", params);
    }

    public static void reportAutoGreetResult(boolean success, long cost, String message) {
        Map<String, String> params = newEventParams();
        // source and targetPage are fixed; the cost argument is logged as duration.
        params.put("source", "greet");
        params.put("result", success ? "success" : "failed");
        params.put("duration", String.valueOf(cost));
        params.put("targetPage", "none");
        params.put("reason", message);
        sendEvent("event_splash_request_auto_greet_result", params);
    }

    public static void reportStarChooseGift(String giftId, long price, String giftName, String from, String to, String source) {
        Map<String, String> params = newEventParams();
        params.put("gift_id", giftId);
        params.put("price", String.valueOf(price));
        params.put("gift_name", giftName);
        params.put("from_jid", from);
        params.put("to_jid", to);
        params.put("source", source);
        sendEvent("event_star_choose_gift", params);
    }

    public static void reportP2pCall(String result, boolean success, Call call, Presence anchorIdle, String root, String source, String videoType, boolean isUpgrade) {
        Map<String, String> params = newEventParams();
        params.put("result", result);
        // A null call gives empty target_jid and call_sid instead of failing.
        params.put("target_jid", call == null ? "" : call.getCallee());
        params.put("call_sid", call != null ? call.getSid() : "");
        // has_terminate carries the success argument.
        params.put("has_terminate", String.valueOf(success));
        // String.valueOf of a null presence gives "null" here, whereas toStatusString used
        // elsewhere gives "unknown".
        params.put("anchor_is_idle", String.valueOf(anchorIdle));
        params.put("current_time", DeviceUtils.formatTimestamp(System.currentTimeMillis()));
        params.put("source", source);
        params.put("root", root);
        params.put("video_type", videoType);
        params.put("is_upgrade", String.valueOf(isUpgrade));
        sendEvent("event_p2p_call", params);
    }

    public static void reportVideoBlurStatus(String starJid, boolean shouldBlur) {
        Map<String, String> params = newEventParams();
        params.put("star_jid", starJid);
        params.put("blur_status", String.valueOf(shouldBlur));
        sendEvent("event_video_blur_status", params);
    }

    /**
     * Mutates and sends the caller's map; common fields are added after type, so they replace any
     * caller entries with the same keys.
     */
    public static void reportTransmitChatCancel(Map<String, String> params, String type) {
        params.put("type", type);
        addCommonParams(params);
        sendEvent("event_transmit_chatcancel", params);
    }

    public static void reportCloudAnchorsResult(String result) {
        Map<String, String> params = newEventParams();
        params.put("result", result);
        sendEvent("event_try_show_cloud_anchors_result", params);
    }

    public static void reportUnblockDialogResult(String targetJid, boolean success) {
        Map<String, String> params = newEventParams();
        String jid = SessionManager.getCurrentJid();
        params.put("jid", jid);
        params.put("target_jid", targetJid);
        params.put("result", success ? "Success" : "Failure");
        sendEvent("event_block_list_unblock_dialog_click_unblock_result", params);
    }

    public static void reportUnlockMessageResult(UnlockMessageModel message, boolean success, String reason) {
        Map<String, String> params = newEventParams();
        // The model's fields are mapped onto event keys: code as price, title as message_id,
        // subtitle as targetJid, buttonText as category, imageUrl as url.
        String price = String.valueOf(message.code);
        params.put("price", price);
        params.put("message_id", message.title);
        params.put("targetJid", message.subtitle);
        params.put("category", message.buttonText);
        params.put("url", message.imageUrl);
        params.put("jid", SessionManager.getCurrentJid());
        params.put("result", success ? "Success" : "Failure");
        // reason is sent only on failure; a successful unlock drops it even if one is given.
        if (!success) {
            params.put("reason", reason);
        }
        sendEvent("event_unlock_message_result", params);
    }

    public static void reportUpgradeDialogShow(boolean force, int code, String source, String reason) {
        Map<String, String> params = newEventParams();
        String forceUpgrade = String.valueOf(force);
        params.put("forceUpgrade", forceUpgrade);
        params.put("upgradeVersionCode", String.valueOf(code));
        params.put("source", source);
        // The reason argument is logged under "type".
        params.put("type", reason);
        sendEvent("event_upgrade_dialog_show", params);
    }

    /**
     * Only the common and bundle fields; a null bundle still sends the event with just the common
     * fields.
     */
    public static void reportUpiPaymentSuccessDialogShow(Bundle bundle) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        sendEvent("event_upi_payment_successful_dialog_show", params);
    }

    public static void reportSendGiftMessage(MessageDraft draft, String toJid, String source) {
        Map<String, String> params = newEventParams();
        // The draft's content is logged as the gift id, url as the gift name and type2 as the
        // price; from_jid is the current user.
        String giftId = draft.content;
        params.put("gift_id", giftId);
        params.put("gift_name", draft.url);
        params.put("price", String.valueOf(draft.type2));
        params.put("from_jid", SessionManager.getCurrentJid());
        params.put("to_jid", toJid);
        params.put("source", source);
        sendEvent("event_user_click_send_gift_message", params);
    }

    public static void reportVideoChatClick(String source, String targetJid) {
        Map<String, String> params = newEventParams();
        // The source argument is logged under "root", not "source".
        params.put("root", source);
        params.put("target_jid", targetJid);
        sendEvent("event_user_click_video_chat", params);
    }

    public static void reportVideoHangup(String starJid, String reason, long duration, Presence anchorIdle) {
        Map<String, String> params = newEventParams();
        params.put("star_jid", starJid);
        params.put("reason", reason);
        params.put("duration", String.valueOf(duration));
        // A null presence is logged as "unknown" through toStatusString.
        params.put("anchor_status", toStatusString(anchorIdle));
        sendEvent("event_video_hangup", params);
    }

    public static void reportVideoChatGiftMessageShow(MessageDraft draft, String fromJid, boolean success, String failureReason) {
        // Receiving side of reportSendGiftMessage: from_jid is the sender argument and to_jid the
        // current user.
        Map<String, String> params = newEventParams();
        String giftId = draft.content;
        params.put("gift_id", giftId);
        params.put("gift_name", draft.url);
        params.put("price", String.valueOf(draft.type2));
        params.put("from_jid", fromJid);
        params.put("to_jid", SessionManager.getCurrentJid());
        params.put("result", success ? "Success" : "Failure");
        params.put("reason", failureReason);
        sendEvent("event_user_video_chat_gift_message_show", params);
    }

    public static void reportViolationDialogShow() {
        Map<String, String> params = newEventParams();
        // time is raw epoch milliseconds, not formatted like current_time in the call events.
        String nowStr = String.valueOf(System.currentTimeMillis());
        params.put("time", nowStr);
        String jid = SessionManager.getCurrentJid();
        params.put("star_jid", jid);
        sendEvent("event_violation_dialog_show", params);
    }

    public static void reportTargetEvent(String eventName, String targetJid, String source) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        sendEvent(eventName, params);
    }

    public static void reportWebMessageLoadResult(boolean success, String url, String reason) {
        Map<String, String> params = newEventParams();
        String result = success ? "Success" : "Failure";
        params.put("result", result);
        params.put("url", url);
        params.put("reason", reason);
        getInstance().sendEvent("event_web_message_load_result", params);
    }

    /**
     * Reduces install attribution data to a network, campaign and ad group saved in AppConfig.
     * Values are read with String.valueOf, so missing keys become "null", which isBlank treats as
     * blank.
     */
    public static void recordAttribution(Map<String, Object> data) {
        // Null or empty data is ignored and nothing is stored.
        if (data == null || data.size() <= 0) return;

        // network is preferred; if blank, media_source is used, and if that is also blank an
        // af_status of "Organic" in any case makes the network "Organic".
        String network = String.valueOf(data.get("network"));
        if (isBlank(network)) {
            network = String.valueOf(data.get("media_source"));
            String afStatus = String.valueOf(data.get("af_status"));
            if (isBlank(network) && "Organic".equalsIgnoreCase(afStatus)) {
                network = "Organic";
            }
        }

        // A network is written when nothing is stored, when a stored Organic meets a non-organic
        // value, or when a non-organic value differs from the stored one. An incoming Organic
        // never replaces a stored non-blank network: stored "channel_a" with incoming "Organic"
        // keeps "channel_a", while stored "Organic" with incoming "channel_b" saves "channel_b".
        if (!isBlank(network)) {
            String stored = AppConfig.getInstance().getStringOrDefault("ad_channel_net_work");
            if (isBlank(stored)) {
                AppConfig.getInstance().saveString("ad_channel_net_work", network);
            } else if ("Organic".equalsIgnoreCase(stored) && !"Organic".equalsIgnoreCase(network)) {
                AppConfig.getInstance().saveString("ad_channel_net_work", network);
            } else if (!"Organic".equalsIgnoreCase(network) && !network.equalsIgnoreCase(stored)) {
                AppConfig.getInstance().saveString("ad_channel_net_work", network);
            }
        }

        // Campaign and ad group are saved whenever non-blank, overwriting earlier values without
        // any Organic rule.
        String campaign = String.valueOf(data.get("campaign"));
        if (!isBlank(campaign)) {
            AppConfig.getInstance().saveString("ad_channel_campaign", campaign);
        }

        String adGroup = String.valueOf(data.get("adgroup"));
        if (!isBlank(adGroup)) {
            AppConfig.getInstance().saveString("ad_channel_ad_group", adGroup);
        }
    }

    /**
     * Null and empty keys, and keys already starting with "af_" (case-sensitive), are returned as
     * given; any other key is passed with the "af_" prefix to EnumNames.concatStrings.
     */
    public static String toAfKey(String k) {
        if (!TextUtils.isEmpty(k) && !k.startsWith("af_")) {
            k = EnumNames.concatStrings("af_", k);
        }
        return k;
    }

    /**
     * Each pair is read as key at index 0 and value at index 1, so every inner array needs at
     * least two elements and extra ones are ignored. A repeated key keeps the last value, and any
     * pair can replace a common field.
     */
    public static void reportEventWithPairs(String eventName, String[][] pairs) {
        Map<String, String> params = newEventParams();
        for (String[] pair : pairs) {
            String key = pair[0];
            String value = pair[1];
            params.put(key, value);
        }
        sendEvent(eventName, params);
    }

    /**
     * Starting point for most events: a fresh BaseParamMap holding the common fields. Each call
     * returns a new map, so a caller's changes stay local to its event.
     */
    public static Map<String, String> newEventParams() {
        BaseParamMap<String, String> params = new BaseParamMap<>();
        addCommonParams(params);
        return params;
    }

    public static void reportEventWithSource(String eventName, String source) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        sendEvent(eventName, params);
    }

    public static Map<String, String> buildUserParams() {
        Map<String, String> params = newEventParams();
        String jid = SessionManager.getCurrentJid();
        // target_jid here holds the current user's own jid.
        params.put("target_jid", jid);

        // Coins and the VIP flag are added only when both account info and its user account exist;
        // otherwise the map has just the common fields and target_jid.
        VCProto.AccountInfo info = SessionManager.getInstance().getAccountInfo();
        if (info != null) {
            VCProto.UserAccount account = info.userAccount;
            if (account != null) {
                long gems = AccountHelper.getGemsBalanceFromAccount(account);
                params.put("my_coins", String.valueOf(gems));
                // VIP is "yes"/"no" here, not "true"/"false".
                String isVip = account.isVip ? "yes" : "no";
                params.put("is_vip", isVip);
            }
        }

        return params;
    }

    public static void reportShowRecharge(String giftId, String source) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        // gift_id is left out only for null; an empty string is still sent.
        if (giftId != null) {
            params.put("gift_id", giftId);
        }
        sendEvent("event_chatroom_show_recharge", params);
    }

    /**
     * Lazily creates the shared AnalyticsClient from the application object. The null check and
     * creation sit inside a lock on AnalyticsClient.class, so concurrent first calls create one
     * client; App.instance is read before the lock on every call.
     */
    public static AnalyticsClient getInstance() {
        App app = App.instance;
        synchronized (AnalyticsClient.class) {
            if (AnalyticsClient.instance == null) {
                AnalyticsClient.instance = new AnalyticsClient(app);
            }

            return AnalyticsClient.instance;
        }
    }

    /**
     * code and name arrive as strings here, unlike the int code of reportUpgradeDialogShow.
     */
    public static void reportUpgradeDialogCancel(String source, String type, String code, String name) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        params.put("type", type);
        params.put("upgradeVersionCode", code);
        params.put("upgradeVersionName", name);
        sendEvent("event_upgrade_dialog_cancel", params);
    }

    /**
     * Copies a fixed set of bundle keys, not every key; a null bundle gives an empty map.
     * package_name is copied twice, as bundle_id and package_name, and a missing key passes the
     * null from getString to put.
     */
    public static Map<String, String> bundleToParams(Bundle bundle) {
        BaseParamMap<String, String> tmp = new BaseParamMap<>();
        if (bundle != null) {
            tmp.put("bundle_id", bundle.getString("package_name"));
            tmp.put("channel_name", bundle.getString("channel_name"));
            tmp.put("channel_type", bundle.getString("channel_type"));
            tmp.put("orderId", bundle.getString("orderId"));
            tmp.put("sku", bundle.getString("sku"));
            tmp.put("source", bundle.getString("source"));
            tmp.put("root", bundle.getString("root"));
            tmp.put("package_name", bundle.getString("package_name"));
            tmp.put("launch_source", bundle.getString("launch_source"));
        }
        return tmp;
    }

    /**
     * Same fields as reportUpgradeForced except isForceUpgrade is "false" and the event name
     * differs.
     */
    public static void reportUpgradeUnforced(String source, String type, String code, String name) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        params.put("type", type);
        String forced = String.valueOf(false);
        params.put("isForceUpgrade", forced);
        params.put("upgradeVersionCode", code);
        params.put("upgradeVersionName", name);
        sendEvent("event_upgrade_dialog_do_upgrade_unforced", params);
    }

    public static void reportUpgradeForced(String source, String type, String code, String name) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        params.put("type", type);
        String forced = String.valueOf(true);
        params.put("isForceUpgrade", forced);
        params.put("upgradeVersionCode", code);
        params.put("upgradeVersionName", name);
        sendEvent("event_upgrade_dialog_do_upgrade_forced", params);
    }

    /**
     * Each call runs the build-config report on a new single-thread executor, off the calling
     * thread.
     */
    public static void startAttributionTask(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BuildConfigReporter(context));
        // shutdown only refuses new tasks; the submitted reporter still runs, and the worker
        // thread ends after it instead of idling.
        executor.shutdown();
    }

    /**
     * Returns the remainder of the device id's hash by 100, e.g. a hash of -12345 becomes 12345
     * and bucket 45. The same id gives the same bucket on every call.
     */
    public static int getUserBucket(Context context) {
        String deviceId = DeviceUtils.getDeviceIdOrUuid(context);

        // Without a device id, a random id kept in system settings is used, so the bucket stays
        // the same across calls and restarts.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId =
                    Settings.System.getString(
                            context.getContentResolver(), "com.live.videochat.india.random_id");
            if (TextUtils.isEmpty(deviceId)) {
                // 130 random bits written in base 32 give an id of at most 26 characters; it is
                // saved so later calls read the same value back.
                deviceId = new BigInteger(130, new SecureRandom()).toString(32);
                Settings.System.putString(
                        context.getContentResolver(), "com.live.videochat.india.random_id", deviceId);
            }
        }

        int hash = Math.abs(deviceId.hashCode());
        return hash % 100;
    }

    public static void reportFollowResult(String source, String targetJid, boolean success) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        params.put("result", success ? "Success" : "Failure");
        sendEvent("event_follow_result", params);
    }

    /**
     * Matches the params' sku against the main info blacklist; a null params map, response or list
     * gives false. A missing sku is read as the text "null" by String.valueOf, so it passes the
     * isEmpty check and matches only a blacklist entry "null".
     */
    public static boolean isPurchaseBlacklisted(Map<String, String> params, VCProto.MainInfoResponse response) {
        String skuId = params == null ? null : String.valueOf(params.get("sku"));
        if (response != null && response.logPurchaseBlackList != null && !TextUtils.isEmpty(skuId)) {
            for (String sku : response.logPurchaseBlackList) {
                if (TextUtils.equals(sku, skuId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Order decides precedence: caller params can replace source, status, is_video_connected and
     * the common fields, but the keys put after them (root, anchor_status, call_sid, bitrates,
     * video_type, is_upgrade) always win.
     */
    public static void reportExitCall(String source, String callSid, String status, boolean isVideoConnected, Map<String, String> params, String root, Presence anchorStatus, long bitrateReceive, long bitrateSend, String videoType, boolean isUpgrade) {
        Map<String, String> newParams = newEventParams();
        newParams.put("source", source);
        newParams.put("status", status);
        newParams.put("is_video_connected", String.valueOf(isVideoConnected));
        if (params != null) {
            newParams.putAll(params);
        }
        newParams.put("root", root);
        String anchorStatusString = toStatusString(anchorStatus);
        newParams.put("anchor_status", anchorStatusString);
        newParams.put("call_sid", callSid);
        newParams.put("bitrate_receive", String.valueOf(bitrateReceive));
        newParams.put("bitrate_send", String.valueOf(bitrateSend));
        newParams.put("video_type", videoType);
        newParams.put("is_upgrade", String.valueOf(isUpgrade));
        sendEvent("event_exit_call", newParams);
    }

    public static void reportActivityEntranceClick(String source) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        sendEvent("event_activity_entrance_click", params);
    }

    /**
     * prop must be non-null. is_vip is "true" only when obtainMethod is 1, and source is fixed to
     * "video".
     */
    public static void reportGiftPropClick(String eventName, String jid, VCProto.VPBProp prop) {
        Map<String, String> params = newEventParams();
        params.put("target_jid", jid);
        params.put("gift_id", prop.id);
        params.put("gift_name", prop.title);
        params.put("is_vip", String.valueOf(prop.obtainMethod == 1));
        params.put("source", "video");
        params.put("price", String.valueOf(prop.gemsPrice));
        sendEvent(eventName, params);
    }

    public static void reportProfileClick(String targetJid, String type) {
        Map<String, String> params = newEventParams();
        // aim is "anchor" when SessionManager recognizes the target as an anchor jid, else "user".
        String aim = SessionManager.isAnchorJid(targetJid) ? "anchor" : "user";
        params.put("aim", aim);
        params.put("aim_ID", targetJid);
        params.put("type", type);
        sendEvent("event_activity_page_profile_click_result", params);
    }

    /**
     * Sends a purchase through the client only when the main info allows it: no main info or
     * logPurchaseType 0 sends nothing, a blacklisted sku sends nothing, type 1 sends only while
     * the saved flag is unset, and any other type sends on every call. The double argument is
     * forwarded as the value with the currency.
     */
    public static void reportFacebookPurchase(double id, String currencyCode, Map<String, String> diff) {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo == null || mainInfo.logPurchaseType == 0) {
            return;
        }

        if (isPurchaseBlacklisted(diff, mainInfo)) {
            return;
        }

        if (mainInfo.logPurchaseType == 1 && AppConfig.getInstance().getBooleanOrDefault("has_record_facebook_billing")) {
            return;
        }

        // The flag is saved on every path that reaches here, including types other than 1, so a
        // later switch to type 1 suppresses sends. Trace: type 1 with the flag false saves it and
        // sends; the next type 1 call returns at the check above.
        AppConfig.getInstance().saveBoolean("has_record_facebook_billing", true);
        getInstance().sendFacebookPurchase(id, currencyCode, diff);
    }

    public static void reportSuspendClick(String source, VCProto.VPBProp prop, String toJid) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        // Gift fields are added only when prop is non-null; the sender jid and current balance are
        // always added.
        if (prop != null) {
            params.put("gift_id", prop.id);
            params.put("price", String.valueOf(prop.gemsPrice));
            params.put("gift_name", prop.title);
        }

        String fromJid = SessionManager.getCurrentJid();
        params.put("from_jid", fromJid);
        params.put("to_jid", toJid);
        long coins = AccountHelper.getInstance().getGemsBalance();
        params.put("my_coins", String.valueOf(coins));
        sendEvent("event_activity_suspend_click", params);
    }

    public static void reportSendGiftResult(String targetJid, String source, UserStatusMessage msg) {
        Map<String, String> params = newEventParams();
        params.put("target_jid", targetJid);
        // Fields of the status message fill the gift keys: userId as gift_id, userName as
        // gift_name, vip as is_vip and status as price; state becomes the result text through
        // StringConversions.
        params.put("gift_id", msg.userId);
        params.put("gift_name", msg.userName);
        params.put("source", source);
        params.put("is_vip", String.valueOf(msg.vip));
        params.put("price", String.valueOf(msg.status));
        String result = StringConversions.messageStatusToString(msg.state);
        params.put("result", result);
        sendEvent("event_send_gift_result", params);
    }

    public static void reportRecommendFriendsResult(boolean success, String message) {
        Map<String, String> params = newEventParams();
        String jid = SessionManager.getCurrentJid();
        params.put("jid", jid);
        // Lowercase "success"/"failed", as in reportCallBackResult.
        params.put("result", success ? "success" : "failed");
        params.put("reason", message);
        getInstance().sendEvent("event_askfor_recommend_friends", params);
    }

    public static void reportFogClearResult(String result, String reason, String anchorJid, int duration) {
        Map<String, String> params = newEventParams();
        params.put("result", result);
        params.put("reason", reason);
        params.put("anchorJid", anchorJid);
        // A duration of 0 is logged as an empty string rather than "0".
        params.put("duration", duration == 0 ? "" : String.valueOf(duration));
        sendEvent("event_hunting_call_fog_clear_result", params);
    }

    public static void reportAutoLoginResult(Map<String, String> params, String result, String errorReason) {
        Map<String, String> newParams = newEventParams();
        // Caller params are copied over the common fields; result, error_reason and the anchor
        // status are put afterwards and take precedence.
        if (params != null && !params.isEmpty()) {
            newParams.putAll(params);
        }

        newParams.put("result", result);
        newParams.put("error_reason", errorReason);

        // Reads AnchorStatusManager's current status; null is logged as "unknown".
        String status = toStatusString(AnchorStatusManager.getInstance().status);
        newParams.put("anchor_settings_status", status);
        sendEvent("event_fcm_call_auto_login_result", newParams);
    }

    public static void reportSourceEvent(String eventName, String source, String targetJid) {
        // Same fields as reportTargetEvent, with the last two parameters in swapped order.
        Map<String, String> params = newEventParams();
        params.put("source", source);
        params.put("target_jid", targetJid);
        sendEvent(eventName, params);
    }

    /**
     * result.data must be a String when present, since it is cast; null data gives an empty token.
     * A responseCode of 0 counts as Success, any other as Failure, and null or empty extra and jid
     * become "".
     */
    public static void reportBillingConsume(BillingResult result, String source, String jid, String extra) {
        Map<String, String> params = newEventParams();
        String status = result.responseCode == 0 ? "Success" : "Failure";
        params.put("result", status);
        String token = result.data != null ? (String) result.data : "";
        params.put("token", token);
        params.put("source", source);
        params.put("activityName", nullToEmpty(extra));
        params.put("targetJid", nullToEmpty(jid));
        sendEvent("event_billing_consume", params);
    }

    public static void reportVideoChatConnectResult(long delay, String targetJid, String matchType, boolean success, String reason, String payType) {
        Map<String, String> params = newEventParams();
        String connectTime = String.valueOf(delay);
        params.put("connect_time", connectTime);
        params.put("target_jid", targetJid);
        params.put("match_type", matchType);
        params.put("reason", reason);
        params.put("pay_type", payType);
        // Result is "Success" or lowercase "failed"; connect_time is the delay passed in.
        String result = success ? "Success" : "failed";
        params.put("result", result);
        sendEvent("event_matching_videochat_connect_result", params);
    }

    public static void reportBillingVerify(Purchase result, VCProto.IABVerifyResponse verify, String source, String sku, String priceCurrencyCode, String jid, String screen, String campaignId, String extra) {
        Map<String, String> params = newEventParams();
        // Success follows IabVerifyHelper.isVerifySuccess. A null verify response gives an empty
        // owner_type and desc "null_response"; otherwise desc is "status:" plus the code, e.g.
        // "status:2", and Locale.US keeps the digits ASCII on any device locale.
        String status = IabVerifyHelper.isVerifySuccess(verify) ? "Success" : "Failure";
        params.put("result", status);
        String ownerType;
        if (verify == null) {
            ownerType = "";
        } else {
            int i = verify.ownerType;
            // Owner type 1 gives "current_user", 2 "not_current_user", 3 "no_master", and any
            // other value, e.g. 7, gives "unknown_owner_type:7".
            ownerType = i != 1
                    ? i != 2
                    ? i != 3
                    ? String.format(Locale.US, "unknown_owner_type:%d", Integer.valueOf(i))
                    : "no_master" : "not_current_user"
                    : "current_user";
        }

        params.put("owner_type", ownerType);
        String resultStr = verify == null ? "null_response" : String.format(Locale.US, "status:%d", verify.status);
        params.put("desc", resultStr);
        // Only the first sku of the purchase is logged; with no skus the sku key is left out.
        if (!result.getSkus().isEmpty()) {
            params.put("sku", result.getSkus().get(0));
        }

        params.put("token", result.getPurchaseToken());
        params.put("orderId", result.getOrderId());
        String purchaseTime = String.valueOf(result.getPurchaseTime());
        params.put("purchase_time", purchaseTime);
        params.put("source", source);
        long balance = AccountHelper.getInstance().getGemsBalance();
        params.put("my_coins", String.valueOf(balance));
        params.put("price", sku);
        params.put("currency", priceCurrencyCode);
        params.put("activityName", nullToEmpty(screen));
        params.put("targetJid", nullToEmpty(jid));
        params.put("story_id", campaignId);
        params.put("step", extra);
        sendEvent("event_billing_verify", params);
    }

    public static void reportEvaluationResult(String targetJid, String result, String videoType) {
        Map<String, String> params = newEventParams();
        params.put("target_jid", targetJid);
        params.put("result", result);
        params.put("video_type", videoType);
        sendEvent("event_evaluation_result", params);
    }

    public static void reportCallBackResult(String anchorJid, boolean success, String reason) {
        Map<String, String> params = newEventParams();
        String userJid = SessionManager.getCurrentJid();
        params.put("user_jid", userJid);
        params.put("anchor_jid", anchorJid);
        params.put("result", success ? "success" : "failed");
        params.put("reason", reason);
        sendEvent("event_call_back_result", params);
    }

    public static void trackEvent(String tag) {
        // No params map is built here; the tag goes straight to the client's trackEvent.
        getInstance().trackEvent(tag);
    }

    public static void reportCallIn(boolean result, String callSource, String reason, Call call) {
        Map<String, String> params = newEventParams();
        // result is the boolean as "true"/"false", not Success/Failure; source is fixed to
        // "app_receiver".
        String outResult = String.valueOf(result);
        params.put("result", outResult);
        params.put("source", "app_receiver");
        String currentTime = DeviceUtils.formatTimestamp(System.currentTimeMillis());
        params.put("current_time", currentTime);
        params.put("call_source", callSource);
        params.put("reason", reason);
        // Call fields are added only when a call is given, and then getCallType must be non-null
        // since toString is called on it.
        if (call != null) {
            params.put("call_sid", call.getSid());
            params.put("callee_jid", call.getCallee());
            params.put("caller_jid", call.getCaller());
            String callType = call.getCallType().toString();
            params.put("call_type", callType);
        }

        sendEvent("event_call_in", params);
    }

    public static void reportReturnHuntingDataResult(String result, String reason, String anchorJid) {
        Map<String, String> params = newEventParams();
        params.put("result", result);
        params.put("reason", reason);
        params.put("anchorJid", anchorJid);
        sendEvent("event_return_hunting_data_result", params);
    }

    public static void reportFlashCallChangeResult(String result, String reason, String targetJid, long durationValue, String type, String payType) {
        Map<String, String> params = newEventParams();
        params.put("result", result);
        params.put("reason", reason);
        params.put("target_jid", targetJid);
        // duration is the raw value as text, without the zero-to-empty rule of
        // reportFogClearResult.
        String duration = String.valueOf(durationValue);
        params.put("duration", duration);
        params.put("upgrade_type", type);
        params.put("pay_type", payType);
        sendEvent("event_matching_change_flash_call_result", params);
    }

    public static void reportGroupMsgSendResult(boolean success, String type, String giftId, String url, String message) {
        Map<String, String> params = newEventParams();
        String status = success ? "Success" : "Failure";
        params.put("result", status);
        params.put("type", type);
        params.put("gift_id", giftId);
        params.put("url", url);
        params.put("message", message);
        sendEvent("event_groupmsg_item_page_send_result", params);
    }

    public static void reportGiftFooterShow(boolean isUser) {
        Map<String, String> params = newEventParams();
        String userString = String.valueOf(isUser);
        params.put("is_user", userString);
        sendEvent("event_chatroom_gift_footer_show", params);
    }

    public static void reportHuntingShowResult(String result, String reason, String anchorJid) {
        Map<String, String> params = newEventParams();
        params.put("result", result);
        params.put("reason", reason);
        params.put("anchorJid", anchorJid);
        sendEvent("event_hunting_show_result", params);
    }

    public static void reportChooseAppPageShow(Bundle bundle, String sku) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        params.put("sku", sku);
        sendEvent("event_payment_choose_app_page_show", params);
    }

    public static void reportFalseStoryReceive(String targetJid, String storyId, int step, String reason) {
        Map<String, String> params = newEventParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        params.put("story_id", storyId);
        params.put("reason", reason);
        String stepString = String.valueOf(step);
        params.put("step", stepString);

        // With no user profile, country is the literal text "null".
        if (SessionManager.getInstance().userProfile != null) {
            params.put("country", SessionManager.getInstance().userProfile.getCountryCode());
        } else {
            params.put("country", "null");
        }

        sendEvent("event_false_story_receive", params);
    }

    public static void reportUnlockPrivateVideoPaid(String starJid, String source, String type) {
        Map<String, String> params = newEventParams();
        params.put("star_jid", starJid);
        params.put("source", source);
        params.put("type", type);
        sendEvent("event_unlock_private_video_paid", params);
    }

    public static void reportFalseStoryReply(String targetJid, String storyId, int step, String replyType) {
        Map<String, String> params = newEventParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", targetJid);
        params.put("story_id", storyId);
        String stepString = String.valueOf(step);
        params.put("step", stepString);

        // Same "null" country fallback as reportFalseStoryReceive.
        if (SessionManager.getInstance().userProfile != null) {
            params.put("country", SessionManager.getInstance().userProfile.getCountryCode());
        } else {
            params.put("country", "null");
        }

        params.put("reply_type", replyType);
        sendEvent("event_false_story_reply", params);
    }

    /** The answer tapped on a story question (AppContext): the story reply event, as reportFalseStoryReply. */
    public static void reportStoryReply(String jid, String storyId, int step, String replyType) {
        reportFalseStoryReply(jid, storyId, step, replyType);
    }

    public static void reportAppComponentState(Map<String, String> params) {
        // Common fields are copied into the caller's map last, so they replace caller entries with
        // the same keys; the caller's map itself is modified.
        params.putAll(newEventParams());
        sendEvent("event_app_component_state", params);
    }

    public static void reportMatchingProcessResult(boolean found, long matchTime, String targetJid, String matchType, String reason, boolean isRobot, boolean isAlive, String state) {
        Map<String, String> params = newEventParams();
        String status = found ? "success" : "failed";
        params.put("result", status);
        String matchString = String.valueOf(matchTime);
        params.put("match_time", matchString);
        params.put("target_jid", targetJid);
        // is_goddess is derived from whether the target jid is an anchor jid, not passed in.
        String isGoddess = String.valueOf(SessionManager.isAnchorJid(targetJid));
        params.put("is_goddess", isGoddess);
        params.put("match_type", matchType);
        params.put("reason", reason);
        String robot = String.valueOf(isRobot);
        params.put("is_robot", robot);
        String alive = String.valueOf(isAlive);
        params.put("is_alive", alive);
        params.put("state", state);
        sendEvent("event_matching_process_result", params);
    }

    public static void reportSkuEvent(String eventName, String source, SkuItem sku) {
        Map<String, String> params = newEventParams();
        params.put("source", source);
        // sku must be non-null; its product id fills the sku key.
        params.put("sku", sku.getProductId());
        sendEvent(eventName, params);
    }

    public static void reportDirectLaunchPayment(String sku, Bundle bundle, String reason) {
        Map<String, String> params = newEventParams();
        Map<String, String> bundleParams = bundleToParams(bundle);
        params.putAll(bundleParams);
        // The sku argument replaces any sku copied from the bundle.
        params.put("sku", sku);
        params.put("reason", reason);
        sendEvent("event_direct_launch_payment", params);
    }

    public static void sendEvent(String eventName, Map<String, String> map) {
        // The static path most reports use to reach the client singleton.
        getInstance().sendEvent(eventName, map);
    }

    public static void reportPurchase(Map<String, String> params) {
        // Sends the caller's map as is; no common fields are added.
        sendEvent("event_purchase", params);
    }

    public static String nullToEmpty(String input) {
        // Both null and "" return ""; other text, even "null", passes through.
        return TextUtils.isEmpty(input) ? "" : input;
    }

    public static String toStatusString(Presence presence) {
        // A null presence gives "unknown"; otherwise its String.valueOf text.
        return presence == null ? "unknown" : String.valueOf(presence);
    }

    // The names below are the ones other callers use for the same reports.

    public static Map<String, String> createEventParams() {
        // These four each return a fresh map with just the common fields, the same as
        // newEventParams.
        return newEventParams();
    }

    public static Map<String, String> newParams() {
        return newEventParams();
    }

    public static Map<String, String> createParams() {
        return newEventParams();
    }

    public static Map<String, String> createEventMap() {
        return newEventParams();
    }

    public static Map<String, String> createAccountParams() {
        // Common fields plus the current jid and, when account info exists, coins and VIP flag.
        return buildUserParams();
    }

    public static void logSingleEvent(String eventName) {
        // These four names each post a name-only event through trackEvent.
        trackEvent(eventName);
    }

    public static void logSimpleEvent(String eventName) {
        trackEvent(eventName);
    }

    public static void reportEvent(String eventName) {
        trackEvent(eventName);
    }

    public static void logEvent(String eventName) {
        trackEvent(eventName);
    }

    public static void logEvent(String eventName, Map<String, String> params) {
        // Both forward the caller's map unchanged; no common fields are added.
        sendEvent(eventName, params);
    }

    public static void track(String eventName, Map<String, String> params) {
        sendEvent(eventName, params);
    }

    public static void logEvent(String eventName, String key, String value) {
        // Single key-value event on top of the common fields, through reportEventWithParam.
        reportEventWithParam(eventName, key, value);
    }

    public static void logKeyValueEvent(String eventName, String key, String value) {
        reportEventWithParam(eventName, key, value);
    }

    public static void trackEventWithPairs(String eventName, String[][] pairs) {
        // Four names for reportEventWithPairs; each inner array needs a key and a value.
        reportEventWithPairs(eventName, pairs);
    }

    public static void logEventPairs(String eventName, String[][] pairs) {
        reportEventWithPairs(eventName, pairs);
    }

    public static void logEventWithPairs(String eventName, String[][] pairs) {
        reportEventWithPairs(eventName, pairs);
    }

    public static void reportEventWithParams(String eventName, String[][] pairs) {
        reportEventWithPairs(eventName, pairs);
    }

    public static void logSourceEvent(String eventName, String source) {
        reportEventWithSource(eventName, source);
    }

    public static void logResultEvent(String eventName, boolean success) {
        // Result is "Success" or "Failure" as in reportResultEvent.
        reportResultEvent(eventName, success);
    }

    public static void logResultFailure(String eventName, String reason) {
        reportFailureEvent(eventName, reason);
    }

    public static void logResultSuccess(String eventName, String data) {
        reportSuccessEvent(eventName, data);
    }

    public static void logUpgradeCancel(String source, String type, String code, String name) {
        reportUpgradeDialogCancel(source, type, code, name);
    }

    public static void logUpgradeForced(String source, String type, String code, String name) {
        reportUpgradeForced(source, type, code, name);
    }

    public static void logUpgradeUnforced(String source, String type, String code, String name) {
        reportUpgradeUnforced(source, type, code, name);
    }

    public static void logUpgradeDialogShow(boolean force, int code, String source, String reason) {
        reportUpgradeDialogShow(force, code, source, reason);
    }

    public static AnalyticsClient getAnalyticsClient() {
        // The same singleton getInstance creates on first use.
        return getInstance();
    }

    public static void logCallBackResult(String anchorJid, boolean success, String reason) {
        reportCallBackResult(anchorJid, success, reason);
    }

    public static void logSignInFailure(String channel, String reason) {
        reportSigninFailure(channel, reason);
    }

    public static void logTryShowCloudAnchorsResult(String result) {
        reportCloudAnchorsResult(result);
    }

    public static void logGroupMsgSendResult(boolean success, String type, String giftId, String url, String message) {
        reportGroupMsgSendResult(success, type, giftId, url, message);
    }

    public static void logProfileClick(String targetJid, String type) {
        reportProfileClick(targetJid, type);
    }

    public static Map<String, String> paramsFromBundle(Bundle bundle) {
        // A null bundle gives an empty map.
        return bundleToParams(bundle);
    }

    public static void logUpiVerifyResult(String result, String errorDetail, String reason, Bundle bundle) {
        // Both need a non-null bundle, as reportOtherPaymentVerify iterates its keys.
        reportOtherPaymentVerify(result, errorDetail, reason, bundle);
    }

    public static void logVerifyResultFromBundle(String result, String errorDetail, String reason, Bundle bundle) {
        reportOtherPaymentVerify(result, errorDetail, reason, bundle);
    }

    public static void logActivityEntranceClick(String source) {
        reportActivityEntranceClick(source);
    }

    public static void logEditInfoSaveFailure(String type) {
        reportEditInformationFailed(type);
    }

    public static void logProfileSave(UserProfile profile) {
        reportEditInformationSave(profile);
    }

    public static void logRemoveServiceResult(boolean success, String source) {
        reportRemoveServiceResult(success, source);
    }

    public static String toAttributionKey(String key) {
        // Same prefix rule as toAfKey, so "af_status" comes back unchanged.
        return toAfKey(key);
    }

    public static void logFalseStoryReceive(String targetJid, String storyId, int step, String reason) {
        reportFalseStoryReceive(targetJid, storyId, step, reason);
    }

    public static void logFacebookPurchase(double value, String currencyCode, Map<String, String> params) {
        // These four names share the same gating: main info, blacklist and the saved flag decide
        // whether anything is sent.
        reportFacebookPurchase(value, currencyCode, params);
    }

    public static void logPurchaseValue(double value, String currencyCode, Map<String, String> params) {
        reportFacebookPurchase(value, currencyCode, params);
    }

    /** The bundle's string for the key; "" for a missing bundle or value. */
    public static String getBundleStringOrEmpty(Bundle bundle, String key) {
        return bundle == null ? "" : nullToEmpty(bundle.getString(key));
    }

    public static void logTargetSource(String eventName, String targetJid, String source) {
        reportTargetEvent(eventName, targetJid, source);
    }

    public static void logReportAndBlockResult(String reason, String extra, boolean success, String targetJid, String source) {
        reportReportAndBlockResult(reason, extra, success, targetJid, source);
    }

    public static void logReportDialogResult(String reason, String extra, boolean success, String targetJid, String source) {
        reportReportDialogResult(reason, extra, success, targetJid, source);
    }

    public static void logSignInSuccess(String channel) {
        reportSigninSuccess(channel);
    }

    public static void logGiftFooterShow(boolean result) {
        reportGiftFooterShow(result);
    }

    public static void logUnlockMessageResult(UnlockMessageModel message, boolean success, String reason) {
        // reason is kept only on failure.
        reportUnlockMessageResult(message, success, reason);
    }

    public static void logReturnHuntingDataResult(String result, String reason, String anchorJid) {
        reportReturnHuntingDataResult(result, reason, anchorJid);
    }

    public static void logMatchingProcessResult(boolean found, long matchTime, String targetJid, String matchType, String reason, boolean isRobot, boolean isAlive, String state) {
        reportMatchingProcessResult(found, matchTime, targetJid, matchType, reason, isRobot, isAlive, state);
    }

    public static void logBillingVerify(Purchase result, VCProto.IABVerifyResponse verify, String source, String sku, String priceCurrencyCode, String jid, String screen, String campaignId, String extra) {
        reportBillingVerify(result, verify, source, sku, priceCurrencyCode, jid, screen, campaignId, extra);
    }

    public static void logPurchaseRevenue(double value, String currencyCode, Map<String, String> params) {
        reportFacebookPurchase(value, currencyCode, params);
    }

    public static void logPurchase(double value, String currencyCode, Map<String, String> params) {
        reportFacebookPurchase(value, currencyCode, params);
    }

    public static void trackEventWithParams(String eventName, Map<String, String> params) {
        // Same path as sendEvent: the caller's map is sent unchanged.
        sendEvent(eventName, params);
    }

    public static void reportVideoCallClick(String source, String targetJid) {
        // The source ends up under "root", as in reportVideoChatClick.
        reportVideoChatClick(source, targetJid);
    }

    public static void logVideoBlurStatus(String starJid, boolean shouldBlur) {
        reportVideoBlurStatus(starJid, shouldBlur);
    }

    public static void logFogClearResult(String result, String reason, String anchorJid, int duration) {
        reportFogClearResult(result, reason, anchorJid, duration);
    }

    // More names callers use for reports above (and in AnalyticsLogger, which this class extends).

    public static boolean isEmptyValue(String value) {
        // Blank means null, "" or "null" in any case.
        return isBlank(value);
    }

    public static void saveAttributionData(Map<String, Object> data) {
        // Null or empty data stores nothing.
        recordAttribution(data);
    }

    public static void logAchievedLevel(String level) {
        // Forwards to the inherited logLevelAchieved.
        logLevelAchieved(level);
    }

    public static void logHelpClick(String uid, String source) {
        // uid and source on the pay help click event.
        reportPayHelpClick(uid, source);
    }

    public static void logEntryClick(String source) {
        reportActivityEntranceClick(source);
    }

    /** The params are the match controller's (user and target gender, country). */
    public static void logMatchStart(Map<String, String> params) {
        // Sent without newEventParams, so only the caller's keys appear and no common fields.
        sendEvent("event_start_match", params);
    }

    /** A tap on a locked video's buy (type "coins") or VIP (type "vip") button. */
    public static void logUnlockClick(String starJid, String source, String type) {
        reportUnlockPrivateVideoPaid(starJid, source, type);
    }

    public static void logUnlockVideoClick(String starJid, String source, String type) {
        // Same event as logUnlockClick.
        reportUnlockPrivateVideoPaid(starJid, source, type);
    }

    public static void logCodaProductsPageShow(String event, String source, String countryCode, int size, String targetJid, String activityName) {
        // Forwards all six arguments unchanged to logCountrySizeEvent.
        logCountrySizeEvent(event, source, countryCode, size, targetJid, activityName);
    }

    /** Whether the hunting screen was started for the anchor the request returned. */
    public static void logStartHuntingResult(String result, String reason, String anchorJid) {
        // Forwards the three arguments unchanged to logHuntingShowResult.
        logHuntingShowResult(result, reason, anchorJid);
    }

    /** The outcome of the hunting data request. */
    public static void logHuntingResult(String result, String reason, String anchorJid) {
        // Reaches reportReturnHuntingDataResult through logReturnHuntingDataResult.
        logReturnHuntingDataResult(result, reason, anchorJid);
    }

    public static void reportRecommendLoad(boolean success, String message) {
        // Logs the current jid with a lowercase result.
        reportRecommendFriendsResult(success, message);
    }

    public static void trackVipEvent(String eventName, String targetJid, String source) {
        // Same as reportTargetEvent: source and target_jid on the caller's event name.
        reportTargetEvent(eventName, targetJid, source);
    }

    /** The verify result of a browser or intent payment (the bundle carries "from"). */
    public static void logPaymentResult(String result, String errorDetail, String reason, Bundle bundle) {
        // The bundle must be non-null, since reportOtherPaymentVerify iterates its keys.
        reportOtherPaymentVerify(result, errorDetail, reason, bundle);
    }
}
