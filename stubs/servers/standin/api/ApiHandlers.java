/*
 * Stand-in for the app's API server, which can't be had: the answers to the app's VSApi calls. Each
 * call is known by the name the control center lists it under (ApiClient's API_NAME_* values); its
 * request and response are the app's own VCProto messages (as DefaultRequestBuilder and VSApi pair
 * them). Each answer is built from the request and the store. Calls not modelled yet get an answer
 * of their response type with status 1 and nothing else, which the app decodes as an empty success.
 * /api/translate is a plain stand-in for the translation server, which can't be had: it translates
 * nothing and answers the text as sent.
 */
package standin.api;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ApiHandlers {

    /** name -> {request message, response message} (VCProto simple names). */
    private static final Map<String, String[]> CALLS = new LinkedHashMap<>();

    private static void call(String name, String request, String response) {
        CALLS.put(name, new String[]{request, response});
    }

    static {
        // sign-in, account, session
        call("login", "LoginRequest", "LoginResponse");
        call("usr_pwd_login", "UserPwdLoginRequest", "UserPwdLoginResponse");
        call("signout", "LogoutRequest", "LogoutResponse");
        call("checkRegister", "LoginRequest", "CheckRegisterResponse");
        call("phone_binding", "PhoneBindingRequest", "PhoneBindingResponse");
        call("get_migrate_code", "GetMigrateCodeRequest", "GetMigrateCodeResponse");
        call("version_migrate", "MigrateRequest", "MigrateResponse");
        call("account_info", "AccountServiceRequest", "AccountServiceResponse");
        call("main_info", "MainInfoRequest", "MainInfoResponse");
        call("maintenance_status", "MaintananceStatusRequest", "MaintananceStatusResponse");
        call("update_version", "UpdateRequest", "UpdateResponse");
        call("get_vcard", "VCardRequest", "VCardResponse");
        call("update_vcard", "UpdateVCardRequest", "UpdateVCardResponse");
        call("record_profile_update", "RecordProfileUpdateRequest", "RecordModificationTimeResponse");
        call("get_event_control", "EventsControlRequest", "EventsControlResponse");
        call("attribution_info", "AttributionRequest", "AttributionResponse");
        call("user_device_country", "UserGiftDependencyRequest", "UserGiftDependencyResponse");
        call("sync_sms", "SMSSyncRequest", "SMSSyncResponse");
        // anchors, discovery, profiles
        call("anchor_list_hot", "AnchorListHotRequest", "AnchorListHotResponse");
        call("anchor_list_new", "AnchorListNewRequest", "AnchorListNewResponse");
        call("recommend_friend_list", "RecommendFriendListRequest", "RecommendFriendListResponse");
        call("live_recommend", "LiveRecommendRequest", "LiveRecommendResponse");
        call("multi_online_status", "GetMultiOnlineStatusRequest", "GetMultiOnlineStatusResponse");
        call("anchor_live_info", "AnchorLiveInfoRequest", "AnchorLiveInfoResponse");
        call("mult_anchor_live_info", "MultAnchorLiveInfoRequest", "MultAnchorLiveInfoResponse");
        call("get_anchor_card_info", "AnchorCardInfoRequest", "AnchorCardInfoResponse");
        call("get_anchor_servelangs", "AnchorLanguagesRequest", "AnchorLanguagesResponse");
        call("evaluate", "EvaluateRequest", "EvaluateResponse");
        call("evaluate_like_num", "EvaluateLikeNumRequest", "EvaluateLikeNumResponse");
        call("rank", "RankRequest", "RankResponse");
        call("cloud_album_list", "EvtaRenRequest", "EvtaRenResponse");
        call("cloud_album_add", "EvtaRenAddRequest", "EvtaRenAddResponse");
        call("cloud_album_delete", "EvtaRenDeleteRequest", "EvtaRenDeleteResponse");
        call("video_upload_service", "UploadVideoRequest", "UploadVideoResponse");
        call("copywriting_review", "AddPeldaRioInfoRequest", "AddPeldaRioInfoResponse");
        call("copywriting_query", "QueryPeldaRioInfoRequest", "QueryPeldaRioInfoResponse");
        call("copywriting_delete", "DeletePeldaRioInfoRequest", "DeletePeldaRioInfoResponse");
        // chat, greet, translate
        call("multi_greet_info", "MultiGreetRequest", "MultiGreetResponse");
        call("user_auto_greet", "UserAutoGreetRequest", "UserAutoGreetResponse");
        call("translate", "TranslateRequest", "TranslateResponse");
        call("unlock_private", "UnlockPrivateRequest", "UnlockPrivateResponse");
        call("story_question_text", "StoryQuestionTextRequest", "StoryQuestionTextResponse");
        call("reward_sms_user", "RewardSMSUserRequest", "RewardSMSUserResponse");
        call("reward_sms_status", "RewardSMSStatusRequest", "RewardSMSStatusResponse");
        call("reward_sms_anchor", "RewardSMSAnchorRequest", "RewardSMSAnchorResponse");
        // calls and matching
        call("livetoken", "LiveTokenRequest", "LiveTokenResponse");
        call("live_apply", "LiveApplyRequest", "LiveApplyResponse");
        call("live_able", "LiveAbleRequest", "LiveAbleResponse");
        call("live_deal", "LivePayRequest", "LivePayResponse");
        call("unit_price", "UnitPriceRequest", "UnitPriceResponse");
        call("user_evaluate_anchor", "LiveRatingRequest", "LiveRatingResponse");
        call("complain", "ComplainRequest", "ComplainResponse");
        call("anchor_speed_match", "MatchRequest", "MatchResponse");
        call("free_match_receive", "GetMatchCountRequest", "GetMatchCountResponse");
        call("get_hunting_anchor", "GetHuntingRequest", "GetHuntingResponse");
        call("revert_hunting_anchor", "RevertHuntingRequest", "RevertHuntingResponse");
        call("wait_mode_live_apply", "SitWaitPushRequest", "SitWaitPushResponse");
        call("get_sitwait_const", "SitWaitConstRequest", "SitWaitConstResponse");
        call("check_work_info", "CheckWorkInfoRequest", "CheckWorkInfoResponse");
        call("confirm_work", "ConfirmWorkRequest", "ConfirmWorkResponse");
        call("deduction_invite", "DeductionRequest", "DeductionResponse");
        call("vpb_deal", "VPBDealRequest", "VPBDealResponse");
        // payments and offers
        call("payment_channels_v2", "PaymentChannelsV2Request", "PaymentChannelsV2Response");
        call("payment_channels", "PaymentChannelsRequest", "PaymentChannelsResponse");
        call("new_ayment_channels", "NewPaymentChannelsRequest", "NewPaymentChannelsResponse");
        call("payment-channels-sub", "SubChannelRequest", "SubChannelResponse");
        call("create_order", "PaymentOrderRequest", "PaymentOrderResponse");
        call("gpay_create_order", "GpayCreateOrderRequest", "GpayCreateOrderResponse");
        call("fpay_web_create_order", "FPayWebCreateOrderRequest", "FPayWebCreateOrderResponse");
        call("codapay_create_orders", "CPayCreateOrderRequest", "CPayCreateOrderResponse");
        call("paytm_create_order", "PayTMOrderRequest", "PayTMOrderResponse");
        call("phonepe_create_order", "PhonePeOrderRequest", "PhonePeOrderResponse");
        call("confirm", "PaymentVerifyRequest", "PaymentVerifyResponse");
        call("paytm_confirm", "PayTMVerifyRequest", "PayTMVerifyResponse");
        call("phonepe_confirm", "PhonePeVerifyRequest", "PhonePeVerifyResponse");
        call("iab_verify", "IABVerifyRequest", "IABVerifyResponse");
        call("fpay-confirm", "FortumoConfirmRequest", "FortumoConfirmResponse");
        call("payment_report", "PaymentReportRequest", "PaymentReportResponse");
        call("payment_history_token", "PaymentHistoryTokenRequest", "PaymentHistoryTokenResponse");
        call("new_user_reward", "NewUserRewardRequest", "NewUserRewardResponse");
        call("reward", "RewardRequest", "RewardResponse");
        call("ranking_activity", "ActivityRequest", "ActivityResponse");
        call("draw_activity", "DrawActivityRequest", "DrawActivityResponse");
        call("get_draw_prize", "DrawPrizeRequest", "DrawPrizeResponse");
        call("get_recharge_prizes", "RechargePrizeRequest", "RechargePrizeResponse");
        call("veegoInfo", "VeegoInfoRequest", "VeegoInfoResponse");
        call("web_jump_info", "WebJumpInfoRequest", "WebJumpInfoResponse");
    }

    /** The placement of coin store products (the app's PaymentScene.COINS_STORE). */
    private static final int COINS_STORE = 1;
    private static final String PROTO = "com.live.videochat.module.api.protocol.nano.VCProto$";
    /** The hot list's page size: the app asks for 20 a page, the stand-in answers at most this many. */
    static final int HOT_PAGE = 6;

    private final ApiServer server;
    private final ApiStore store;
    /** Per user jid: cloud album entries. */
    private final Map<String, List<VCProto.EvtaRen>> albums = new LinkedHashMap<>();
    /** Per user jid: the user's ice-break texts. */
    private final Map<String, List<VCProto.PeldaRioInfo>> iceBreaks = new LinkedHashMap<>();
    /** The greetings user_auto_greet proposed, by user, anchor and message id, until reward_sms_user sends them. */
    private final Map<String, String> greetings = new java.util.concurrent.ConcurrentHashMap<>();
    /** Per user jid: free matches left today. */
    private final Map<String, Integer> freeMatches = new LinkedHashMap<>();

    ApiHandlers(ApiServer server, ApiStore store) {
        this.server = server;
        this.store = store;
    }

    List<String> names() {
        return new ArrayList<>(CALLS.keySet());
    }

    /** The encrypted answer to the call, or null for a name the app does not have. One call at a time. */
    synchronized byte[] handle(String name, byte[] body) throws Exception {
        String[] types = CALLS.get(name);
        if (types == null) {
            return null;
        }
        MessageNano request = decodeRequest(types[0], body);
        MessageNano response = (MessageNano) Class.forName(PROTO + types[1]).getConstructor().newInstance();
        setStatus(response, 1);
        try {
            answer(name, request, response);
        } catch (Refused e) {
            if (!hasStatus(response)) {
                throw e;
            }
            setStatus(response, 0);
        }
        return ApiServer.encode(response, ProtoUtils.SERVER_KEY);
    }

    private static MessageNano decodeRequest(String type, byte[] body) throws Exception {
        MessageNano message;
        try {
            message = (MessageNano) Class.forName(PROTO + type).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            // A request message the app's classes at hand lack (the five payment request
            // messages came with a later VCProto): read as the common client/device/user info.
            message = new VCProto.MainInfoRequest();
        }
        return ApiServer.decode(body, message, ProtoUtils.SERVER_KEY);
    }

    /** A call the server turns down. Thrown for answers with no status field: ApiServer sends HTTP 403. */
    static final class Refused extends RuntimeException {
        Refused(String reason) {
            super(reason);
        }
    }

    /** Turns the call down: status 0 where the answer has a status, else HTTP 403 (the app's error path). */
    private static void refuse(MessageNano response, String reason) {
        throw new Refused(reason);
    }

    private static boolean hasStatus(MessageNano message) {
        try {
            return message.getClass().getField("status").getType() == int.class;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    private static void setStatus(Object message, int status) {
        try {
            Field field = message.getClass().getField("status");
            if (field.getType() == int.class) {
                field.setInt(message, status);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
            // the response type has no status; the app then counts it as a success
        }
    }

    /** The session's user, from the request's userInfo (jid and vcToken). */
    private ApiStore.User user(MessageNano request) {
        try {
            Object info = request.getClass().getField("userInfo").get(request);
            if (info instanceof VCProto.UserInfo) {
                VCProto.UserInfo u = (VCProto.UserInfo) info;
                return store.bySession(u.jid, u.vcToken);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
        }
        return null;
    }

    private static String androidId(MessageNano request) {
        try {
            Object info = request.getClass().getField("deviceInfo").get(request);
            if (info instanceof VCProto.DeviceInfo) {
                return ((VCProto.DeviceInfo) info).androidId;
            }
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
        }
        return "";
    }

    /** The review rule for a quick reply: up to 50 characters, with no link, address or number to contact outside the app. */
    static boolean passesReview(String text) {
        return text.length() <= 50 && !text.matches("(?is).*(http|www\\.|@|\\d{5}).*");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- the answers ----

    private void answer(String name, MessageNano req, MessageNano resp) {
        ApiStore.User me = user(req);
        switch (name) {
            case "login": {
                VCProto.LoginRequest r = (VCProto.LoginRequest) req;
                VCProto.LoginResponse out = (VCProto.LoginResponse) resp;
                ApiStore.User user = login(r.channel, r.openId, r.token, r.jid, r.vcToken, androidId(req));
                if (user != null) {
                    out.userInfo = userInfo(user);
                    out.componentInfo = componentInfo();
                    out.languageInfo = languageInfo();
                    out.enableMatch = true;
                    out.enableLive = true;
                    out.enableClub = true;
                    out.about = true;
                }
                return;
            }
            case "usr_pwd_login": {
                VCProto.UserPwdLoginRequest r = (VCProto.UserPwdLoginRequest) req;
                VCProto.UserPwdLoginResponse out = (VCProto.UserPwdLoginResponse) resp;
                ApiStore.User user = store.byIdAndPassword(r.uid == null ? "" : r.uid, r.passwd == null ? "" : r.passwd);
                if (user != null) {
                    out.userInfo = userInfo(user);
                    out.componentInfo = componentInfo();
                    out.languageInfo = languageInfo();
                    out.enableMatch = true;
                    out.enableLive = true;
                    out.enableClub = true;
                    out.about = true;
                }
                return;
            }
            case "version_migrate": {
                VCProto.MigrateRequest r = (VCProto.MigrateRequest) req;
                VCProto.MigrateResponse out = (VCProto.MigrateResponse) resp;
                ApiStore.User user = store.byMigrateCode(r.migrateCode);
                if (user != null) {
                    out.userInfo = userInfo(user);
                    out.componentInfo = componentInfo();
                    out.languageInfo = languageInfo();
                    out.enableLive = true;
                    out.enableClub = true;
                    out.about = true;
                }
                return;
            }
            case "get_migrate_code": {
                VCProto.GetMigrateCodeResponse out = (VCProto.GetMigrateCodeResponse) resp;
                if (me != null) {
                    out.migrateCode = store.migrateCode(me);
                    out.channel = String.valueOf(me.channel);
                    out.doLogin = "1";
                }
                return;
            }
            case "signout":
                if (me != null) {
                    store.logout(me);
                }
                return;
            case "phone_binding": {
                VCProto.PhoneBindingRequest r = (VCProto.PhoneBindingRequest) req;
                // The app sends AccountKit's access token as openId and its account id as token; the
                // token must be one AccountKit (its stand-in, standin.signin) issued for that account.
                if (me == null || empty(r.phone)
                        || !standin.signin.SignInServices.check(standin.signin.SignInServices.ACCOUNT_KIT, r.token, r.openId)) {
                    setStatus(resp, 0);
                } else {
                    me.phone = r.phone;
                    // The app takes a binding as done only with the bound user's info (PhoneBindCallback).
                    ((VCProto.PhoneBindingResponse) resp).userInfo = userInfo(me);
                }
                return;
            }
            case "account_info": {
                VCProto.AccountServiceRequest r = (VCProto.AccountServiceRequest) req;
                VCProto.AccountServiceResponse out = (VCProto.AccountServiceResponse) resp;
                if (me == null) {
                    setStatus(resp, 0);
                    return;
                }
                String[] jids = r.targetJid == null || r.targetJid.length == 0 ? new String[]{me.jid} : r.targetJid;
                List<VCProto.AccountInfo> infos = new ArrayList<>();
                for (String jid : jids) {
                    VCProto.AccountInfo info = accountInfo(jid, me);
                    if (info != null) {
                        infos.add(info);
                    }
                }
                out.accountInfo = infos.toArray(new VCProto.AccountInfo[0]);
                return;
            }
            case "main_info": {
                VCProto.MainInfoResponse out = (VCProto.MainInfoResponse) resp;
                if (me == null) {
                    setStatus(resp, 0);
                    return;
                }
                out.accountInfo = accountInfo(me.jid, me);
                out.serverTime = System.currentTimeMillis();
                out.ttl = 3600;
                out.componentInfo = componentInfo();
                out.languageInfo = languageInfo();
                out.enableMatch = true;
                out.enableLive = true;
                // The rating plan (standin.rating.plan; 2: the app's timer opens its rating screen
                // standin.rating.delay seconds after the first visit to Home). Unset: none is sent.
                if (Integer.getInteger("standin.rating.plan", 0) != 0) {
                    out.ratingInfo = new VCProto.RatingInfo();
                    out.ratingInfo.plan = Integer.getInteger("standin.rating.plan", 0);
                    out.ratingInfo.delayTime = Long.getLong("standin.rating.delay", 10);
                }
                // The hunting offer's timing (standin.hunting.minTime: the seconds of use before Home asks
                // for a hunting anchor, in a 30-minute window, two minutes apart). Unset: none is sent.
                if (Long.getLong("standin.hunting.minTime") != null) {
                    out.huntingInfo = new VCProto.HuntingInfo();
                    out.huntingInfo.minTime = Long.getLong("standin.hunting.minTime");
                    out.huntingInfo.maxTime = 1800;
                    out.huntingInfo.interval = 120;
                }
                out.enableClub = true;
                out.enableCallback = true;
                out.enableVipChat = true;
                out.about = true;
                out.freeMsgs = me.freeMessages;
                out.thirdPartyPayment = true;
                // VIP through the other channels too (standin.vip.channels=true): the VIP screens then offer
                // payment-channels-sub's channels. Unset: Google Play only.
                out.tpSubscribeEnable = Boolean.getBoolean("standin.vip.channels");
                out.paymentHistoryUrl = server.baseUrl() + "/web/payment_history.html";
                out.iabSkus = iabSkus();
                out.clientIp = "127.0.0.1";
                // The gift catalogue the gift panels list (call screen, chat): one category, three gifts.
                VCProto.PropCategory gifts = new VCProto.PropCategory();
                gifts.categoryId = 1;
                gifts.categoryName = "Gifts";
                String[][] catalogue = ApiStore.GIFTS;
                gifts.vpbProps = new VCProto.VPBProp[catalogue.length];
                for (int i = 0; i < catalogue.length; i++) {
                    VCProto.VPBProp prop = new VCProto.VPBProp();
                    prop.id = catalogue[i][0];
                    prop.title = catalogue[i][1];
                    prop.gemsPrice = Integer.parseInt(catalogue[i][2]);
                    prop.isActive = true;
                    prop.priority = i;
                    prop.iconUrl = server.baseUrl() + "/files/gifts/" + prop.id + ".png";
                    prop.animateUrl = server.baseUrl() + "/files/gifts/" + prop.id + ".webp";
                    gifts.vpbProps[i] = prop;
                }
                out.propCategories = new VCProto.PropCategory[]{gifts};
                // Quick replies (copywriting_*): on, up to 10 kept, 5 adds a day.
                out.peldaRioConfig = new VCProto.PeldaRioConfig();
                out.peldaRioConfig.enable = true;
                out.peldaRioConfig.messageLimit = 10;
                out.peldaRioConfig.dailyRequestLimit = 5;
                // The call screen's effects (stickers, material type 0) and the chat's sticker panel
                // (material type 1): plain placeholders; a category with none is left out.
                List<VCProto.MaterialCategory> categories = new ArrayList<>();
                VCProto.MaterialCategory effects = materialCategory(1, "Effects", 0, store.callEffects, "effects");
                for (VCProto.Material material : effects.materials) {
                    material.downloadUrl = material.thumbUrl;
                }
                for (VCProto.MaterialCategory category : new VCProto.MaterialCategory[]{effects,
                        materialCategory(2, "Stickers", 1, store.chatStickers, "stickers")}) {
                    if (category.materials.length > 0) {
                        categories.add(category);
                    }
                }
                out.materialCategories = categories.toArray(new VCProto.MaterialCategory[0]);
                // The rating / complaint screen's tags after a call.
                out.complainInfo = new VCProto.ComplainInfo();
                out.complainInfo.shortTimeTags = complainTags(store.shortCallTags);
                out.complainInfo.longTimeGoodTags = complainTags(store.goodCallTags);
                out.complainInfo.longTimeBadTags = complainTags(store.badCallTags);
                return;
            }
            case "maintenance_status": {
                VCProto.MaintananceStatusResponse out = (VCProto.MaintananceStatusResponse) resp;
                out.maintananceStatus = Integer.getInteger("standin.maintenance", 0);
                if (out.maintananceStatus != 0) {
                    out.title = "Maintenance";
                    out.description = "The service is under maintenance.";
                }
                return;
            }
            case "update_version": {
                VCProto.UpdateRequest r = (VCProto.UpdateRequest) req;
                VCProto.UpdateResponse out = (VCProto.UpdateResponse) resp;
                int current = r.clientInfo == null ? 0 : r.clientInfo.versionCode;
                // The offer the server makes (standin.upgrade): a self-update (the APK served here),
                // a store upgrade (the store's link) or a migration to another app. A self-update is
                // offered only when standin.update.versionCode names a version above the client's;
                // the other two offer version 1000 unless it names another.
                String kind = System.getProperty("standin.upgrade", "self");
                int updateVersionCode = Integer.getInteger("standin.update.versionCode", "self".equals(kind) ? 0 : 1000);
                if (updateVersionCode <= current) {
                    return;
                }
                if ("migrate".equals(kind)) {
                    out.isMigrate = true;
                    out.migrateInfo = new VCProto.MigrateInfo();
                    out.migrateInfo.appName = "Video Chat Plus";
                    out.migrateInfo.pkgName = "com.live.videochat.plus";
                    out.migrateInfo.schemes = "videochatplus://migrate";
                    out.migrateInfo.description = "Our service moves to a new app. Install it and sign in with your code.";
                    out.migrateInfo.downloadURL = server.baseUrl() + "/files/update.apk";
                    return;
                }
                out.isSelfUpdate = !"store".equals(kind);
                out.selfUpdate = new VCProto.SelfUpdate();
                out.selfUpdate.versionCode = updateVersionCode;
                out.selfUpdate.versionName = "1.0." + updateVersionCode;
                out.selfUpdate.title = "New version";
                out.selfUpdate.description = "A new version is available.";
                if (out.isSelfUpdate) {
                    out.selfUpdate.downloadURL = server.baseUrl() + "/files/update.apk";
                    out.selfUpdate.downloadSize = (int) new java.io.File(
                            System.getProperty("standin.www", "stubs/servers/www"), "files/update.apk").length();
                } else {
                    out.selfUpdate.downloadURL = "market://details?id=" + (r.clientInfo == null ? "" : r.clientInfo.pkgName);
                }
                return;
            }
            case "get_vcard": {
                VCProto.VCardResponse out = (VCProto.VCardResponse) resp;
                if (me == null) {
                    setStatus(resp, 0);
                } else {
                    out.vCard = vcard(me);
                }
                return;
            }
            case "update_vcard": {
                VCProto.UpdateVCardRequest r = (VCProto.UpdateVCardRequest) req;
                if (me == null || r.vCard == null) {
                    setStatus(resp, 0);
                    return;
                }
                VCProto.VCard v = r.vCard;
                if (!empty(v.nickName)) me.nickName = v.nickName;
                if (!empty(v.avatarUrl)) me.avatarUrl = v.avatarUrl;
                if (!empty(v.countryCode)) me.countryCode = v.countryCode;
                if (!empty(v.dateOfBirth)) me.dateOfBirth = v.dateOfBirth;
                if (v.about != null) me.about = v.about;
                if (v.gender != 0) me.gender = v.gender;
                if (v.albums != null && v.albums.length > 0) {
                    me.albums.clear();
                    java.util.Collections.addAll(me.albums, v.albums);
                }
                return;
            }
            case "get_event_control": {
                VCProto.EventsControlResponse out = (VCProto.EventsControlResponse) resp;
                out.enable = true;
                return;
            }
            case "user_device_country": {
                VCProto.UserGiftDependencyRequest r = (VCProto.UserGiftDependencyRequest) req;
                VCProto.UserGiftDependencyResponse out = (VCProto.UserGiftDependencyResponse) resp;
                VCProto.DeviceInfo d = r.deviceInfo;
                out.deviceCountry = d == null ? "" : !empty(d.deviceCountry) ? d.deviceCountry : d.networkCountry;
                return;
            }
            case "anchor_list_hot": {
                VCProto.AnchorListHotRequest r = (VCProto.AnchorListHotRequest) req;
                VCProto.AnchorListHotResponse out = (VCProto.AnchorListHotResponse) resp;
                List<ApiStore.Anchor> list = store.anchorsFor(r.language);
                // pages of at most HOT_PAGE anchors (the server's page size), so a list pages
                int size = Math.min(r.pageSize > 0 ? r.pageSize : 20, HOT_PAGE);
                // A first page comes without a page key; later pages name the key this server gave.
                int page = empty(r.pageKey) ? 0 : Math.max(0, r.pageIndex);
                int from = Math.min(list.size(), page * size);
                int to = Math.min(list.size(), from + size);
                List<VCProto.AnchorInfo> infos = new ArrayList<>();
                for (ApiStore.Anchor a : list.subList(from, to)) {
                    infos.add(anchorInfo(a));
                }
                out.anchorInfo = infos.toArray(new VCProto.AnchorInfo[0]);
                out.pageKey = "hot:" + (r.language == null ? "" : r.language);
                out.nextPageIndex = to < list.size() ? page + 1 : -1;
                return;
            }
            case "anchor_list_new": {
                VCProto.AnchorListNewRequest r = (VCProto.AnchorListNewRequest) req;
                VCProto.AnchorListNewResponse out = (VCProto.AnchorListNewResponse) resp;
                if (!empty(r.pageKey) && r.pageIndex > 0) {
                    out.anchorGroup = new VCProto.AnchorYmdGroup[0];
                    return;
                }
                Map<String, List<VCProto.AnchorInfo>> byDay = new TreeMap<>(java.util.Comparator.reverseOrder());
                for (ApiStore.Anchor a : store.anchorsFor(r.language)) {
                    byDay.computeIfAbsent(a.joined, k -> new ArrayList<>()).add(anchorInfo(a));
                }
                List<VCProto.AnchorYmdGroup> groups = new ArrayList<>();
                for (Map.Entry<String, List<VCProto.AnchorInfo>> e : byDay.entrySet()) {
                    VCProto.AnchorYmdGroup g = new VCProto.AnchorYmdGroup();
                    g.ymd = e.getKey();
                    g.anchorInfo = e.getValue().toArray(new VCProto.AnchorInfo[0]);
                    groups.add(g);
                }
                out.anchorGroup = groups.toArray(new VCProto.AnchorYmdGroup[0]);
                return;
            }
            case "recommend_friend_list": {
                VCProto.RecommendFriendListResponse out = (VCProto.RecommendFriendListResponse) resp;
                List<VCProto.AnchorInfo> infos = new ArrayList<>();
                for (ApiStore.Anchor a : store.anchorsFor(null)) {
                    if (store.statusOf(a) == 1) {
                        infos.add(anchorInfo(a));
                    }
                }
                out.anchorInfo = infos.toArray(new VCProto.AnchorInfo[0]);
                return;
            }
            case "multi_online_status": {
                VCProto.GetMultiOnlineStatusRequest r = (VCProto.GetMultiOnlineStatusRequest) req;
                VCProto.GetMultiOnlineStatusResponse out = (VCProto.GetMultiOnlineStatusResponse) resp;
                List<VCProto.OnlineStatusInfo> infos = new ArrayList<>();
                for (String[] jids : new String[][]{r.anchorJids, r.userJids}) {
                    if (jids == null) continue;
                    for (String jid : jids) {
                        VCProto.OnlineStatusInfo info = new VCProto.OnlineStatusInfo();
                        info.jid = jid;
                        ApiStore.Anchor a = store.anchors.get(jid);
                        ApiStore.User u = store.usersByJid.get(jid);
                        if (a != null) {
                            info.onlineStatus = store.statusOf(a);
                            info.offlineTime = a.offlineTime;
                        } else if (u != null) {
                            info.onlineStatus = u.loggedIn ? 1 : 0;
                        } else {
                            continue;
                        }
                        infos.add(info);
                    }
                }
                out.onlineStatusInfo = infos.toArray(new VCProto.OnlineStatusInfo[0]);
                return;
            }
            case "anchor_live_info": {
                VCProto.AnchorLiveInfoRequest r = (VCProto.AnchorLiveInfoRequest) req;
                ApiStore.Anchor a = store.anchors.get(r.anchorJid);
                if (a != null) {
                    ((VCProto.AnchorLiveInfoResponse) resp).anchorInfo = anchorInfo(a);
                }
                return;
            }
            case "get_anchor_card_info": {
                VCProto.AnchorCardInfoRequest r = (VCProto.AnchorCardInfoRequest) req;
                VCProto.AnchorCardInfoResponse out = (VCProto.AnchorCardInfoResponse) resp;
                ApiStore.Anchor a = store.anchors.get(r.targetJid);
                if (a == null) {
                    setStatus(resp, 0);
                    return;
                }
                out.vCard = vcard(a);
                out.likeNumInfo = likeNum(a.jid);
                out.anchorCardInfoMedia = new VCProto.AnchorCardInfoMedia();
                out.anchorCardInfoMedia.mediaType = 1;
                out.anchorCardInfoMedia.url = a.avatarUrl;
                out.anchorCardInfoMedia.mediaSource = "avatar";
                return;
            }
            case "evaluate": {
                VCProto.EvaluateRequest r = (VCProto.EvaluateRequest) req;
                if (me != null && !empty(r.tagJid)) {
                    String key = me.jid + ">" + r.tagJid;
                    if (r.isLike) {
                        store.likes.put(key, Boolean.TRUE);
                    } else {
                        store.likes.remove(key);
                    }
                }
                return;
            }
            case "evaluate_like_num": {
                VCProto.EvaluateLikeNumRequest r = (VCProto.EvaluateLikeNumRequest) req;
                VCProto.EvaluateLikeNumResponse out = (VCProto.EvaluateLikeNumResponse) resp;
                List<VCProto.LikeNumInfo> infos = new ArrayList<>();
                if (r.targetJids != null) {
                    for (String jid : r.targetJids) {
                        infos.add(likeNum(jid));
                    }
                }
                out.likeNuminfo = infos.toArray(new VCProto.LikeNumInfo[0]);
                return;
            }
            case "rank": {
                VCProto.RankRequest r = (VCProto.RankRequest) req;
                VCProto.RankResponse out = (VCProto.RankResponse) resp;
                List<ApiStore.Anchor> anchors = store.anchorList();
                anchors.sort((a, b) -> Long.compare(b.charms, a.charms));
                List<VCProto.AnchorVCard> charms = new ArrayList<>();
                for (ApiStore.Anchor a : anchors) {
                    VCProto.AnchorVCard c = new VCProto.AnchorVCard();
                    c.jid = a.jid;
                    c.nickName = a.nickName;
                    c.avatarUrl = a.avatarUrl;
                    c.dailyCharms = (int) (a.charms / 7);
                    c.weeklyCharms = (int) a.charms;
                    charms.add(c);
                }
                List<VCProto.UserVCard> tycoons = new ArrayList<>();
                for (ApiStore.User u : new ArrayList<>(store.usersByJid.values())) {
                    VCProto.UserVCard c = new VCProto.UserVCard();
                    c.jid = u.jid;
                    c.nickName = u.nickName;
                    c.avatarUrl = u.avatarUrl;
                    c.countryCode = u.countryCode;
                    c.isVip = u.vip;
                    tycoons.add(c);
                }
                out.dailyCharms = charms.toArray(new VCProto.AnchorVCard[0]);
                out.weeklyCharms = out.dailyCharms;
                out.dailyTycoons = tycoons.toArray(new VCProto.UserVCard[0]);
                out.weeklyTycoons = out.dailyTycoons;
                out.topFans = out.dailyTycoons;
                out.latelyRechargedUsers = new VCProto.UserVCard[0];
                out.index = r.index;
                out.hasMore = false;
                return;
            }
            case "cloud_album_list": {
                VCProto.EvtaRenResponse out = (VCProto.EvtaRenResponse) resp;
                out.photoLimit = 9;
                out.photos = me == null ? new VCProto.EvtaRen[0] : album(me).toArray(new VCProto.EvtaRen[0]);
                return;
            }
            case "cloud_album_add": {
                VCProto.EvtaRenAddRequest r = (VCProto.EvtaRenAddRequest) req;
                if (me == null) {
                    setStatus(resp, 0);
                    return;
                }
                List<VCProto.EvtaRen> album = album(me);
                for (VCProto.EvtaRen[] items : new VCProto.EvtaRen[][]{r.photos, r.videos}) {
                    if (items == null) continue;
                    for (VCProto.EvtaRen item : items) {
                        VCProto.EvtaRen e = new VCProto.EvtaRen();
                        e.id = store.newToken().substring(0, 10);
                        e.url = item.url;
                        e.thumbUrl = empty(item.thumbUrl) ? item.url : item.thumbUrl;
                        e.status = 1;
                        album.add(e);
                    }
                }
                setField(resp, "photos", album.toArray(new VCProto.EvtaRen[0]));
                return;
            }
            case "cloud_album_delete": {
                VCProto.EvtaRenDeleteRequest r = (VCProto.EvtaRenDeleteRequest) req;
                VCProto.EvtaRenDeleteResponse out = (VCProto.EvtaRenDeleteResponse) resp;
                if (me == null) {
                    setStatus(resp, 0);
                    return;
                }
                List<VCProto.EvtaRen> album = album(me);
                if (r.ids != null) {
                    List<String> ids = java.util.Arrays.asList(r.ids);
                    album.removeIf(e -> ids.contains(e.id));
                }
                out.photos = album.toArray(new VCProto.EvtaRen[0]);
                return;
            }
            case "translate": {
                // A plain stand-in (see the top): the text comes back as sent.
                VCProto.TranslateRequest r = (VCProto.TranslateRequest) req;
                ((VCProto.TranslateResponse) resp).translatedText = r.sourceText;
                return;
            }
            case "multi_greet_info": {
                VCProto.MultiGreetResponse out = (VCProto.MultiGreetResponse) resp;
                List<String> jids = new ArrayList<>();
                for (ApiStore.Anchor a : store.anchorsFor(null)) {
                    if (store.statusOf(a) == 1) jids.add(a.jid);
                }
                out.jids = jids.toArray(new String[0]);
                return;
            }
            case "free_match_receive": {
                VCProto.GetMatchCountResponse out = (VCProto.GetMatchCountResponse) resp;
                if (me == null) {
                    setStatus(resp, 0);
                    return;
                }
                int left = freeMatches.computeIfAbsent(me.jid, k -> 3);
                out.receiveCount = 3;
                out.surplusCount = left;
                return;
            }
            case "livetoken": {
                VCProto.LiveTokenResponse out = (VCProto.LiveTokenResponse) resp;
                if (me != null) {
                    out.token = store.newToken();
                }
                return;
            }
            case "user_evaluate_anchor": {
                VCProto.LiveRatingRequest r = (VCProto.LiveRatingRequest) req;
                store.reports.add("rating " + (me == null ? "?" : me.jid) + " -> " + r.targetJid + " type " + r.ratingType);
                return;
            }
            case "complain": {
                VCProto.ComplainRequest r = (VCProto.ComplainRequest) req;
                store.reports.add("complain " + (me == null ? "?" : me.jid) + " -> " + r.targetJid + " " + r.tagId + " " + r.content);
                return;
            }
            case "live_able": {
                // May the user start a paid call now: signed in, and the balance pays a minute of
                // at least one anchor who is free.
                if (me == null) {
                    refuse(resp, "not signed in");
                }
                boolean able = false;
                for (ApiStore.Anchor a : store.anchorList()) {
                    if (store.statusOf(a) == 1 && me.coins >= a.videoChatPrice) able = true;
                }
                if (!able) {
                    refuse(resp, "no free anchor the balance pays a minute of");
                }
                return;
            }
            case "live_apply": {
                // The user opens a live room at a price per minute of their choice.
                VCProto.LiveApplyRequest r = (VCProto.LiveApplyRequest) req;
                if (me == null || r.liveCost < 0 || empty(r.liveRoomName)) {
                    refuse(resp, "no room: signed-in user, a name and a cost are needed");
                }
                ApiStore.LiveRoom room = new ApiStore.LiveRoom();
                room.ownerJid = me.jid;
                room.name = r.liveRoomName;
                room.cover = r.liveCover;
                room.costPerMinute = r.liveCost;
                synchronized (store) {
                    store.liveRooms.put(me.jid, room);
                }
                return;
            }
            case "live_deal": {
                // One minute of a call, paid from the user's balance at the anchor's price per
                // minute. The first minute of a liveId starts the call: the anchor must be there and
                // free (not offline, not busy). Later minutes of the same call go on while the
                // balance pays them.
                VCProto.LivePayRequest r = (VCProto.LivePayRequest) req;
                ApiStore.Anchor anchor = r.anchorJid == null ? null : store.anchors.get(r.anchorJid);
                if (me == null || anchor == null || empty(r.liveId)) {
                    refuse(resp, "no such call");
                }
                ApiStore.LiveCall call;
                synchronized (store) {
                    call = store.liveCalls.get(r.liveId);
                }
                if (call != null && (!call.userJid.equals(me.jid) || !call.anchorJid.equals(anchor.jid))) {
                    refuse(resp, "the call " + r.liveId + " is another one's");
                }
                if (call == null) {
                    int status = store.statusOf(anchor);
                    if (status != 1) {
                        refuse(resp, status == 2 ? "the anchor is busy" : "the anchor is offline");
                    }
                    call = new ApiStore.LiveCall();
                    call.liveId = r.liveId;
                    call.userJid = me.jid;
                    call.anchorJid = anchor.jid;
                    call.pricePerMinute = anchor.videoChatPrice;
                    call.started = System.currentTimeMillis();
                }
                if (!store.spend(me.jid, call.pricePerMinute)) {
                    refuse(resp, "not enough coins for a minute");
                }
                synchronized (store) {
                    call.minutes++;
                    store.liveCalls.put(call.liveId, call);
                }
                return;
            }
            case "unit_price":
                // UnitPriceResponse carries nothing the app reads: the price per minute reaches it
                // with the anchor's account (account_info, anchorAccount.videoChatPrice).
                if (me == null) {
                    refuse(resp, "not signed in");
                }
                return;
            case "unlock_private": {
                // A private message (picture, video) bought for its price; once bought it stays
                // unlocked without a second charge.
                VCProto.UnlockPrivateRequest r = (VCProto.UnlockPrivateRequest) req;
                if (me == null || empty(r.msgId) || r.price < 0) {
                    refuse(resp, "no such message");
                }
                String key = me.jid + ">" + r.msgId;
                synchronized (store) {
                    if (store.unlocked.containsKey(key)) {
                        return;
                    }
                }
                if (!store.spend(me.jid, r.price)) {
                    refuse(resp, "not enough coins");
                }
                synchronized (store) {
                    store.unlocked.put(key, r.price);
                }
                return;
            }
            case "reward": {
                // The limited-time offer of a user who has not paid yet: 24 hours from the first
                // time the app asks; countDown = seconds left. Paid users and ended offers get none.
                VCProto.RewardResponse out = (VCProto.RewardResponse) resp;
                if (me == null || paidOrders(me) > 0) {
                    setStatus(resp, 0);
                    return;
                }
                long start;
                synchronized (store) {
                    start = store.offerStarts.computeIfAbsent(me.jid, k -> System.currentTimeMillis());
                }
                long left = (start + 24L * 3600 * 1000 - System.currentTimeMillis()) / 1000;
                if (left <= 0) {
                    setStatus(resp, 0);
                    return;
                }
                out.countDown = (int) left;
                out.interval = 1;
                return;
            }
            case "payment_channels_v2": {
                // The channels of the in-call top-up (PaymentManager), by the handler type the app
                // keys them on: Google Play, the card page in a web view, CodaPay in the browser,
                // UPI through an app intent. Each sells the Google Play coin packages (same sku).
                VCProto.PaymentChannelsV2Response out = (VCProto.PaymentChannelsV2Response) resp;
                List<VCProto.PaymentChannel> list = new ArrayList<>();
                ApiStore.Channel google = store.channels.get("GOOGLE_PLAY");
                String[][] types = {{"GOOGLE_PLAY", "GOOGLEPAY"}, {"WEB", "WEBVIEW"}, {"CODA", "BROWSER"}, {"UPI", "INTENT"}};
                for (String[] type : types) {
                    ApiStore.Channel c = store.channels.get(type[0]);
                    if (c == null || google == null) continue;
                    VCProto.PaymentChannel pc = new VCProto.PaymentChannel();
                    pc.channelType = type[1];
                    pc.channelName = c.name;
                    pc.description = c.name;
                    pc.icon = server.baseUrl() + "/files/channels/" + c.type.toLowerCase() + ".png";
                    List<VCProto.PayInfo> pays = new ArrayList<>();
                    for (ApiStore.Product p : google.products) {
                        if (p.vip) continue;
                        VCProto.PayInfo pi = new VCProto.PayInfo();
                        pi.sku = p.sku;
                        pi.counts = p.coins;
                        pays.add(pi);
                    }
                    pc.payInfos = pays.toArray(new VCProto.PayInfo[0]);
                    list.add(pc);
                }
                out.channels = list.toArray(new VCProto.PaymentChannel[0]);
                return;
            }
            case "new_ayment_channels": {
                // The store's channels as the multi-payment screens read them: Google Play first,
                // the others (in store order) second and third, each with its own product list.
                VCProto.NewPaymentChannelsResponse out = (VCProto.NewPaymentChannelsResponse) resp;
                List<VCProto.PayChannel> others = new ArrayList<>();
                out.firstChannel = payChannel("GOOGLE");
                List<VCProto.PTMPyInfo> paytm = new ArrayList<>();
                List<VCProto.PayTMUPIInfo> upi = new ArrayList<>();
                List<VCProto.PhonePePayInfo> phonePe = new ArrayList<>();
                List<VCProto.CodaPInfo> coda = new ArrayList<>();
                List<VCProto.FTProduct> fortumo = new ArrayList<>();
                for (ApiStore.Channel c : store.channelList()) {
                    String type = appChannelType(c.type);
                    if (type == null) continue;
                    others.add(payChannel(type));
                    int placement = 0;
                    for (ApiStore.Product p : c.products) {
                        if (p.vip) continue;
                        switch (type) {
                            case "PAYTM": {
                                VCProto.PTMPyInfo i = new VCProto.PTMPyInfo();
                                i.sku = p.sku; i.counts = p.coins; i.price = p.price; i.title = p.coins + " coins";
                                i.description = c.name; i.placement = COINS_STORE;
                                paytm.add(i);
                                break;
                            }
                            case "PAYTM_UPI": {
                                VCProto.PayTMUPIInfo i = new VCProto.PayTMUPIInfo();
                                i.sku = p.sku; i.counts = p.coins; i.price = wholePrice(p.price); i.title = p.coins + " coins";
                                i.description = c.name; i.placement = COINS_STORE;
                                upi.add(i);
                                break;
                            }
                            case "PHONEPE": {
                                VCProto.PhonePePayInfo i = new VCProto.PhonePePayInfo();
                                i.sku = p.sku; i.counts = p.coins; i.price = wholePrice(p.price); i.title = p.coins + " coins";
                                i.description = c.name; i.placement = COINS_STORE;
                                phonePe.add(i);
                                break;
                            }
                            case "CODA": {
                                VCProto.CodaPInfo i = new VCProto.CodaPInfo();
                                i.currency = p.currency; i.price = p.price; i.iabSku = iabSku(p, placement++);
                                coda.add(i);
                                break;
                            }
                            case "FORTUMO": {
                                VCProto.FTProduct i = new VCProto.FTProduct();
                                i.currency = p.currency; i.price = p.price; i.iabSku = iabSku(p, placement++);
                                i.serviceId = "ft-" + p.sku;
                                fortumo.add(i);
                                break;
                            }
                            default:
                        }
                    }
                }
                out.secondChannels = others.toArray(new VCProto.PayChannel[0]);
                out.thirdChannels = others.toArray(new VCProto.PayChannel[0]);
                out.paytmPayInfo = paytm.toArray(new VCProto.PTMPyInfo[0]);
                out.payTMUPIInfo = upi.toArray(new VCProto.PayTMUPIInfo[0]);
                out.phonePePayInfo = phonePe.toArray(new VCProto.PhonePePayInfo[0]);
                out.codaPayInfos = coda.toArray(new VCProto.CodaPInfo[0]);
                VCProto.FTCountry india = new VCProto.FTCountry();
                india.countryCode = "IN";
                india.fTProducts = fortumo.toArray(new VCProto.FTProduct[0]);
                out.fTCountries = fortumo.isEmpty() ? new VCProto.FTCountry[0] : new VCProto.FTCountry[]{india};
                out.gpayInfos = new VCProto.GPInfo[0];
                out.ptmConfig = paytmApp();
                out.upiConfig = upiConfig();
                return;
            }
            case "payment-channels-sub": {
                // Channels that sell the VIP subscription besides Google Play.
                VCProto.SubChannelResponse out = (VCProto.SubChannelResponse) resp;
                List<VCProto.PayChannel> vip = new ArrayList<>();
                for (ApiStore.Channel c : store.channelList()) {
                    String type = appChannelType(c.type);
                    if (type == null) continue;
                    for (ApiStore.Product p : c.products) {
                        if (p.vip) {
                            vip.add(payChannel(type));
                            break;
                        }
                    }
                }
                out.vipChannels = vip.toArray(new VCProto.PayChannel[0]);
                out.ptmConfig = paytmApp();
                out.upiConfig = upiConfig();
                return;
            }
            case "create_order":
            case "gpay_create_order":
            case "fpay_web_create_order":
            case "codapay_create_orders":
            case "paytm_create_order":
            case "phonepe_create_order": {
                if (me == null) {
                    setStatus(resp, 0);
                    return;
                }
                String sku = stringField(req, "sku");
                if (empty(sku)) sku = stringField(req, "productId");
                if (store.product(sku) == null) {
                    setStatus(resp, 0);
                    return;
                }
                String channelType = stringField(req, "channelType");
                ApiStore.Order order = store.newOrder(me, sku, empty(channelType) ? name : channelType, stringField(req, "channelName"));
                String page = server.baseUrl() + "/web/pay.html?orderId=" + order.orderId + "&sku=" + sku;
                setField(resp, "orderId", order.orderId);
                setField(resp, "targetURL", page);
                setField(resp, "link", page);
                setField(resp, "callbackURL", server.baseUrl() + "/web/pay_done.html?orderId=" + order.orderId);
                setField(resp, "method", "GET");
                setField(resp, "txnAmount", store.product(sku).price);
                return;
            }
            case "confirm":
            case "paytm_confirm":
            case "phonepe_confirm": {
                // A failed or unpaid order is turned down: status 0, or HTTP 403 for PhonePe's answer,
                // which has no status.
                ApiStore.Order order = store.orders.get(stringField(req, "orderId"));
                if (me == null || order == null || !order.userJid.equals(me.jid)) {
                    setField(resp, "payStatus", "failed");
                    refuse(resp, "no such order");
                }
                setField(resp, "payStatus", order.payStatus);
                setField(resp, "accountInfo", accountInfo(me.jid, me));
                if (!"paid".equals(order.payStatus)) {
                    refuse(resp, "the order is " + order.payStatus);
                }
                return;
            }
            case "iab_verify": {
                // The Play purchase can't be checked with Google here: the verify always fails and
                // the account stays as it was.
                VCProto.IABVerifyResponse out = (VCProto.IABVerifyResponse) resp;
                setStatus(resp, 0);
                if (me != null) {
                    out.accountInfo = accountInfo(me.jid, me);
                }
                return;
            }
            case "payment_history_token": {
                VCProto.PaymentHistoryTokenResponse out = (VCProto.PaymentHistoryTokenResponse) resp;
                if (me == null) {
                    setStatus(resp, 0);
                } else {
                    out.token = store.historyToken(me);
                }
                return;
            }
            case "web_jump_info": {
                VCProto.WebJumpInfoResponse out = (VCProto.WebJumpInfoResponse) resp;
                out.info = new VCProto.WebJumpInfo();
                out.info.webUrl = server.baseUrl() + "/web/activity.html";
                out.info.imageUrl = server.baseUrl() + "/files/banner.png";
                out.info.messageTitle = "Events";
                out.info.messageText = "See what is on this week.";
                return;
            }
            case "anchor_speed_match": {
                // Quick match: the anchors online and free now, most charming first.
                VCProto.MatchResponse out = (VCProto.MatchResponse) resp;
                if (me == null) {
                    setStatus(resp, 0);
                    return;
                }
                List<VCProto.AnchorInfo> infos = new ArrayList<>();
                for (ApiStore.Anchor a : store.anchorsFor(null)) {
                    if (store.statusOf(a) == 1) infos.add(anchorInfo(a));
                }
                out.anchorInfo = infos.toArray(new VCProto.AnchorInfo[0]);
                return;
            }
            case "get_hunting_anchor": {
                VCProto.GetHuntingResponse out = (VCProto.GetHuntingResponse) resp;
                List<ApiStore.Anchor> online = new ArrayList<>();
                for (ApiStore.Anchor a : store.anchorsFor(null)) {
                    if (store.statusOf(a) == 1) online.add(a);
                }
                out.count = online.size();
                if (me == null || online.isEmpty()) {
                    setStatus(resp, 0);
                } else {
                    out.anchorInfo = anchorInfo(online.get(0));
                }
                return;
            }
            case "user_auto_greet": {
                VCProto.UserAutoGreetRequest r = (VCProto.UserAutoGreetRequest) req;
                VCProto.UserAutoGreetResponse out = (VCProto.UserAutoGreetResponse) resp;
                // Up to six anchors of the asked language, each with a greeting in that language.
                String text = "hi".equals(r.language) ? "Namaste! Aap kaise ho?" : "Hi! How are you?";
                List<VCProto.MsgToAnchor> rows = new ArrayList<>();
                for (ApiStore.Anchor a : store.anchorsFor(r.language)) {
                    if (rows.size() == 6) {
                        break;
                    }
                    VCProto.MsgToAnchor m = new VCProto.MsgToAnchor();
                    m.jid = a.jid;
                    m.vcard = vcard(a);
                    m.msgId = "greet-" + (rows.size() + 1);
                    m.msgContent = text;
                    m.charms = a.charms;
                    if (me != null) {
                        greetings.put(me.jid + " " + a.jid + " " + m.msgId, text);
                    }
                    rows.add(m);
                }
                out.msgToAnchor = rows.toArray(new VCProto.MsgToAnchor[0]);
                return;
            }
            case "veegoInfo": {
                // The price of a match call: the lowest video price among the anchors.
                int price = Integer.MAX_VALUE;
                for (ApiStore.Anchor a : store.anchorList()) price = Math.min(price, a.videoChatPrice);
                ((VCProto.VeegoInfoResponse) resp).matchFemalePrice = price == Integer.MAX_VALUE ? 0 : price;
                return;
            }
            case "check_work_info": {
                // Work info belongs to anchors; users have none.
                VCProto.CheckWorkInfoRequest r = (VCProto.CheckWorkInfoRequest) req;
                if (me == null || store.anchors.get(empty(r.targetJid) ? me.jid : r.targetJid) == null) {
                    setStatus(resp, 0);
                }
                return;
            }
            case "draw_activity": {
                // The lucky draw: a draw is won by recharging; without a paid order nothing remains.
                VCProto.DrawActivityResponse out = (VCProto.DrawActivityResponse) resp;
                List<String> skus = new ArrayList<>();
                for (ApiStore.Channel c : store.channelList()) {
                    for (ApiStore.Product p : c.products) if (!p.vip) skus.add(p.sku);
                }
                out.ableSku = skus.toArray(new String[0]);
                out.remaining = me == null ? 0 : paidOrders(me);
                out.gain = 0;
                return;
            }
            case "get_recharge_prizes": {
                VCProto.RechargePrizeResponse out = (VCProto.RechargePrizeResponse) resp;
                out.prizePoint = server.baseUrl() + "/files/pointer.png";
                out.prizeWheel = server.baseUrl() + "/files/wheel.png";
                out.rechargePrizes = new VCProto.RechargePrize[]{prize("50 coins", "50 coins on your next recharge"),
                        prize("VIP 3 days", "Three days of VIP"), prize("100 coins", "100 coins on your next recharge")};
                return;
            }
            case "get_draw_prize": {
                // Nothing to draw without a paid order.
                if (me == null || paidOrders(me) == 0) {
                    setStatus(resp, 0);
                    return;
                }
                VCProto.DrawPrizeResponse won = (VCProto.DrawPrizeResponse) resp;
                won.angleStay = 120;
                won.rechargePrize = prize("50 coins", "50 coins on your next recharge");
                won.rechargePrize.winDesTitle = "You won 50 coins";
                won.rechargePrize.winDesContent = "They come with your next recharge.";
                won.rechargePrize.inviteRecharge = 1;
                return;
            }
            case "ranking_activity": {
                // The running event (the stand-in's one): its page and result page under /web/
                // and its entries on the home and chat screens; no gift counts for it.
                VCProto.ActivityResponse out = (VCProto.ActivityResponse) resp;
                String web = server.baseUrl() + "/web/";
                out.id = "weekly-callers";
                out.dialogTitleUrl = server.baseUrl() + "/files/banner.png";
                out.mainEntryInfo = new VCProto.MainEntryInfo();
                out.mainEntryInfo.activityPageTitle = "Events";
                out.mainEntryInfo.activityPageUrl = web + "activity.html";
                out.mainEntryInfo.resultPageUrl = web + "activity.html#result";
                out.mainEntryInfo.entryIcon = server.baseUrl() + "/files/banner.png";
                out.mainEntryInfo.entryImage = server.baseUrl() + "/files/banner.png";
                out.chatEntryInfo = new VCProto.ChatEntryInfo();
                out.chatEntryInfo.entryIcon = server.baseUrl() + "/files/banner.png";
                out.chatEntryInfo.entryTip = "Events";
                out.anchorGiftId = new String[0];
                return;
            }
            case "vpb_deal": {
                // A coin deal: the counts are taken from the balance, or nothing when it is short.
                VCProto.VPBDealRequest r = (VCProto.VPBDealRequest) req;
                VCProto.VPBDealResponse out = (VCProto.VPBDealResponse) resp;
                if (me == null || !store.spend(me.jid, r.dealCounts)) {
                    setStatus(resp, 0);
                }
                if (me != null) {
                    out.accountInfo = accountInfo(me.jid, me);
                }
                return;
            }
            case "reward_sms_user": {
                // A greeting the user sent from the greet screen (msgType 1, the msgId user_auto_greet
                // gave) is delivered by the server to the anchor, as from the user, once.
                VCProto.RewardSMSUserRequest r = (VCProto.RewardSMSUserRequest) req;
                String greeting = me == null || r.msgType != 1 ? null : greetings.remove(me.jid + " " + r.anchorJid + " " + r.msgId);
                ApiStore.ChatRelay relay = store.chatRelay;
                if (greeting != null && relay != null) {
                    relay.sendChat(me.jid, r.anchorJid, greeting);
                }
                return;
            }
            case "copywriting_review": {
                // An ice-break text the user writes; it waits for review (status 1 in the app's
                // terms: -1/0 rejected, 1 under review, 2 approved).
                VCProto.AddPeldaRioInfoRequest r = (VCProto.AddPeldaRioInfoRequest) req;
                if (me == null || empty(r.text)) {
                    setStatus(resp, 0);
                    return;
                }
                VCProto.PeldaRioInfo info = new VCProto.PeldaRioInfo();
                info.id = store.newToken().substring(0, 10);
                info.text = r.text;
                info.status = 1;
                iceBreaks.computeIfAbsent(me.jid, k -> new ArrayList<>()).add(info);
                ((VCProto.AddPeldaRioInfoResponse) resp).peldaRioInfo = info;
                return;
            }
            case "copywriting_query": {
                List<VCProto.PeldaRioInfo> list = me == null ? new ArrayList<>()
                        : iceBreaks.computeIfAbsent(me.jid, k -> new ArrayList<>());
                // The server's review has run by the next fetch: approved (2) or rejected (-1).
                for (VCProto.PeldaRioInfo info : list) {
                    if (info.status == 1) {
                        info.status = passesReview(info.text) ? 2 : -1;
                    }
                }
                ((VCProto.QueryPeldaRioInfoResponse) resp).peldaRioInfo = list.toArray(new VCProto.PeldaRioInfo[0]);
                return;
            }
            case "copywriting_delete": {
                VCProto.DeletePeldaRioInfoRequest r = (VCProto.DeletePeldaRioInfoRequest) req;
                List<VCProto.PeldaRioInfo> list = me == null ? null : iceBreaks.get(me.jid);
                if (list == null || !list.removeIf(i -> i.id.equals(r.id))) {
                    setStatus(resp, 0);
                }
                return;
            }
            default:
                // Not modelled: an empty success of the call's response type.
        }
    }

    // ---- building blocks ----

    private ApiStore.User login(int channel, String openId, String token, String jid, String vcToken, String androidId) {
        // Facebook and Google: the token must be one that service issued for this user id (the
        // real server asks the service; here its stand-in, standin.signin.SignInServices); the
        // service's account is the one signed in, whatever session (a visitor's) came along.
        String service = channel == ApiStore.CHANNEL_FACEBOOK ? standin.signin.SignInServices.FACEBOOK
                : channel == ApiStore.CHANNEL_GOOGLE ? standin.signin.SignInServices.GOOGLE : null;
        if (service != null) {
            return standin.signin.SignInServices.check(service, openId, token)
                    ? store.loginByChannel(channel, openId, null) : null;
        }
        // A saved session (jid and token) signs in again as the same user.
        if (!empty(jid) && !empty(vcToken)) {
            ApiStore.User user = store.usersByJid.get(jid);
            if (user != null && vcToken.equals(user.vcToken)) {
                return store.startSession(user);
            }
        }
        if (channel == ApiStore.CHANNEL_VISITOR || channel == 0) {
            String device = !empty(openId) ? openId : androidId;
            if (empty(device)) {
                return null;
            }
            return store.loginByChannel(ApiStore.CHANNEL_VISITOR, device, null);
        }
        // Facebook, Google, phone: the sign-in SDK's user id (or, without one, its token) names
        // the account.
        String identity = !empty(openId) ? openId : token;
        if (empty(identity)) {
            return null;
        }
        return store.loginByChannel(channel, identity, null);
    }

    private static VCProto.UserInfo userInfo(ApiStore.User user) {
        VCProto.UserInfo info = new VCProto.UserInfo();
        info.id = user.id;
        info.jid = user.jid;
        info.phone = user.phone;
        info.role = user.role;
        info.vcToken = user.vcToken;
        return info;
    }

    /** The account of a jid: in full (password, token) for the caller's own, the public part for others. */
    private VCProto.AccountInfo accountInfo(String jid, ApiStore.User me) {
        ApiStore.User user = store.usersByJid.get(jid);
        ApiStore.Anchor anchor = store.anchors.get(jid);
        VCProto.AccountInfo info = new VCProto.AccountInfo();
        info.jid = jid;
        if (user != null) {
            info.id = user.id;
            info.userAccount = new VCProto.UserAccount();
            info.userAccount.gemsBalance = user.coins;
            info.userAccount.isVip = user.vip;
            info.userAccount.freeMsgsBalance = user.freeMessages;
            info.userAccount.paid = user.coins > 0 || user.vip;
            if (user == me) {
                info.passwd = user.password;
                info.vcToken = user.vcToken;
                info.phone = user.phone;
            }
            return info;
        }
        if (anchor != null) {
            info.id = jid.substring(0, jid.indexOf('@'));
            info.anchorAccount = new VCProto.AnchorAccount();
            info.anchorAccount.videoChatPrice = anchor.videoChatPrice;
            info.anchorAccount.privateChatPrice = anchor.privateChatPrice;
            info.anchorAccount.msgChatPrice = 1;
            info.anchorAccount.grade = anchor.grade;
            info.anchorAccount.charms = anchor.charms;
            return info;
        }
        return null;
    }

    private VCProto.AnchorInfo anchorInfo(ApiStore.Anchor a) {
        VCProto.AnchorInfo info = new VCProto.AnchorInfo();
        info.jid = a.jid;
        info.status = store.statusOf(a);
        info.grade = a.grade;
        info.videoChatPrice = a.videoChatPrice;
        info.privateChatPrice = a.privateChatPrice;
        info.vcard = vcard(a);
        return info;
    }

    private static VCProto.VCard vcard(ApiStore.Anchor a) {
        VCProto.VCard v = new VCProto.VCard();
        v.nickName = a.nickName;
        v.avatarUrl = a.avatarUrl;
        v.countryCode = a.countryCode;
        v.dateOfBirth = a.dateOfBirth;
        v.about = a.about;
        v.welcome = "Hello! Call me.";
        v.gender = 2;
        v.albums = new String[]{a.avatarUrl};
        return v;
    }

    private static VCProto.VCard vcard(ApiStore.User u) {
        VCProto.VCard v = new VCProto.VCard();
        v.nickName = u.nickName;
        v.avatarUrl = u.avatarUrl;
        v.countryCode = u.countryCode;
        v.dateOfBirth = u.dateOfBirth;
        v.about = u.about;
        v.gender = u.gender;
        v.albums = u.albums.toArray(new String[0]);
        return v;
    }

    private VCProto.LikeNumInfo likeNum(String jid) {
        VCProto.LikeNumInfo info = new VCProto.LikeNumInfo();
        info.jid = jid;
        long n = 0;
        for (String key : store.likes.keySet()) {
            if (key.endsWith(">" + jid)) n++;
        }
        ApiStore.Anchor a = store.anchors.get(jid);
        info.likeNum = n + (a == null ? 0 : a.charms / 10);
        return info;
    }

    private VCProto.RechargePrize prize(String name, String description) {
        VCProto.RechargePrize p = new VCProto.RechargePrize();
        p.name = name;
        p.description = description;
        p.url = server.baseUrl() + "/files/banner.png";
        return p;
    }

    private int paidOrders(ApiStore.User me) {
        int n = 0;
        for (ApiStore.Order o : new ArrayList<>(store.orders.values())) {
            if (o.userJid.equals(me.jid) && "paid".equals(o.payStatus)) n++;
        }
        return n;
    }

    private List<VCProto.EvtaRen> album(ApiStore.User me) {
        return albums.computeIfAbsent(me.jid, k -> new ArrayList<>());
    }

    /**
     * The XMPP services the app addresses, named as co.weldania.xmpp.XMPPManager names them (the
     * components of standin.xmpp.XmppServer): subdomains of the XMPP domain, help desks as users.
     */
    private VCProto.ComponentInfo componentInfo() {
        String d = store.domain();
        VCProto.ComponentInfo c = new VCProto.ComponentInfo();
        c.anchorlistDomain = "anchorlist." + d;
        c.anchorvideoDomain = "anchorvideo." + d;
        c.centerPubsubDomain = "pubsub." + d;
        c.followDomain = "follow." + d;
        c.giftDomain = "gift." + d;
        c.helpDomain = "help@" + d;
        c.helpNode = "help";
        c.hubDomain = "video." + d;
        c.matchDomain = "match." + d;
        c.payHelpDomain = "payhelp@" + d;
        c.pushDomain = "push." + d;
        c.reportDomain = "report." + d;
        c.trumpetNode = "trumpet";
        c.uploadDomain = "upload." + d;
        c.uploadEjabberdFileDomain = "upload." + d;
        c.userListDomain = "userlist." + d;
        return c;
    }

    /** Home tabs per app language: "hot" first, then one tab per anchor language. */
    private VCProto.LanguageInfo[] languageInfo() {
        List<VCProto.TabInfo> tabs = new ArrayList<>();
        VCProto.TabInfo hot = new VCProto.TabInfo();
        hot.key = "hot";
        hot.title = "Hot";
        tabs.add(hot);
        for (String language : store.languages()) {
            VCProto.TabInfo tab = new VCProto.TabInfo();
            tab.key = language.toLowerCase();
            tab.title = language;
            tabs.add(tab);
        }
        VCProto.LanguageInfo en = new VCProto.LanguageInfo();
        en.language = "en";
        en.tabInfo = tabs.toArray(new VCProto.TabInfo[0]);
        return new VCProto.LanguageInfo[]{en};
    }

    private VCProto.IabSku[] iabSkus() {
        List<VCProto.IabSku> list = new ArrayList<>();
        ApiStore.Channel google = store.channels.get("GOOGLE_PLAY");
        if (google != null) {
            int priority = 0;
            for (ApiStore.Product p : google.products) {
                VCProto.IabSku s = new VCProto.IabSku();
                s.sku = p.sku;
                s.counts = p.coins;
                s.price = p.price;
                s.currency = p.currency;
                s.type = p.vip ? "subs" : "inapp";
                s.days = p.vipDays;
                s.isActive = true;
                s.priority = priority++;
                // The app groups skus by placement: 1 coin store, 2 VIP subscription (PaymentScene).
                s.placement = p.vip ? 2 : 1;
                s.title = p.vip ? "VIP" : p.coins + " coins";
                list.add(s);
            }
            // The limited-time offer (placement 3, first recharge): the first coin product at half price.
            for (ApiStore.Product p : google.products) {
                if (p.vip) continue;
                VCProto.IabSku s = iabSku(p, 0);
                s.placement = 3;
                s.discount = 0.5f;
                list.add(s);
                break;
            }
        }
        return list.toArray(new VCProto.IabSku[0]);
    }

    /** The app's name of a store channel in the multi-payment lists (null: not one of them). */
    private static String appChannelType(String storeType) {
        switch (storeType) {
            case "PAYTM":
            case "PHONEPE":
            case "CODA":
            case "FORTUMO":
                return storeType;
            case "UPI":
                return "PAYTM_UPI";
            default:
                return null;
        }
    }

    private static VCProto.PayChannel payChannel(String type) {
        VCProto.PayChannel c = new VCProto.PayChannel();
        c.channelType = type;
        return c;
    }

    private static int wholePrice(String price) {
        try {
            return (int) Math.round(Double.parseDouble(price));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static VCProto.IabSku iabSku(ApiStore.Product p, int priority) {
        VCProto.IabSku s = new VCProto.IabSku();
        s.sku = p.sku;
        s.counts = p.coins;
        s.price = p.price;
        s.currency = p.currency;
        s.type = p.vip ? "subs" : "inapp";
        s.days = p.vipDays;
        s.isActive = true;
        s.priority = priority;
        s.placement = p.vip ? 2 : 1;
        s.title = p.vip ? "VIP" : p.coins + " coins";
        return s;
    }

    private static VCProto.AppInfo paytmApp() {
        VCProto.AppInfo app = new VCProto.AppInfo();
        app.packageName = "net.one97.paytm";
        app.componentName = new String[0];
        return app;
    }

    private VCProto.UPIConfig upiConfig() {
        VCProto.UPIConfig c = new VCProto.UPIConfig();
        c.upiURI = "upi://pay";
        c.upiPackageNames = new String[]{"com.phonepe.app", "net.one97.paytm", "com.google.android.apps.nbu.paisa.user"};
        c.upiAppIcons = new String[]{server.baseUrl() + "/files/channels/phonepe.png", server.baseUrl() + "/files/channels/paytm.png",
                server.baseUrl() + "/files/channels/upi.png"};
        return c;
    }

    private static String stringField(Object message, String name) {
        try {
            Object value = message.getClass().getField(name).get(message);
            return value instanceof String ? (String) value : null;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }

    /** Sets a field the response type has; a field it lacks is left out. */
    private static void setField(Object message, String name, Object value) {
        try {
            Field field = message.getClass().getField(name);
            if (field.getType().isInstance(value)) {
                field.set(message, value);
            }
        } catch (NoSuchFieldException | IllegalAccessException ignore) {
        }
    }

    /** A main_info material category: the named placeholder images under /files/FOLDER/, in order. */
    private VCProto.MaterialCategory materialCategory(int id, String name, int type, List<String> names, String folder) {
        VCProto.MaterialCategory category = new VCProto.MaterialCategory();
        category.categoryId = id;
        category.categoryName = name;
        category.categoryType = type;
        String[] materialNames = names.toArray(new String[0]);
        category.materials = new VCProto.Material[materialNames.length];
        for (int i = 0; i < materialNames.length; i++) {
            VCProto.Material material = new VCProto.Material();
            material.id = material.name = materialNames[i];
            material.priority = i;
            material.thumbUrl = server.baseUrl() + "/files/" + folder + "/" + materialNames[i] + ".png";
            category.materials[i] = material;
        }
        return category;
    }

    private static VCProto.ComplainTag[] complainTags(Map<String, String> tags) {
        List<VCProto.ComplainTag> out = new ArrayList<>();
        tags.forEach((id, text) -> {
            VCProto.ComplainTag tag = new VCProto.ComplainTag();
            tag.id = id;
            tag.tag = text;
            out.add(tag);
        });
        return out.toArray(new VCProto.ComplainTag[0]);
    }
}
