/*
 * Turns a request name plus a RequestParams bag into the matching protobuf-nano request message.
 * buildRequest switches on the name and hands off to one builder method, and that builder is the
 * only one called for the request. Each builder creates a new message, fills the device, client
 * and user blocks through buildDeviceInfo, buildClientInfo and buildUserInfo, which are inherited
 * from AbsRequestBuilder, and then copies named values out of the params. The builder itself keeps
 * no state between calls. The only outside state read is the PaymentChannelManager instance, the
 * AppConfig push token and the device locale or country.
 */
package com.live.videochat.module.api;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.App;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.DeviceUtils;

import java.util.Objects;

import app.config.AppConfig;

import app.constants.AppConstants;

import app.billing.store.PaymentChannelManager;

/**
 * Holds no fields, so one instance can serve any number of buildRequest calls, and each call
 * returns a newly allocated message.
 */
class DefaultRequestBuilder extends AbsRequestBuilder<RequestParams> {
    /**
     * Gives the same result as calling the public constructor; a new builder is made on every call
     * rather than a shared one being returned.
     */
    public static DefaultRequestBuilder create() {
        return new DefaultRequestBuilder();
    }

    public DefaultRequestBuilder() {
    }

    /**
     * Reached through "deduction_invite". Only targetJid is copied from the params, with "" passed
     * as the fallback to RequestParams.get instead of a cast of the raw value.
     */
    private VCProto.DeductionRequest buildDeductionRequest(RequestParams param) {
        VCProto.DeductionRequest body = new VCProto.DeductionRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.targetJid = RequestParams.get(param, "targetJid", "");
        return body;
    }

    /**
     * Reached through "maintenance_status". Unlike most builders it sets no userInfo block, so it
     * can be built before a user exists.
     */
    private VCProto.MaintananceStatusRequest buildMaintenanceStatusRequest(RequestParams param) {
        VCProto.MaintananceStatusRequest body = new VCProto.MaintananceStatusRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        return body;
    }

    /**
     * Reached through "copywriting_query". The message holds only the three common blocks.
     */
    private VCProto.QueryPeldaRioInfoRequest buildQueryPeldaRioRequest(RequestParams param) {
        VCProto.QueryPeldaRioInfoRequest body = new VCProto.QueryPeldaRioInfoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "copywriting_review". The params key "content" feeds the message field text,
     * and the String cast throws ClassCastException if some other type was stored under that key.
     */
    private VCProto.AddPeldaRioInfoRequest buildAddPeldaRioRequest(RequestParams param) {
        VCProto.AddPeldaRioInfoRequest body = new VCProto.AddPeldaRioInfoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.text = (String) RequestParams.get(param, "content");
        return body;
    }

    /**
     * Reached through "copywriting_delete". The "id" value is cast to String, so a numeric id
     * stored by the caller would fail the cast.
     */
    private VCProto.DeletePeldaRioInfoRequest buildDeletePeldaRioRequest(RequestParams param) {
        VCProto.DeletePeldaRioInfoRequest body = new VCProto.DeletePeldaRioInfoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.id = (String) RequestParams.get(param, "id");
        return body;
    }

    /**
     * Reached through "web_jump_info". It takes no params and fills only the common blocks.
     */
    private VCProto.WebJumpInfoRequest buildWebJumpInfoRequest() {
        VCProto.WebJumpInfoRequest body = new VCProto.WebJumpInfoRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "anchor_speed_match". It takes no params and sends only the common blocks.
     */
    private VCProto.MatchRequest buildMatchRequest() {
        VCProto.MatchRequest body = new VCProto.MatchRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Public, so callers can build it directly as well as through "signout". Besides the common
     * blocks it carries the push token read from AppConfig under "fcm_push_token".
     */
    public VCProto.LogoutRequest buildLogoutRequest() {
        VCProto.LogoutRequest body = new VCProto.LogoutRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.fcmToken = AppConfig.getInstance().getStringOrDefault("fcm_push_token");
        return body;
    }

    /**
     * Reached through "translate". targetLang falls back to the device language, so the text is
     * translated into the UI language unless the caller names one.
     */
    private VCProto.TranslateRequest buildTranslateRequest(RequestParams param) {
        VCProto.TranslateRequest body = new VCProto.TranslateRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        // The fallback expression is evaluated on every call, even when "targetLang" is present,
        // because Java evaluates all arguments before RequestParams.get runs; for an English
        // locale it yields "en".
        body.targetLang = RequestParams.get(param, "targetLang", App.instance.getResources().getConfiguration().locale.getLanguage());
        body.sourceText = RequestParams.get(param, "sourceText", "");
        return body;
    }

    /**
     * Reached through "live_deal". The three ids are read with the two-argument get and cast to
     * String, with no fallback passed.
     */
    private VCProto.LivePayRequest buildLivePayRequest(RequestParams param) {
        VCProto.LivePayRequest body = new VCProto.LivePayRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.liveRoomId = (String) RequestParams.get(param, "liveRoomId");
        body.anchorJid = (String) RequestParams.get(param, "anchorJid");
        body.liveId = (String) RequestParams.get(param, "liveId");
        return body;
    }

    /**
     * Reached through "user_evaluate_anchor". "type" must hold an Integer and "tagIds" a String[],
     * or the casts throw ClassCastException.
     */
    private VCProto.LiveRatingRequest buildLiveRatingRequest(RequestParams param) {
        VCProto.LiveRatingRequest body = new VCProto.LiveRatingRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.ratingType = (Integer) RequestParams.get(param, "type");
        body.tagIds = (String[]) RequestParams.get(param, "tagIds");
        body.sid = (String) RequestParams.get(param, "sid");
        body.targetJid = (String) RequestParams.get(param, "targetJid");
        return body;
    }

    /**
     * Reached through "livetoken". The message carries only device, client and user info.
     */
    private VCProto.LiveTokenRequest buildLiveTokenRequest(RequestParams param) {
        VCProto.LiveTokenRequest body = new VCProto.LiveTokenRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "live_able" and builds a LiveAbleRequest holding only the common blocks.
     */
    private VCProto.LiveAbleRequest buildLiveEntryRequest(RequestParams param) {
        VCProto.LiveAbleRequest body = new VCProto.LiveAbleRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "get_vcard". It takes no params.
     */
    private VCProto.VCardRequest buildVCardRequest() {
        VCProto.VCardRequest body = new VCProto.VCardRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "user_auto_greet". "language" is cast to String with no fallback, so the
     * field gets whatever the caller stored.
     */
    private VCProto.UserAutoGreetRequest buildUserAutoGreetRequest(RequestParams param) {
        VCProto.UserAutoGreetRequest body = new VCProto.UserAutoGreetRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.language = (String) RequestParams.get(param, "language");
        return body;
    }

    /**
     * Public, and also reached through "update_version". It holds only the common blocks.
     */
    public VCProto.UpdateRequest buildSelfUpdateRequest() {
        VCProto.UpdateRequest body = new VCProto.UpdateRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "evaluate". The caller's "targetJid" goes into tagJid, and isLike falls back
     * to Boolean.FALSE, so an omitted flag is sent as not liked.
     */
    private VCProto.EvaluateRequest buildEvaluateRequest(RequestParams params) {
        VCProto.EvaluateRequest body = new VCProto.EvaluateRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.tagJid = RequestParams.get(params, "targetJid", "");
        body.isLike = RequestParams.get(params, "isLike", Boolean.FALSE);
        return body;
    }

    /**
     * Reached through "evaluate_like_num". The key "userJids" fills targetJids, with an empty
     * String[] passed as the fallback rather than null.
     */
    private VCProto.EvaluateLikeNumRequest buildLikeNumberRequest(RequestParams params) {
        VCProto.EvaluateLikeNumRequest body = new VCProto.EvaluateLikeNumRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.targetJids = RequestParams.get(params, "userJids", new String[0]);
        return body;
    }

    /**
     * Reached through "codapay_create_orders". Every other field has "" as its fallback; country
     * is the exception and uses the detected device country.
     */
    private VCProto.CPayCreateOrderRequest buildCodaPayOrderRequest(RequestParams param) {
        VCProto.CPayCreateOrderRequest body = new VCProto.CPayCreateOrderRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        // DeviceUtils.detectCountryCode() runs each time this method runs, even when
        // "country_code" is supplied, because arguments are evaluated eagerly.
        body.country = RequestParams.get(param, "country_code", DeviceUtils.detectCountryCode());
        body.currency = RequestParams.get(param, "currency", "");
        body.price = RequestParams.get(param, "price", "");
        body.productId = RequestParams.get(param, "product_id", "");
        body.type = RequestParams.get(param, "type", "");
        body.targetJid = RequestParams.get(param, "targetJid", "");
        body.activityName = RequestParams.get(param, "activityName", "");
        return body;
    }

    /**
     * Reached through "fpay-confirm". All five values use the three-argument get with "" as the
     * fallback, so the message receives no cast of raw values.
     */
    private VCProto.FortumoConfirmRequest buildFortumoConfirmation(RequestParams params) {
        VCProto.FortumoConfirmRequest body = new VCProto.FortumoConfirmRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.paymentCode = RequestParams.get(params, "paymentCode", "");
        body.messageId = RequestParams.get(params, "messageId", "");
        body.serviceId = RequestParams.get(params, "serviceId ", "");
        body.sku = RequestParams.get(params, "sku", "");
        body.userId = RequestParams.get(params, "userId", "");
        return body;
    }

    /**
     * Reached through "iab_verify". Most fields fall back to "", but action falls back to
     * AppConstants.ALT_TYPE. The key "source_type" is read into sourceType.
     */
    private VCProto.IABVerifyRequest buildIabVerifyRequest(RequestParams params) {
        VCProto.IABVerifyRequest body = new VCProto.IABVerifyRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.sku = RequestParams.get(params, "sku", "");
        body.type = RequestParams.get(params, "type", "");
        body.purchaseToken = RequestParams.get(params, "purchaseToken", "");
        body.action = RequestParams.get(params, "action", AppConstants.ALT_TYPE);
        body.targetJid = RequestParams.get(params, "targetJid", "");
        body.activityName = RequestParams.get(params, "activityName", "");
        body.sourceType = RequestParams.get(params, "source_type", "");
        body.sid = RequestParams.get(params, "sid", "");
        return body;
    }

    /**
     * Reached through "paytm_create_order". Four strings and flag are cast from raw values, while
     * activityName, targetJid and mode fall back to "".
     */
    private VCProto.PayTMOrderRequest buildPayTMOrderRequest(RequestParams params) {
        VCProto.PayTMOrderRequest body = new VCProto.PayTMOrderRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.sku = (String) RequestParams.get(params, "sku");
        body.mobileNo = (String) RequestParams.get(params, "mobileNo");
        body.custId = (String) RequestParams.get(params, "custId");
        body.email = (String) RequestParams.get(params, "email");
        // "flag" must be stored as an Integer; a Long or String under that key makes this cast
        // throw ClassCastException.
        body.flag = (Integer) RequestParams.get(params, "flag");
        body.activityName = RequestParams.get(params, "activityName", "");
        body.targetJid = RequestParams.get(params, "targetJid", "");
        body.mode = RequestParams.get(params, "mode", "");
        return body;
    }

    /**
     * Reached through "create_order". It copies the order fields, wraps the attribution values in
     * a new AttributeInfo, and attaches installed-app data and a support flag taken from
     * PaymentChannelManager rather than from the params.
     */
    private VCProto.PaymentOrderRequest buildPaymentOrderRequest(RequestParams params) {
        VCProto.PaymentOrderRequest body = new VCProto.PaymentOrderRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.sku = RequestParams.get(params, "sku", "");
        body.channelType = RequestParams.get(params, "channel_type", "");
        body.channelName = RequestParams.get(params, "channel_name", "");
        // The params key "package_name" supplies intentApp.
        body.intentApp = RequestParams.get(params, "package_name", "");
        // A new AttributeInfo is attached first so the four following writes have an object to
        // fill.
        body.attributeInfo = new VCProto.AttributeInfo();
        body.attributeInfo.activityName = RequestParams.get(params, "activityName", "");
        body.attributeInfo.targetJid = RequestParams.get(params, "targetJid", "");
        body.attributeInfo.sourceType = RequestParams.get(params, "source_type", "");
        body.attributeInfo.sid = RequestParams.get(params, "sid", "");

        // Any installedApps value that is not null is passed through as it stands. A null value
        // becomes an empty array, so in that case the field ends up as a zero-length array of
        // InstalledAppInfo.
        PaymentChannelManager paymentChannelManager = PaymentChannelManager.getInstance();
        VCProto.InstalledAppInfo[] infos;
        if (paymentChannelManager.installedApps == null) {
            infos = new VCProto.InstalledAppInfo[0];
        } else {
            infos = paymentChannelManager.installedApps;
        }
        if (infos != null) {
            body.installedAppInfos = infos;
        }
        // "launch_source" fills source, with "" as the fallback.
        body.source = RequestParams.get(params, "launch_source", "");
        // isSupportUpiSchema is not read from the params here; it copies the manager's hasFetched
        // flag at the moment of building.
        body.isSupportUpiSchema = PaymentChannelManager.getInstance().hasFetched;
        return body;
    }

    /**
     * Reached through "payment_report". The key "pay_mode" feeds eventType, and result_code alone
     * is cast with no fallback.
     */
    private VCProto.PaymentReportRequest buildPaymentReportRequest(RequestParams params) {
        VCProto.PaymentReportRequest body = new VCProto.PaymentReportRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.sku = RequestParams.get(params, "sku", "");
        body.channelName = RequestParams.get(params, "channelName", "");
        body.eventId = RequestParams.get(params, "eventId", "");
        body.eventType = RequestParams.get(params, "pay_mode", "");
        body.orderId = RequestParams.get(params, "orderId", "");
        body.resultCode = (String) RequestParams.get(params, "result_code");
        body.resultMessage = RequestParams.get(params, "result_message", "");
        return body;
    }

    /**
     * Reached through "confirm". The keys "extra_result_code" and "extra_result_data" fill
     * resultCode and resultData.
     */
    private VCProto.PaymentVerifyRequest buildPaymentVerifyRequest(RequestParams params) {
        VCProto.PaymentVerifyRequest body = new VCProto.PaymentVerifyRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.orderId = RequestParams.get(params, "orderId", "");
        body.channelType = RequestParams.get(params, "channel_type", "");
        body.channelName = RequestParams.get(params, "channel_name", "");
        body.resultCode = RequestParams.get(params, "extra_result_code", "");
        body.resultData = RequestParams.get(params, "extra_result_data", "");
        // The attribution block reads the same four keys as in buildPaymentOrderRequest, so one
        // params bag can feed both the order and its confirm.
        body.attributeInfo = new VCProto.AttributeInfo();
        body.attributeInfo.activityName = RequestParams.get(params, "activityName", "");
        body.attributeInfo.targetJid = RequestParams.get(params, "targetJid", "");
        body.attributeInfo.sourceType = RequestParams.get(params, "source_type", "");
        body.attributeInfo.sid = RequestParams.get(params, "sid", "");
        return body;
    }

    /**
     * Reached through "paytm_confirm". orderId and status are cast with no fallback; the four
     * attribution strings fall back to "".
     */
    private VCProto.PayTMVerifyRequest buildPayTMVerifyRequest(RequestParams params) {
        VCProto.PayTMVerifyRequest body = new VCProto.PayTMVerifyRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.orderId = (String) RequestParams.get(params, "orderId");
        body.status = (String) RequestParams.get(params, "status");
        body.activityName = RequestParams.get(params, "activityName", "");
        body.targetJid = RequestParams.get(params, "targetJid", "");
        body.sid = RequestParams.get(params, "sid", "");
        body.sourceType = RequestParams.get(params, "source_type", "");
        return body;
    }

    /**
     * Reached through "check_work_info". Only targetJid is copied, with "" passed as its fallback.
     */
    private VCProto.CheckWorkInfoRequest buildWorkInfoRequest(RequestParams param) {
        VCProto.CheckWorkInfoRequest body = new VCProto.CheckWorkInfoRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.targetJid = RequestParams.get(param, "targetJid", "");
        return body;
    }

    /**
     * Reached through "confirm_work". It holds the common blocks only.
     */
    private VCProto.ConfirmWorkRequest buildConfirmWorkRequest(RequestParams param) {
        VCProto.ConfirmWorkRequest body = new VCProto.ConfirmWorkRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "usr_pwd_login". There is no userInfo block. "userId" goes into uid and
     * "password" into passwd, and both are cast to String.
     */
    private VCProto.UserPwdLoginRequest buildUserPwdLoginRequest(RequestParams params) {
        VCProto.UserPwdLoginRequest body = new VCProto.UserPwdLoginRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.uid = (String) RequestParams.get(params, "userId");
        body.passwd = (String) RequestParams.get(params, "password");
        return body;
    }

    /**
     * Reached through "login". Like the other sign-in builders it omits userInfo. "loginToken"
     * fills token and "loginChannel" fills channel, with 0 passed as the channel fallback.
     */
    private VCProto.LoginRequest buildLoginRequest(RequestParams params) {
        VCProto.LoginRequest body = new VCProto.LoginRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.openId = RequestParams.get(params, "openId", "");
        body.token = RequestParams.get(params, "loginToken", "");
        body.channel = RequestParams.get(params, "loginChannel", 0);
        body.jid = RequestParams.get(params, "jid", "");
        body.vcToken = RequestParams.get(params, "vcToken", "");
        return body;
    }

    /**
     * Reached through "get_migrate_code". It holds only the common blocks.
     */
    private VCProto.GetMigrateCodeRequest buildMigrateCodeRequest(RequestParams params) {
        VCProto.GetMigrateCodeRequest body = new VCProto.GetMigrateCodeRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "get_recharge_prizes". It takes no params.
     */
    private VCProto.RechargePrizeRequest buildRechargePrize() {
        VCProto.RechargePrizeRequest body = new VCProto.RechargePrizeRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "get_draw_prize". "type" must be stored as an Integer for the cast to
     * succeed.
     */
    private VCProto.DrawPrizeRequest buildPrize(RequestParams params) {
        VCProto.DrawPrizeRequest body = new VCProto.DrawPrizeRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.type = (Integer) RequestParams.get(params, "type");
        return body;
    }

    /**
     * Reached through "draw_activity". It takes no params.
     */
    private VCProto.DrawActivityRequest buildDrawActivity() {
        VCProto.DrawActivityRequest body = new VCProto.DrawActivityRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "version_migrate". It reads the same "openId", "loginToken" and
     * "loginChannel" keys as buildLoginRequest, plus "migrate_code". Here the values are cast
     * rather than given fallbacks, and no userInfo is set.
     */
    private VCProto.MigrateRequest buildMigrateRequest(RequestParams params) {
        VCProto.MigrateRequest body = new VCProto.MigrateRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.migrateCode = (String) RequestParams.get(params, "migrate_code");
        body.openId = (String) RequestParams.get(params, "openId");
        body.token = (String) RequestParams.get(params, "loginToken");
        body.channel = (Integer) RequestParams.get(params, "loginChannel");
        return body;
    }

    /**
     * Public, and also reached through "main_info". It holds only the common blocks.
     */
    public VCProto.MainInfoRequest buildMainInfoRequest() {
        VCProto.MainInfoRequest body = new VCProto.MainInfoRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "account_info". action falls back to AppConstants.SORT_DESC, and targetJid
     * is an array whose fallback is an empty String[].
     */
    private VCProto.AccountServiceRequest buildAccountServiceRequest(RequestParams params) {
        VCProto.AccountServiceRequest body = new VCProto.AccountServiceRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.action = RequestParams.get(params, "action", AppConstants.SORT_DESC);
        body.targetJid = RequestParams.get(params, "targetJid", new String[0]);
        return body;
    }

    /**
     * Public, and also reached through "payment_channels_v2". Unlike buildPaymentOrderRequest, the
     * installed-app list and support flag come from the params ("install_info", "resolve_result"),
     * falling back to an empty array and Boolean.FALSE.
     */
    public VCProto.PaymentChannelsV2Request buildPaymentChannelV2Request(RequestParams params) {
        VCProto.PaymentChannelsV2Request body = new VCProto.PaymentChannelsV2Request();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.installedAppInfos = RequestParams.get(params, "install_info", new VCProto.InstalledAppInfo[0]);
        body.isSupportUpiSchema = RequestParams.get(params, "resolve_result", Boolean.FALSE);
        return body;
    }

    /**
     * Public, and also reached through "payment_history_token". It carries only the common blocks.
     */
    public VCProto.PaymentHistoryTokenRequest buildPaymentHistoryTokenRequest(RequestParams params) {
        VCProto.PaymentHistoryTokenRequest body = new VCProto.PaymentHistoryTokenRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "phonepe_create_order". Four strings are cast from raw values, and
     * activityName and targetJid fall back to "".
     */
    private VCProto.PhonePeOrderRequest buildPhonePeRequest(RequestParams params) {
        VCProto.PhonePeOrderRequest body = new VCProto.PhonePeOrderRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.sku = (String) RequestParams.get(params, "sku");
        body.mobileNo = (String) RequestParams.get(params, "mobileNo");
        body.custId = (String) RequestParams.get(params, "custId");
        body.email = (String) RequestParams.get(params, "email");
        body.activityName = RequestParams.get(params, "activityName", "");
        body.targetJid = RequestParams.get(params, "targetJid", "");
        return body;
    }

    /**
     * Reached through "phonepe_confirm". orderId is cast with no fallback; the four attribution
     * strings fall back to "".
     */
    private VCProto.PhonePeVerifyRequest buildPhonePeVerify(RequestParams params) {
        VCProto.PhonePeVerifyRequest body = new VCProto.PhonePeVerifyRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.orderId = (String) RequestParams.get(params, "orderId");
        body.activityName = RequestParams.get(params, "activityName", "");
        body.targetJid = RequestParams.get(params, "targetJid", "");
        body.sid = RequestParams.get(params, "sid", "");
        body.sourceType = RequestParams.get(params, "source_type", "");
        return body;
    }

    /**
     * Reached through "rank". rankType falls back to -1 and index to 0, so a caller that sets
     * neither sends rankType -1 and index 0.
     */
    private VCProto.RankRequest buildRankRequest(RequestParams params) {
        VCProto.RankRequest body = new VCProto.RankRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.rankType = RequestParams.get(params, "rankType", -1);
        body.index = RequestParams.get(params, "index", 0);
        return body;
    }

    /**
     * Reached through "veegoInfo". It takes no params.
     */
    private VCProto.VeegoInfoRequest buildVeegoInfo() {
        VCProto.VeegoInfoRequest body = new VCProto.VeegoInfoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Public, and also reached through "recommend_friend_list". It takes no params.
     */
    public VCProto.RecommendFriendListRequest buildRecommendFriendList() {
        VCProto.RecommendFriendListRequest body = new VCProto.RecommendFriendListRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "get_sitwait_const". It takes no params.
     */
    private VCProto.SitWaitConstRequest buildSitwaitConstRequest() {
        VCProto.SitWaitConstRequest body = new VCProto.SitWaitConstRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "free_match_receive". It builds a GetMatchCountRequest holding only the
     * common blocks.
     */
    private VCProto.GetMatchCountRequest buildFreeMatchRequest() {
        VCProto.GetMatchCountRequest body = new VCProto.GetMatchCountRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "wait_mode_live_apply". It builds a SitWaitPushRequest holding only the
     * common blocks.
     */
    private VCProto.SitWaitPushRequest buildSitWaitLiveApplyRequest() {
        VCProto.SitWaitPushRequest body = new VCProto.SitWaitPushRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "reward_sms_anchor". userJid falls back to "".
     */
    private VCProto.RewardSMSAnchorRequest buildRewardSMSAnchorRequest(RequestParams params) {
        VCProto.RewardSMSAnchorRequest body = new VCProto.RewardSMSAnchorRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.userJid = RequestParams.get(params, "userJid", "");
        return body;
    }

    /**
     * Reached through "reward_sms_user". anchorJid and msgId fall back to "", and msgType falls
     * back to 0.
     */
    private VCProto.RewardSMSUserRequest buildRewardSMSUserRequest(RequestParams params) {
        VCProto.RewardSMSUserRequest body = new VCProto.RewardSMSUserRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = RequestParams.get(params, "anchorJid", "");
        body.msgType = RequestParams.get(params, "msgType", 0);
        body.msgId = RequestParams.get(params, "msgId", "");
        return body;
    }

    /**
     * Reached through "reward_sms_status". userJids falls back to an empty String[].
     */
    private VCProto.RewardSMSStatusRequest buildRewardSMSStatusRequest(RequestParams params) {
        VCProto.RewardSMSStatusRequest body = new VCProto.RewardSMSStatusRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.userJids = RequestParams.get(params, "userJids", new String[0]);
        return body;
    }

    /**
     * Reached through "revert_hunting_anchor". anchorJid is cast to String with no fallback.
     */
    private VCProto.RevertHuntingRequest buildRevertHuntingRequest(RequestParams params) {
        VCProto.RevertHuntingRequest body = new VCProto.RevertHuntingRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = (String) RequestParams.get(params, "anchorJid");
        return body;
    }

    /**
     * Reached through "unit_price". It holds the common blocks only.
     */
    private VCProto.UnitPriceRequest buildUnitPriceRequest(RequestParams params) {
        VCProto.UnitPriceRequest body = new VCProto.UnitPriceRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "multi_greet_info". "message" is cast to String with no fallback.
     */
    private VCProto.MultiGreetRequest buildMultiGreetRequest(RequestParams params) {
        VCProto.MultiGreetRequest body = new VCProto.MultiGreetRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.message = (String) RequestParams.get(params, "message");
        return body;
    }

    /**
     * Reached through "unlock_private". Key names differ from field names: "message_id" feeds
     * msgId and "url" feeds resourceUrl. price falls back to 0 and the strings fall back to "".
     */
    private VCProto.UnlockPrivateRequest buildUnlockMessageRequest(RequestParams params) {
        VCProto.UnlockPrivateRequest body = new VCProto.UnlockPrivateRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.price = RequestParams.get(params, "price", 0);
        body.msgId = RequestParams.get(params, "message_id", "");
        body.targetJid = RequestParams.get(params, "targetJid", "");
        body.resourceUrl = RequestParams.get(params, "url", "");
        body.category = RequestParams.get(params, "category", "");
        return body;
    }

    /**
     * Reached through "cloud_album_add". The photo and video lists come from "cloudPhotos" and
     * "cloudVideos".
     */
    private VCProto.EvtaRenAddRequest buildEvtaRenAddRequest(RequestParams params) {
        VCProto.EvtaRenAddRequest body = new VCProto.EvtaRenAddRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        // Both arrays must be VCProto.EvtaRen[], or the cast throws.
        body.photos = (VCProto.EvtaRen[]) RequestParams.get(params, "cloudPhotos");
        body.videos = (VCProto.EvtaRen[]) RequestParams.get(params, "cloudVideos");
        return body;
    }

    /**
     * Reached through "cloud_album_delete". "cloudIds" must be a String[]; a List stored there
     * makes the cast throw ClassCastException.
     */
    private VCProto.EvtaRenDeleteRequest buildEvtaRenDeleteRequest(RequestParams params) {
        VCProto.EvtaRenDeleteRequest body = new VCProto.EvtaRenDeleteRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.ids = (String[]) RequestParams.get(params, "cloudIds");
        return body;
    }

    /**
     * Reached through "cloud_album_list". It holds the common blocks only.
     */
    private VCProto.EvtaRenRequest buildEvtaRenRequest(RequestParams params) {
        VCProto.EvtaRenRequest body = new VCProto.EvtaRenRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "get_anchor_card_info". The params key "source" feeds requestSource; both
     * values are cast to String.
     */
    private VCProto.AnchorCardInfoRequest buildCardInfoRequest(RequestParams params) {
        VCProto.AnchorCardInfoRequest body = new VCProto.AnchorCardInfoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.targetJid = (String) RequestParams.get(params, "targetJid");
        body.requestSource = (String) RequestParams.get(params, "source");
        return body;
    }

    /**
     * Reached through "new_user_reward". It holds the common blocks only.
     */
    private VCProto.NewUserRewardRequest buildNewUserRewardRequest(RequestParams params) {
        VCProto.NewUserRewardRequest body = new VCProto.NewUserRewardRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "mult_anchor_live_info". It takes no params.
     */
    private VCProto.MultAnchorLiveInfoRequest buildMultiLiveInfoRequest() {
        VCProto.MultAnchorLiveInfoRequest body = new VCProto.MultAnchorLiveInfoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "live_recommend". anchorJid is cast to String with no fallback.
     */
    private VCProto.LiveRecommendRequest buildLiveRecommendRequest(RequestParams params) {
        VCProto.LiveRecommendRequest body = new VCProto.LiveRecommendRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = (String) RequestParams.get(params, "anchorJid");
        return body;
    }

    /**
     * Reached through "phone_binding". openId, phone and token are each cast to String with no
     * fallback.
     */
    private VCProto.PhoneBindingRequest buildPhoneBindingRequest(RequestParams params) {
        VCProto.PhoneBindingRequest body = new VCProto.PhoneBindingRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.openId = (String) RequestParams.get(params, "openId");
        body.phone = (String) RequestParams.get(params, "phone");
        body.token = (String) RequestParams.get(params, "token");
        return body;
    }

    /**
     * Reached through "anchor_live_info". anchorJid is cast to String.
     */
    private VCProto.AnchorLiveInfoRequest buildAnchorLiveInfoRequest(RequestParams params) {
        VCProto.AnchorLiveInfoRequest body = new VCProto.AnchorLiveInfoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = (String) RequestParams.get(params, "anchorJid");
        return body;
    }

    /**
     * Reached through "get_event_control". It sets no userInfo, only device and client info.
     */
    private VCProto.EventsControlRequest buildBIEventsRequest(RequestParams params) {
        VCProto.EventsControlRequest body = new VCProto.EventsControlRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        return body;
    }

    /**
     * Reached through "update_vcard". "vcard" must already hold a VCProto.VCard message; it is
     * attached as the stored object, not rebuilt here.
     */
    private VCProto.UpdateVCardRequest buildUpdateVCardRequest(RequestParams params) {
        VCProto.UpdateVCardRequest body = new VCProto.UpdateVCardRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.vCard = (VCProto.VCard) RequestParams.get(params, "vcard");
        return body;
    }

    /**
     * Reached through "complain". Six raw values are cast; "duration" feeds cVideoDuration, and
     * "type" and "duration" must be Integers.
     */
    private VCProto.ComplainRequest buildComplainRequest(RequestParams params) {
        VCProto.ComplainRequest body = new VCProto.ComplainRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.targetJid = (String) RequestParams.get(params, "targetJid");
        body.type = (Integer) RequestParams.get(params, "type");
        body.tagId = (String) RequestParams.get(params, "tagId");
        body.content = (String) RequestParams.get(params, "content");
        body.sid = (String) RequestParams.get(params, "sid");
        body.cVideoDuration = (Integer) RequestParams.get(params, "duration");
        return body;
    }

    /**
     * Reached through "reward". rewardType falls back to 1, so an empty params bag sends reward
     * type 1.
     */
    private VCProto.RewardRequest buildRewardRequest(RequestParams params) {
        VCProto.RewardRequest body = new VCProto.RewardRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.rewardType = RequestParams.get(params, "rewardType", 1);
        return body;
    }

    /**
     * Reached through "sync_sms". The caller's "targetJid" feeds anchorJid.
     */
    private VCProto.SMSSyncRequest buildSMSSyncRequest(RequestParams params) {
        VCProto.SMSSyncRequest body = new VCProto.SMSSyncRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = (String) RequestParams.get(params, "targetJid");
        return body;
    }

    /**
     * Reached through "record_profile_update". infoType is passed a null fallback, so an absent
     * key leaves the field null rather than empty.
     */
    private VCProto.RecordProfileUpdateRequest buildRecordProfileUpdateRequest(RequestParams params) {
        VCProto.RecordProfileUpdateRequest body = new VCProto.RecordProfileUpdateRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.infoType = RequestParams.get(params, "infoType", null);
        return body;
    }

    /**
     * Reached through "vpb_deal". action falls back to 0 and dealCounts to 1, so a deal with no
     * count given is sent as a single deal.
     */
    private VCProto.VPBDealRequest buildVpbDealRequest(RequestParams params) {
        VCProto.VPBDealRequest body = new VCProto.VPBDealRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.id = RequestParams.get(params, "id", "");
        body.action = RequestParams.get(params, "action", 0);
        body.targetJid = RequestParams.get(params, "targetJid", "");
        body.dealCounts = RequestParams.get(params, "dealCounts", 1);
        return body;
    }

    /**
     * Reached through "live_apply". "roomName" feeds liveRoomName, and "liveCost" must be an
     * Integer for its cast.
     */
    private VCProto.LiveApplyRequest buildLiveRoomRequest(RequestParams params) {
        VCProto.LiveApplyRequest body = new VCProto.LiveApplyRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.liveCost = (Integer) RequestParams.get(params, "liveCost");
        body.liveRoomName = (String) RequestParams.get(params, "roomName");
        body.liveCover = (String) RequestParams.get(params, "liveCover");
        return body;
    }

    /**
     * Reached through "ranking_activity". It takes no params.
     */
    private VCProto.ActivityRequest buildActivityRequest() {
        VCProto.ActivityRequest body = new VCProto.ActivityRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "get_hunting_anchor". It takes no params.
     */
    private VCProto.GetHuntingRequest buildHuntingRequest() {
        VCProto.GetHuntingRequest body = new VCProto.GetHuntingRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "story_question_text". "targetJid" feeds anchorJid and "msg_id" feeds msgId;
     * "step" must be an Integer.
     */
    private VCProto.StoryQuestionTextRequest buildStoryQuestionTextRequest(RequestParams params) {
        VCProto.StoryQuestionTextRequest body = new VCProto.StoryQuestionTextRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = (String) RequestParams.get(params, "targetJid");
        body.answer = (String) RequestParams.get(params, "answer");
        body.msgId = (String) RequestParams.get(params, "msg_id");
        body.step = (Integer) RequestParams.get(params, "step");
        return body;
    }

    /**
     * Reached through "attribution_info". anchorJid, root and source are each cast to String.
     */
    private VCProto.AttributionRequest buildAttributionRequest(RequestParams params) {
        VCProto.AttributionRequest body = new VCProto.AttributionRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = (String) RequestParams.get(params, "anchorJid");
        body.root = (String) RequestParams.get(params, "root");
        body.source = (String) RequestParams.get(params, "source");
        return body;
    }

    private VCProto.GameTokenRequest buildGameTokenRequest(RequestParams params) {
        VCProto.GameTokenRequest body = new VCProto.GameTokenRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        return body;
    }

    /**
     * Reached through "user_device_country". It builds a UserGiftDependencyRequest whose jid comes
     * from the "jid" key.
     */
    private VCProto.UserGiftDependencyRequest buildGiftDependencyRequest(RequestParams params) {
        VCProto.UserGiftDependencyRequest body = new VCProto.UserGiftDependencyRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.jid = (String) RequestParams.get(params, "jid");
        return body;
    }

    /**
     * Reached through "anchor_list_new". It shares its shape with buildAnchorListHotRequest:
     * language, optional paging, then pageSize.
     */
    private VCProto.AnchorListNewRequest buildAnchorListNewRequest(RequestParams params) {
        VCProto.AnchorListNewRequest body = new VCProto.AnchorListNewRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.language = (String) RequestParams.get(params, "language");
        // paging fields are only sent when a page key is present
        if (!TextUtils.isEmpty((String) params.get("pageKey"))) {
            body.pageKey = (String) RequestParams.get(params, "pageKey");
            // With pageKey "abc" the stored pageIndex Integer is also copied; with pageKey "" or
            // absent, both paging fields are left unset.
            body.pageIndex = (Integer) RequestParams.get(params, "pageIndex");
        }
        // pageSize is copied whether or not a page key exists, and it must be an Integer for the
        // cast.
        body.pageSize = (Integer) RequestParams.get(params, "pageSize");
        return body;
    }

    /**
     * Reached through "anchor_list_hot". It fills the same fields as the new-anchor list, from the
     * same keys.
     */
    private VCProto.AnchorListHotRequest buildAnchorListHotRequest(RequestParams params) {
        VCProto.AnchorListHotRequest body = new VCProto.AnchorListHotRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.language = (String) RequestParams.get(params, "language");
        // paging fields are only sent when a page key is present
        if (!TextUtils.isEmpty((String) params.get("pageKey"))) {
            body.pageKey = (String) RequestParams.get(params, "pageKey");
            body.pageIndex = (Integer) RequestParams.get(params, "pageIndex");
        }
        // As in the new-anchor list, pageSize is always copied and must be an Integer.
        body.pageSize = (Integer) RequestParams.get(params, "pageSize");
        return body;
    }

    /**
     * Reached through "get_anchor_servelangs". The caller's "targetJid" feeds anchorJid.
     */
    private VCProto.AnchorLanguagesRequest buildAnchorLanguagesRequest(RequestParams params) {
        VCProto.AnchorLanguagesRequest body = new VCProto.AnchorLanguagesRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.anchorJid = (String) RequestParams.get(params, "targetJid");
        return body;
    }

    /**
     * Reached through "multi_online_status". Both "userJids" and "anchorJids" must be String[]
     * values for the casts to pass.
     */
    private VCProto.GetMultiOnlineStatusRequest buildMultiOnlineStatusRequest(RequestParams params) {
        VCProto.GetMultiOnlineStatusRequest body = new VCProto.GetMultiOnlineStatusRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.userJids = (String[]) RequestParams.get(params, "userJids");
        body.anchorJids = (String[]) RequestParams.get(params, "anchorJids");
        return body;
    }

    /**
     * Reached through "video_upload_service". Ten raw values are cast, including the whole video
     * as a byte[] under "videoFile". The message therefore holds the file contents, not a path.
     */
    private VCProto.UploadVideoRequest buildUploadVideoRequest(RequestParams params) {
        VCProto.UploadVideoRequest body = new VCProto.UploadVideoRequest();
        body.clientInfo = buildClientInfo();
        body.deviceInfo = buildDeviceInfo();
        body.userInfo = buildUserInfo();
        body.videoSource = (String) RequestParams.get(params, "videoSource");
        body.videoFile = (byte[]) RequestParams.get(params, "videoFile");
        body.videoMd5 = (String) RequestParams.get(params, "videoMd5");
        body.videoTime = (Integer) RequestParams.get(params, "videoTime");
        body.videoWidth = (Integer) RequestParams.get(params, "videoWidth");
        body.videoHeight = (Integer) RequestParams.get(params, "videoHeight");
        body.targetJid = (String) RequestParams.get(params, "targetJid");
        body.sid = (String) RequestParams.get(params, "sid");
        body.liveId = (String) RequestParams.get(params, "liveId");
        body.videoFace = (String) RequestParams.get(params, "videoFace");
        return body;
    }

    /**
     * Reached through "payment_channels". sim_info falls back to an empty SimInfo array, and
     * currency falls back to "".
     */
    private VCProto.PaymentChannelsRequest buildPaymentChannelsRequest(RequestParams params) {
        VCProto.PaymentChannelsRequest body = new VCProto.PaymentChannelsRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.simInfos = RequestParams.get(params, "sim_info", new VCProto.SimInfo[0]);
        body.currency = RequestParams.get(params, "currency", "");
        return body;
    }

    /**
     * Reached through "new_ayment_channels". It reads the same two keys with the same fallbacks as
     * buildPaymentChannelsRequest.
     */
    private VCProto.NewPaymentChannelsRequest buildNewPaymentChannelsRequest(RequestParams params) {
        VCProto.NewPaymentChannelsRequest body = new VCProto.NewPaymentChannelsRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.simInfos = RequestParams.get(params, "sim_info", new VCProto.SimInfo[0]);
        body.currency = RequestParams.get(params, "currency", "");
        return body;
    }

    /**
     * Reached through "payment-channels-sub". It has the same sim_info and currency handling as
     * the other channel builders.
     */
    private VCProto.SubChannelRequest buildSubChannelRequest(RequestParams params) {
        VCProto.SubChannelRequest body = new VCProto.SubChannelRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.simInfos = RequestParams.get(params, "sim_info", new VCProto.SimInfo[0]);
        body.currency = RequestParams.get(params, "currency", "");
        return body;
    }

    /**
     * Reached through "gpay_create_order". isVerify falls back to 0, and every string falls back
     * to "".
     */
    private VCProto.GpayCreateOrderRequest buildGPayCreateOrderRequest(RequestParams params) {
        VCProto.GpayCreateOrderRequest body = new VCProto.GpayCreateOrderRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.sku = RequestParams.get(params, "sku", "");
        body.type = RequestParams.get(params, "type", "");
        body.currency = RequestParams.get(params, "currency", "");
        body.payment = RequestParams.get(params, "payment", "");
        body.price = RequestParams.get(params, "price", "");
        body.isVerify = RequestParams.get(params, "isVerify", 0);
        body.targetJid = RequestParams.get(params, "targetJid", "");
        body.activityName = RequestParams.get(params, "activityName", "");
        return body;
    }

    /**
     * Reached through "fpay_web_create_order". "product_id" feeds productId; all three values fall
     * back to "".
     */
    private VCProto.FPayWebCreateOrderRequest buildFPayWebCreateOrderRequest(RequestParams params) {
        VCProto.FPayWebCreateOrderRequest body = new VCProto.FPayWebCreateOrderRequest();
        body.deviceInfo = buildDeviceInfo();
        body.clientInfo = buildClientInfo();
        body.userInfo = buildUserInfo();
        body.productId = RequestParams.get(params, "product_id", "");
        body.type = RequestParams.get(params, "type", "");
        body.currency = RequestParams.get(params, "currency", "");
        return body;
    }

    /**
     * Picks the builder by exact, case-sensitive name, so "login" maps to buildLoginRequest but
     * "Login" falls to the default branch. The params are passed through unchanged, and builders
     * that take none ignore them.
     */
    @Override
    public MessageNano buildRequest(String cgi, RequestParams params) {
        // A null name fails here with NullPointerException before any builder runs.
        Objects.requireNonNull(cgi);
        switch (cgi) {
            case "login":
                return buildLoginRequest(params);
            case "free_match_receive":
                return buildFreeMatchRequest();
            case "signout":
                return buildLogoutRequest();
            case "maintenance_status":
                return buildMaintenanceStatusRequest(params);
            case "get_sitwait_const":
                return buildSitwaitConstRequest();
            case "copywriting_review":
                return buildAddPeldaRioRequest(params);
            case "unlock_private":
                return buildUnlockMessageRequest(params);
            case "copywriting_query":
                return buildQueryPeldaRioRequest(params);
            case "copywriting_delete":
                return buildDeletePeldaRioRequest(params);
            case "web_jump_info":
                return buildWebJumpInfoRequest();
            case "anchor_speed_match":
                return buildMatchRequest();
            case "translate":
                return buildTranslateRequest(params);
            case "payment_report":
                return buildPaymentReportRequest(params);
            case "anchor_live_info":
                return buildAnchorLiveInfoRequest(params);
            case "live_recommend":
                return buildLiveRecommendRequest(params);
            case "veegoInfo":
                return buildVeegoInfo();
            case "recommend_friend_list":
                return buildRecommendFriendList();
            case "account_info":
                return buildAccountServiceRequest(params);
            case "multi_greet_info":
                return buildMultiGreetRequest(params);
            case "cloud_album_add":
                return buildEvtaRenAddRequest(params);
            case "get_anchor_servelangs":
                return buildAnchorLanguagesRequest(params);
            case "anchor_list_hot":
                return buildAnchorListHotRequest(params);
            case "rank":
                return buildRankRequest(params);
            case "multi_online_status":
                return buildMultiOnlineStatusRequest(params);
            case "paytm_create_order":
                return buildPayTMOrderRequest(params);
            case "confirm_work":
                return buildConfirmWorkRequest(params);
            case "phone_binding":
                return buildPhoneBindingRequest(params);
            case "get_anchor_card_info":
                return buildCardInfoRequest(params);
            case "check_work_info":
                return buildWorkInfoRequest(params);
            case "live_deal":
                return buildLivePayRequest(params);
            case "codapay_create_orders":
                return buildCodaPayOrderRequest(params);
            case "video_upload_service":
                return buildUploadVideoRequest(params);
            case "paytm_confirm":
                return buildPayTMVerifyRequest(params);
            case "get_migrate_code":
                return buildMigrateCodeRequest(params);
            case "cloud_album_delete":
                return buildEvtaRenDeleteRequest(params);
            case "get_recharge_prizes":
                return buildRechargePrize();
            case "iab_verify":
                return buildIabVerifyRequest(params);
            case "usr_pwd_login":
                return buildUserPwdLoginRequest(params);
            case "cloud_album_list":
                return buildEvtaRenRequest(params);
            case "evaluate":
                return buildEvaluateRequest(params);
            case "get_draw_prize":
                return buildPrize(params);
            case "get_event_control":
                return buildBIEventsRequest(params);
            case "get_vcard":
                return buildVCardRequest();
            case "update_vcard":
                return buildUpdateVCardRequest(params);
            case "attribution_info":
                return buildAttributionRequest(params);
            case "payment_history_token":
                return buildPaymentHistoryTokenRequest(params);
            case "record_profile_update":
                return buildRecordProfileUpdateRequest(params);
            case "new_user_reward":
                return buildNewUserRewardRequest(params);
            case "reward":
                return buildRewardRequest(params);
            case "evaluate_like_num":
                return buildLikeNumberRequest(params);
            case "user_auto_greet":
                return buildUserAutoGreetRequest(params);
            case "livetoken":
                return buildLiveTokenRequest(params);
            case "update_version":
                return buildSelfUpdateRequest();
            case "fpay-confirm":
                return buildFortumoConfirmation(params);
            case "reward_sms_status":
                return buildRewardSMSStatusRequest(params);
            case "create_order":
                return buildPaymentOrderRequest(params);
            case "confirm":
                return buildPaymentVerifyRequest(params);
            case "ranking_activity":
                return buildActivityRequest();
            case "draw_activity":
                return buildDrawActivity();
            case "live_apply":
                return buildLiveRoomRequest(params);
            case "version_migrate":
                return buildMigrateRequest(params);
            case "user_evaluate_anchor":
                return buildLiveRatingRequest(params);
            case "live_able":
                return buildLiveEntryRequest(params);
            case "reward_sms_anchor":
                return buildRewardSMSAnchorRequest(params);
            case "reward_sms_user":
                return buildRewardSMSUserRequest(params);
            case "user_device_country":
                return buildGiftDependencyRequest(params);
            case "mult_anchor_live_info":
                return buildMultiLiveInfoRequest();
            case "sync_sms":
                return buildSMSSyncRequest(params);
            case "deduction_invite":
                return buildDeductionRequest(params);
            case "unit_price":
                return buildUnitPriceRequest(params);
            case "phonepe_confirm":
                return buildPhonePeVerify(params);
            case "vpb_deal":
                return buildVpbDealRequest(params);
            case "complain":
                return buildComplainRequest(params);
            case "story_question_text":
                return buildStoryQuestionTextRequest(params);
            case "main_info":
                return buildMainInfoRequest();
            case "get_hunting_anchor":
                return buildHuntingRequest();
            case "payment_channels_v2":
                return buildPaymentChannelV2Request(params);
            case "anchor_list_new":
                return buildAnchorListNewRequest(params);
            case "phonepe_create_order":
                return buildPhonePeRequest(params);
            case "revert_hunting_anchor":
                return buildRevertHuntingRequest(params);
            case "wait_mode_live_apply":
                return buildSitWaitLiveApplyRequest();
            case "payment_channels":
                return buildPaymentChannelsRequest(params);
            case "new_ayment_channels":
                return buildNewPaymentChannelsRequest(params);
            case "payment-channels-sub":
                return buildSubChannelRequest(params);
            case "gpay_create_order":
                return buildGPayCreateOrderRequest(params);
            case "fpay_web_create_order":
                return buildFPayWebCreateOrderRequest(params);
            // Any name not listed throws, for example "foo" gives "please build request body for
            // foo in DefaultRequestBuilder.class". A new request name needs a case added here.
            default:
                throw new RuntimeException(String.format("please build request body for %s in DefaultRequestBuilder.class", cgi));
        }
    }
}
