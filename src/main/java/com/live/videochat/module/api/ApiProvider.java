/*
 * Wraps named server API calls in static methods of two styles. Observable methods give
 * ApiClient.requestApi an API name and a function that takes the resolved URL, builds the protobuf
 * body with the shared requestBuilder and calls the matching ApiRepository.getApi() method.
 * Callback methods go through request, which resolves the URL the same way, picks the call by name
 * in requestByName and turns the answer's status field into onSuccess or onFail. A synchronized
 * per-class cache of status fields serves all callback requests. The last group of helpers lists
 * the installed payment apps named in the session's main info.
 */
package com.live.videochat.module.api;

import app.analytics.events.AnalyticsLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import android.text.TextUtils;

import app.login.flow.PromptInfo;

import com.trello.rxlifecycle2.LifecycleTransformer;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.model.UnlockMessageModel;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiProvider {
    /**
     * The simple class name, so the value is "ApiProvider"; the success and error handlers in
     * request copy it into a local.
     */
    public static final String TAG = ApiProvider.class.getSimpleName();
    /**
     * Every request path in this class asks this builder for the protobuf body, passing the API
     * name and the params. The field is public, static and not final, and the URL functions read
     * it only when they run. Assigning another builder therefore changes the body of every later
     * request, including requests whose Observable is already built but whose URL function has not
     * yet run.
     */
    public static DefaultRequestBuilder requestBuilder = DefaultRequestBuilder.create();

    /** Each answer type's public "status" field (null: the type has none), looked up once per type. */
    private static final Map<Class<?>, Field> statusFields = new HashMap<>();

    /**
     * Returns the public status field of a type, or null when it has none, and uses reflection
     * only on the first call for each type. It is synchronized because the cache is a plain
     * HashMap, so concurrent callers cannot interleave their checks and puts on it.
     */
    private static synchronized Field statusField(Class<?> type) {
        // Uses containsKey instead of testing get for null, because null is itself a cached answer
        // meaning "no status field". A null test would repeat the reflection for those types on
        // every response.
        if (!statusFields.containsKey(type)) {
            Field field = null;
            try {
                // getField sees only public fields, inherited ones included. A status field that
                // is not public is treated as absent, so answers of that type always count as a
                // success.
                field = type.getField("status");
            } catch (NoSuchFieldException noStatusField) {
            }
            statusFields.put(type, field);
        }
        return statusFields.get(type);
    }

    /**
     * Adds a name=value pair to the query of a URL. Example: "api/login" with uuid and 42 gives
     * "api/login?uuid=42", and "api/login?x=1" gives "api/login?x=1&uuid=42", because a '?'
     * already in the URL switches the separator to '&'.
     */
    public static String addUrlParams(String apiUrl, String name, String value) {
        // TextUtils.isEmpty covers both null and "", so a null URL is returned as null instead of
        // being concatenated into the text "null?name=value".
        if (TextUtils.isEmpty(apiUrl)) {
            return apiUrl;
        }
        char startChar;
        if (apiUrl.contains("?")) {
            startChar = '&';
        } else {
            startChar = '?';
        }
        // The name and value are appended exactly as given, with no encoding, so callers must pass
        // text that is already safe inside a query string.
        return apiUrl + startChar + name + "=" + value;
    }

    /**
     * Passes both arguments unchanged to ApiRepository.getExtraApi() instead of getApi(), and
     * builds no protobuf body, so requestBuilder plays no part in downloads.
     */
    public static Observable<ResponseBody> downloadFile(String fileUrl, String filePath) {
        return ApiRepository.getExtraApi().downloadFile(fileUrl, filePath);
    }

    /**
     * Callback form without tracking. It is the five-argument request with track set to false, so
     * the URL gets no uuid parameter and no analytics events are logged.
     */
    public static <T> Disposable request(LifecycleTransformer tag, final String apiName,
            final RequestParams requestParams,
            final ApiCallback<T> callback) {
        return request(tag, apiName, requestParams, callback, false);
    }

    /**
     * Runs one named call and reports its result to callback. The URL function builds the body
     * from requestParams and picks the call in requestByName, so apiName must be one of that
     * switch's cases. The Observable is subscribed through subscribeWithFallback with tag, and the
     * returned Disposable is the caller's handle for cancelling. callback may be null, in which
     * case the request still runs and is still tracked.
     */
    public static <T> Disposable request(LifecycleTransformer tag, final String apiName,
            final RequestParams requestParams,
            final ApiCallback<T> callback,
            final boolean track) {
        // One id per call. The uuid URL parameter and both analytics events carry it, so a server
        // request can be matched with its start and end events.
        final String requestId = UUID.randomUUID().toString();
        // Taken before the URL is resolved or anything is sent. Both the success handler and the
        // error handler pass it to logRequestApiEnd.
        final long timeStamp = System.currentTimeMillis();
        // The start event is logged synchronously, when request is called, and not when the call
        // is actually sent.
        if (track) {
            AnalyticsLogger.logRequestApiStart(apiName, requestId);
        }
        // requestApi receives the API name and this function; the function turns the resolved URL
        // into the actual call for that name.
        Observable<T> observable = ApiClient.requestApi(apiName, new Function<String, Observable<T>>() {
            @Override
            public Observable<T> apply(String apiUrl) throws Exception {
                // With tracking on, the server sees the same id as analytics. Example: a resolved
                // URL without a query becomes url?uuid=<requestId>.
                String requestUrl = apiUrl;
                if (track) {
                    requestUrl = addUrlParams(apiUrl, "uuid", requestId);
                }
                // Built inside the function rather than up front, so requestParams and
                // requestBuilder are read when the function runs, not when request is called.
                MessageNano request = requestBuilder.buildRequest(apiName, requestParams);
                // requestByName returns Object, so this is an unchecked cast. The caller's T must
                // be the response type of the call chosen for apiName. A name outside
                // requestByName's switch makes this return null.
                return (Observable<T>) requestByName(apiName, requestUrl, request);
            }
        });
        // In the success handler the end event is logged before the callback is checked, so
        // tracked calls are logged even when no callback was given.
        return ImageBindingAdapter.subscribeWithFallback(observable, tag, new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                String logTag = ApiProvider.TAG;
                if (t != null) {
                    t.toString();
                }
                if (track) {
                    AnalyticsLogger.logRequestApiEnd(apiName, requestId, timeStamp, true);
                }
                // With no callback there is nothing more to do; a tracked end event has already
                // been logged at this point.
                if (callback == null) {
                    return;
                }
                // Worked cases: an answer whose status is 0 gives onFail("status: 0"), while an
                // answer type without a status field goes to onSuccess. A null answer gives
                // onFail("empty response") and involves no reflection at all.
                if (t != null) {
                    // responses carry a public "status" field; 1 means success, a missing field counts as success
                    int status = 1;
                    try {
                        // The field is looked up on the runtime class of the answer and cached by
                        // statusField. If it cannot be read as an int, the exception is printed
                        // and status stays 1, so the answer is reported as a success.
                        Field statusField = statusField(t.getClass());
                        if (statusField != null) {
                            status = statusField.getInt(t);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (status == 1) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFail("status: " + status);
                    }
                } else {
                    callback.onFail("empty response");
                }
            }
        }, new Consumer<Throwable>() {
            // The error handler covers failures of URL resolution, of the body build and of the
            // call itself. A tracked call logs its end event with success false before the
            // callback is told.
            @Override
            public void accept(Throwable throwable) throws Exception {
                String logTag = ApiProvider.TAG;
                throwable.getMessage();
                if (track) {
                    AnalyticsLogger.logRequestApiEnd(apiName, requestId, timeStamp, false);
                }
                // getMessage() may return null for some throwables, so onFail can receive null
                // here.
                if (callback != null) {
                    callback.onFail(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Maps an API name to its ApiRepository.getApi() call, passing the URL and the body through
     * unchanged. Only these names work with request; any other name returns null. Some names map
     * to differently named methods, for example cloud_album_list to requestEvtaRen and
     * user_evaluate_anchor to requestLiveRating.
     */
    public static Object requestByName(String apiName, String apiUrl,
            MessageNano requestParams) {
        VSApi api = ApiRepository.getApi();
        // A String switch compares with equals, so names are case-sensitive, and a null apiName
        // throws NullPointerException here.
        switch (apiName) {
            case "live_recommend":
                return api.requestLiveRecommend(apiUrl, requestParams);
            case "get_anchor_card_info":
                return api.requestCardInfo(apiUrl, requestParams);
            case "multi_greet_info":
                return api.requestMultiGreet(apiUrl, requestParams);
            case "anchor_live_info":
                return api.requestAnchorLiveInfo(apiUrl, requestParams);
            case "mult_anchor_live_info":
                return api.requestMultiLiveInfo(apiUrl, requestParams);
            case "account_info":
                return api.requestAccountService(apiUrl, requestParams);
            case "login":
                return api.requestLogin(apiUrl, requestParams);
            case "signout":
                return api.requestLogout(apiUrl, requestParams);
            case "main_info":
                return api.requestMainInfo(apiUrl, requestParams);
            case "free_match_receive":
                return api.requestFreeMatchCount(apiUrl, requestParams);
            case "rank":
                return api.requestRank(apiUrl, requestParams);
            case "livetoken":
                return api.requestLiveToken(apiUrl, requestParams);
            case "new_user_reward":
                return api.requestNewUserReward(apiUrl, requestParams);
            case "check_work_info":
                return api.requestWorkInfo(apiUrl, requestParams);
            case "confirm_work":
                return api.requestConfirmWork(apiUrl, requestParams);
            case "complain":
                return api.requestComplain(apiUrl, requestParams);
            case "user_evaluate_anchor":
                return api.requestLiveRating(apiUrl, requestParams);
            case "unlock_private":
                return api.requestUnlockMessage(apiUrl, requestParams);
            case "evaluate_like_num":
                return api.requestLikeNumber(apiUrl, requestParams);
            case "version_migrate":
                return api.requestMigrate(apiUrl, requestParams);
            case "record_profile_update":
                return api.requestRecordProfileUpdate(apiUrl, requestParams);
            case "usr_pwd_login":
                return api.requestUserPwdLogin(apiUrl, requestParams);
            case "get_vcard":
                return api.requestVCard(apiUrl, requestParams);
            case "update_vcard":
                return api.requestUpdateVCard(apiUrl, requestParams);
            case "multi_online_status":
                return api.requestMultiOnlineStatus(apiUrl, requestParams);
            case "cloud_album_list":
                return api.requestEvtaRen(apiUrl, requestParams);
            case "cloud_album_add":
                return api.requestEvtaRenAdd(apiUrl, requestParams);
            case "cloud_album_delete":
                return api.requestEvtaRenDelete(apiUrl, requestParams);
            case "get_sitwait_const":
                return api.requestSitwaitConst(apiUrl, requestParams);
            case "video_upload_service":
                return api.requestUploadVideo(apiUrl, requestParams);
            // Names such as maintenance_status, translate or payment_channels have no case here,
            // so they are reachable only through their Observable methods and not through request.
            default:
                return null;
        }
    }

    /**
     * Observable style: returns the call without subscribing it, so the caller does its own
     * subscribing, error handling and status check. This method passes an empty RequestParams,
     * where several others pass null.
     */
    public static Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus() {
        RequestParams request = new RequestParams();
        return ApiClient.requestApi("maintenance_status",
                url -> ApiRepository.getApi().requestMaintenanceStatus(url,
                        requestBuilder.buildRequest("maintenance_status", request)));
    }

    @Deprecated
    public static Observable<String> requestSockIOUrl() {
        // Observable::just turns the resolved URL itself into the emitted value, so no server call
        // is made; the stream yields the socketio URL.
        return ApiClient.requestApi("socketio", Observable::just);
    }

    /**
     * Main info with null params. The overload below sends the same name through request, which
     * adds the status check and the callback.
     */
    public static Observable<VCProto.MainInfoResponse> requestMainInfo() {
        return ApiClient.requestApi("main_info",
                url -> ApiRepository.getApi().requestMainInfo(url,
                        requestBuilder.buildRequest("main_info", null)));
    }

    /**
     * The Disposable from request is dropped, so the caller cannot dispose this call directly. The
     * other void callback methods behave the same way.
     */
    public static void requestMainInfo(LifecycleTransformer requestTag, ApiCallback<VCProto.MainInfoResponse> callback) {
        request(requestTag, "main_info", null, callback);
    }

    /**
     * Returns the Disposable from request, so the caller can cancel the call.
     */
    public static Disposable requestFreeMatchCount(LifecycleTransformer requestTag,
            ApiCallback<VCProto.GetMatchCountResponse> callback) {
        return request(requestTag, "free_match_receive", null, callback);
    }

    public static Observable<VCProto.RecommendFriendListResponse> requestRecommendFriendList() {
        return ApiClient.requestApi("recommend_friend_list",
                url -> ApiRepository.getApi().requestRecommendFriendList(url,
                        requestBuilder.buildRequest("recommend_friend_list", null)));
    }

    public static Observable<VCProto.AccountServiceResponse> requestAccountService(RequestParams requestParams) {
        return ApiClient.requestApi("account_info",
                url -> ApiRepository.getApi().requestAccountService(url,
                        requestBuilder.buildRequest("account_info", requestParams)));
    }

    /**
     * Builds the same body as the Observable overload above, but sends it through request and
     * drops the Disposable.
     */
    public static void requestAccountService(LifecycleTransformer requestTag, RequestParams requestParams,
            ApiCallback<VCProto.AccountServiceResponse> callback) {
        request(requestTag, "account_info", requestParams, callback);
    }

    /**
     * The untracked login: the caller supplies complete params and subscribes itself.
     */
    public static Observable<VCProto.LoginResponse> requestLogin(RequestParams requestParams) {
        return ApiClient.requestApi("login",
                url -> ApiRepository.getApi().requestLogin(url,
                        requestBuilder.buildRequest("login", requestParams)));
    }

    /**
     * Copies five PromptInfo fields into the login params and sends them with tracking on, so the
     * URL gets a uuid parameter and analytics start and end events are logged. A null PromptInfo
     * throws NullPointerException before any request or event starts.
     */
    public static void requestLogin(LifecycleTransformer requestTag, PromptInfo PromptInfo,
            ApiCallback<VCProto.LoginResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("openId", PromptInfo.title);
        params.put("loginToken", PromptInfo.message);
        params.put("loginChannel", PromptInfo.style);
        params.put("jid", PromptInfo.positiveText);
        params.put("vcToken", PromptInfo.negativeText);
        request(requestTag, "login", params, callback, true);
    }

    /**
     * Sends null params, so the body is whatever buildRequest produces for signout from the name
     * alone.
     */
    public static void requestLogout(LifecycleTransformer requestTag, ApiCallback<VCProto.LogoutResponse> callback) {
        request(requestTag, "signout", null, callback);
    }

    public static Observable<VCProto.AnchorListHotResponse> requestAnchorListHot(RequestParams requestParams) {
        return ApiClient.requestApi("anchor_list_hot",
                url -> ApiRepository.getApi().requestAnchorListHot(url,
                        requestBuilder.buildRequest("anchor_list_hot", requestParams)));
    }

    public static Observable<VCProto.AnchorListNewResponse> requestAnchorListNew(
            RequestParams requestParams) {
        return ApiClient.requestApi("anchor_list_new",
                url -> ApiRepository.getApi().requestAnchorListNew(url,
                        requestBuilder.buildRequest("anchor_list_new", requestParams)));
    }

    /**
     * Passes null as the lifecycle tag. The returned Disposable is the only handle the caller gets
     * for cancelling the call.
     */
    public static Disposable requestMultiGreet(String defaultGreet,
            ApiCallback<VCProto.MultiGreetResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("message", defaultGreet);
        return request(null, "multi_greet_info", params, callback);
    }

    public static Observable<VCProto.UserAutoGreetResponse> requestUserAutoGreet(String language) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("language", language);
        return ApiClient.requestApi("user_auto_greet",
                        url -> ApiRepository.getApi().requestUserAutoGreet(url,
                                requestBuilder.buildRequest("user_auto_greet", requestParams)));
    }

    /**
     * Callback form of anchor_live_info; requestAnchorInfo at the end of the class builds the same
     * params for the Observable style.
     */
    public static Disposable requestAnchorLiveInfo(String anchorId,
            ApiCallback<VCProto.AnchorLiveInfoResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("anchorJid", anchorId);
        return request(null, "anchor_live_info", params, callback);
    }

    public static Disposable requestMultiLiveInfo(ApiCallback<VCProto.MultAnchorLiveInfoResponse> callback) {
        // Apart from the PromptInfo login, this is the only callback method that turns tracking
        // on; it also passes no tag and null params.
        return request(null, "mult_anchor_live_info", null, callback, true);
    }

    public static Observable<VCProto.TranslateResponse> requestTranslate(RequestParams requestParams) {
        return ApiClient.requestApi("translate",
                url -> ApiRepository.getApi().requestTranslate(url,
                        requestBuilder.buildRequest("translate", requestParams)));
    }

    /**
     * Observable twin of requestLiveToken(callback) below; both send an empty, non-null
     * RequestParams.
     */
    public static Observable<VCProto.LiveTokenResponse> requestLiveToken() {
        RequestParams requestParams = RequestParams.create();
        return ApiClient.requestApi("livetoken",
                url -> ApiRepository.getApi().requestLiveToken(url,
                        requestBuilder.buildRequest("livetoken", requestParams)));
    }

    public static Observable<VCProto.LiveApplyResponse> requestLiveRoom(int liveCost, String roomName,
            String liveCover) {
        RequestParams requestParams = RequestParams.create();
        // liveCost is put as an int and the other two values as strings; the keys must be ones
        // buildRequest understands for live_apply.
        requestParams.put("liveCost", liveCost);
        requestParams.put("roomName", roomName);
        requestParams.put("liveCover", liveCover);
        return ApiClient.requestApi("live_apply",
                url -> ApiRepository.getApi().requestLiveRoom(url,
                        requestBuilder.buildRequest("live_apply", requestParams)));
    }

    public static void test() {
    }

    public static Observable<VCProto.LiveAbleResponse> requestLiveEntry(RequestParams requestParams) {
        return ApiClient.requestApi("live_able", url -> ApiRepository.getApi()
                .requestLiveEntry(url, requestBuilder.buildRequest("live_able", requestParams)));
    }

    public static Observable<VCProto.AnchorLanguagesResponse> requestAnchorLanguages(String anchorJid) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("targetJid", anchorJid);
        return ApiClient.requestApi("get_anchor_servelangs", url -> ApiRepository
                .getApi().requestAnchorLanguages(url,
                        requestBuilder.buildRequest("get_anchor_servelangs", requestParams)));
    }

    public static Observable<VCProto.NewUserRewardResponse> requestNewUserReward() {
        return ApiClient.requestApi("new_user_reward",
                url -> ApiRepository.getApi().requestNewUserReward(url,
                        requestBuilder.buildRequest("new_user_reward", RequestParams.create())));
    }

    public static Observable<VCProto.StoryQuestionTextResponse> requestStoryAnswer(
            String jid, String answer, String msgId, int question_step) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("targetJid", jid);
        requestParams.put("answer", answer);
        requestParams.put("msg_id", msgId);
        requestParams.put("step", question_step);
        return ApiClient.requestApi("story_question_text",
                url -> ApiRepository.getApi().requestStoryAnswer(url,
                        requestBuilder.buildRequest("story_question_text", requestParams)));
    }

    public static Observable<VCProto.ActivityResponse> requestActivity() {
        RequestParams requestParams = RequestParams.create();
        return ApiClient.requestApi("ranking_activity",
                url -> ApiRepository.getApi().requestActivity(url,
                        requestBuilder.buildRequest("ranking_activity", requestParams)));
    }

    public static Observable<VCProto.EventsControlResponse> requestBIEvents() {
        RequestParams requestParams = RequestParams.create();
        return ApiClient.requestApi("get_event_control",
                url -> ApiRepository.getApi().requestBIEvents(url,
                        requestBuilder.buildRequest("get_event_control", requestParams)));
    }

    public static Observable<VCProto.RankResponse> requestRank(RequestParams requestParams) {
        return ApiClient.requestApi("rank", url -> ApiRepository.getApi()
                .requestRank(url, requestBuilder.buildRequest("rank", requestParams)));
    }

    public static void requestTopFans(LifecycleTransformer requestTag, int index,
            ApiCallback<VCProto.RankResponse> callback) {
        // rankType is fixed at 1 and index is passed as given. Because put is chained, it returns
        // the params object that request receives.
        request(requestTag, "rank",
                RequestParams.create().put("rankType", Integer.valueOf(1)).put("index", Integer.valueOf(index)),
                callback);
    }

    /**
     * The uniqueId goes into the URL query, not the body, which is built from null params.
     * Example: uniqueId abc turns url into url?uuid=abc, or into url&uuid=abc if it already has a
     * query.
     */
    public static Observable<VCProto.UpdateResponse> requestUpdate(String uniqueId) {
        return ApiClient.requestApi("update_version",
                url -> ApiRepository.getApi().requestUpdate(addUrlParams(url, "uuid", uniqueId),
                        requestBuilder.buildRequest("update_version", null)));
    }

    /**
     * Resolves the URL for update_anchor_status and hands it to the callback without sending any
     * request. An error goes to onFail with its message. A null callback makes both handlers do
     * nothing, and the subscription handle is not returned.
     */
    public static void requestUpdateAnchorStatusUrl(ApiCallback<String> callback) {
        ImageBindingAdapter.subscribeWithHandlers(ApiClient.getApiUrlByName("update_anchor_status"),
                new Consumer<String>() {
                    @Override
                    public void accept(String apiUrl) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(apiUrl);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    public static Observable<VCProto.DrawActivityResponse> requestDrawActivity() {
        return ApiClient.requestApi("draw_activity",
                url -> ApiRepository.getApi().requestDrawActivity(url,
                        requestBuilder.buildRequest("draw_activity", null)));
    }

    public static Observable<VCProto.DrawPrizeResponse> requestPrize(int position) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("type", position);
        return ApiClient.requestApi("get_draw_prize",
                url -> ApiRepository.getApi().requestPrize(url,
                        requestBuilder.buildRequest("get_draw_prize", requestParams)));
    }

    public static Observable<VCProto.RechargePrizeResponse> requestDrawPrize() {
        return ApiClient.requestApi("get_recharge_prizes",
                url -> ApiRepository.getApi().requestRechargePrize(url,
                        requestBuilder.buildRequest("get_recharge_prizes", null)));
    }

    public static Observable<VCProto.UnitPriceResponse> requestUnitPrice() {
        return ApiClient.requestApi("unit_price", url -> ApiRepository.getApi()
                .requestUnitPrice(url, requestBuilder.buildRequest("unit_price", null)));
    }

    public static Observable<VCProto.AttributionResponse> requestAttribution(String jid, String root, String source) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("anchorJid", jid);
        requestParams.put("root", root);
        requestParams.put("source", source);
        return ApiClient.requestApi("attribution_info",
                url -> ApiRepository.getApi().requestAttribution(url,
                        requestBuilder.buildRequest("attribution_info", requestParams)));
    }

    public static Observable<VCProto.LivePayResponse> requestLivePay(RequestParams requestParams) {
        return ApiClient.requestApi("live_deal", url -> ApiRepository.getApi()
                .requestLivePay(url, requestBuilder.buildRequest("live_deal", requestParams)));
    }

    public static Observable<VCProto.RevertHuntingResponse> requestRevertHunting(String anchorJid) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("anchorJid", anchorJid);
        return ApiClient.requestApi("revert_hunting_anchor", url -> ApiRepository.getApi()
                .requestRevertHunting(url, requestBuilder.buildRequest("revert_hunting_anchor", requestParams)));
    }

    public static Observable<VCProto.GetHuntingResponse> requestHunting() {
        return ApiClient.requestApi("get_hunting_anchor",
                url -> ApiRepository.getApi().requestHuntingAnchor(url,
                        requestBuilder.buildRequest("get_hunting_anchor", null)));
    }

    public static Observable<VCProto.UserGiftDependencyResponse> requestGiftDependency(String language) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("jid", language);
        return ApiClient.requestApi("user_device_country", url -> ApiRepository.getApi()
                .requestGiftDependency(url, requestBuilder.buildRequest("user_device_country", requestParams)));
    }

    public static Observable<VCProto.MatchResponse> requestQuickMatchInfo() {
        return ApiClient.requestApi("anchor_speed_match",
                url -> ApiRepository.getApi().requestQuickMatch(url,
                        requestBuilder.buildRequest("anchor_speed_match", null)));
    }

    public static Observable<VCProto.SitWaitPushResponse> requestSitWaitLivePush() {
        RequestParams requestParams = RequestParams.create();
        return ApiClient.requestApi("wait_mode_live_apply",
                url -> ApiRepository.getApi().requestSitWaitPush(url,
                        requestBuilder.buildRequest("wait_mode_live_apply", requestParams)));
    }

    public static Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(
            String userJids) {
        RequestParams params = RequestParams.create();
        params.put("userJid", userJids);
        return ApiClient.requestApi("reward_sms_anchor",
                url -> ApiRepository.getApi().requestRewardSMSAnchor(url,
                        requestBuilder.buildRequest("reward_sms_anchor", params)));
    }

    public static Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(String[] userJids) {
        RequestParams params = RequestParams.create();
        params.put("userJids", userJids);
        return ApiClient.requestApi("reward_sms_status",
                url -> ApiRepository.getApi().requestRewardSMSStatus(url,
                        requestBuilder.buildRequest("reward_sms_status", params)));
    }

    public static Observable<VCProto.RewardResponse> requestReward(RequestParams params) {
        return ApiClient.requestApi("reward", url -> ApiRepository.getApi()
                .requestReward(url, requestBuilder.buildRequest("reward", params)));
    }

    public static Observable<VCProto.IABVerifyResponse> requestIabVerify(RequestParams params) {
        return ApiClient.requestApi("iab_verify", url -> ApiRepository.getApi()
                .requestIabVerify(url, requestBuilder.buildRequest("iab_verify", params)));
    }

    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(String anchorJid) {
        RequestParams params = RequestParams.create();
        params.put("anchorJid", anchorJid);
        return ApiClient.requestApi("reward_sms_user",
                url -> ApiRepository.getApi().requestRewardSMSUser(url,
                        requestBuilder.buildRequest("reward_sms_user", params)));
    }

    /**
     * Same reward_sms_user call as the one-argument overload, with msgType and msgId added to the
     * params.
     */
    public static Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(String anchorJid,
            int smsType, String messageId) {
        RequestParams params = RequestParams.create();
        params.put("anchorJid", anchorJid);
        params.put("msgType", smsType);
        params.put("msgId", messageId);
        return ApiClient.requestApi("reward_sms_user",
                url -> ApiRepository.getApi().requestRewardSMSUser(url,
                        requestBuilder.buildRequest("reward_sms_user", params)));
    }

    public static Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(RequestParams params) {
        return ApiClient.requestApi("fpay-confirm", url -> ApiRepository.getApi()
                .requestFortumoConfirm(url, requestBuilder.buildRequest("fpay-confirm", params)));
    }

    /**
     * Callback form with no tag and null params; the Disposable from request is dropped.
     */
    public static void requestSitwaitConst(ApiCallback<VCProto.SitWaitConstResponse> callback) {
        request(null, "get_sitwait_const", null, callback);
    }

    /**
     * Unlike request, the consumer receives the raw response: there is no status check and no
     * onFail, and errors are left to subscribeWithScope. The params are built once, before
     * requestApi, and read each time the URL function runs.
     */
    public static void requestWorkInfo(final LifecycleTransformer<VCProto.CheckWorkInfoResponse> requestTag,
            String jid,
            Consumer<VCProto.CheckWorkInfoResponse> consumer) {
        RequestParams request = RequestParams.create();
        request.put("targetJid", jid);
        Observable<VCProto.CheckWorkInfoResponse> observable = ApiClient
                .requestApi("check_work_info",
                        new Function<String, Observable<VCProto.CheckWorkInfoResponse>>() {
                            @Override
                            public Observable<VCProto.CheckWorkInfoResponse> apply(String apiUrl)
                                    throws Exception {
                                MessageNano workInfoRequest = requestBuilder
                                        .buildRequest("check_work_info", request);
                                return ApiRepository.getApi().requestWorkInfo(apiUrl, workInfoRequest);
                            }
                        });
        // The subscription is bound to requestTag, and no Disposable is returned to the caller.
        ImageBindingAdapter.subscribeWithScope(observable, requestTag, consumer);
    }

    public static void requestConfirmWork(LifecycleTransformer requestTag,
            ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        request(requestTag, "confirm_work", null, callback);
    }

    public static Disposable requestComplain(String jid, int size, String content, String url, String errorMsg,
            int costId, ApiCallback<VCProto.ComplainResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("targetJid", jid);
        params.put("type", size);
        params.put("tagId", content);
        params.put("content", url);
        params.put("sid", errorMsg);
        params.put("duration", costId);
        return request(null, "complain", params, callback);
    }

    /**
     * Callback twin of the Observable requestLiveToken, and it likewise sends empty, non-null
     * params.
     */
    public static Disposable requestLiveToken(ApiCallback<VCProto.LiveTokenResponse> callback) {
        RequestParams params = RequestParams.create();
        return request(null, "livetoken", params, callback);
    }

    public static Disposable requestLiveRecommend(String anchorId, ApiCallback<VCProto.LiveRecommendResponse> callback) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("anchorJid", anchorId);
        return request(null, "live_recommend", requestParams, callback);
    }

    public static Disposable requestLiveRating(int likeRatings, String[] ratingTags, String content, String anchorId,
            ApiCallback<VCProto.LiveRatingResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("type", likeRatings);
        params.put("tagIds", ratingTags);
        // A null content is replaced by an empty string, so sid always holds a non-null value; the
        // tag array is put as given.
        params.put("sid", content == null ? "" : content);
        params.put("targetJid", anchorId);
        return request(null, "user_evaluate_anchor", params, callback);
    }

    public static Observable<VCProto.DeductionResponse> requestDeductionInvite(RequestParams params) {
        return ApiClient.requestApi("deduction_invite", url -> ApiRepository.getApi()
                .requestDeduction(url, requestBuilder.buildRequest("deduction_invite", params)));
    }

    public static Observable<VCProto.VPBDealResponse> requestVpbDeal(RequestParams params) {
        return ApiClient.requestApi("vpb_deal", url -> ApiRepository.getApi()
                .requestVpbDeal(url, requestBuilder.buildRequest("vpb_deal", params)));
    }

    public static Observable<VCProto.DeletePeldaRioInfoResponse> requestDeletePeldaRio(
            String id) {
        RequestParams params = RequestParams.create();
        params.put("id", id);
        return ApiClient.requestApi("copywriting_delete",
                url -> ApiRepository.getApi().requestDeletePeldaRioInfo(url,
                        requestBuilder.buildRequest("copywriting_delete", params)));
    }

    public static Observable<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(
            String[] userJids, String[] anchorJids) {
        RequestParams params = RequestParams.create();
        params.put("userJids", userJids);
        params.put("anchorJids", anchorJids);
        return ApiClient.requestApi("multi_online_status",
                url -> ApiRepository.getApi().requestMultiOnlineStatus(url,
                        requestBuilder.buildRequest("multi_online_status", params)));
    }

    /**
     * Callback overload of multi_online_status; it builds the same params as the Observable
     * overload above.
     */
    public static Disposable requestMultiOnlineStatus(LifecycleTransformer requestTag, String[] userJids,
            String[] anchorJids, ApiCallback<VCProto.GetMultiOnlineStatusResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("userJids", userJids);
        params.put("anchorJids", anchorJids);
        return request(requestTag, "multi_online_status", params, callback);
    }

    /**
     * Reads five fields of unlockModel, so a null model throws NullPointerException before any
     * request is made.
     */
    public static Disposable requestUnlockMessage(UnlockMessageModel unlockModel,
            ApiCallback<VCProto.UnlockPrivateResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("price", unlockModel.price);
        params.put("message_id", unlockModel.messageId);
        params.put("targetJid", unlockModel.targetJid);
        params.put("category", unlockModel.category);
        params.put("url", unlockModel.url);
        return request(null, "unlock_private", params, callback);
    }

    public static Disposable requestCardInfo(LifecycleTransformer requestTag, String jid,
            String page, ApiCallback<VCProto.AnchorCardInfoResponse> callback) {
        RequestParams params = RequestParams.create();
        params.put("targetJid", jid);
        params.put("source", page);
        return request(requestTag, "get_anchor_card_info", params, callback);
    }

    public static Observable<VCProto.SMSSyncResponse> requestSMSSync(String anchorId) {
        RequestParams requestParams = RequestParams.create();
        requestParams.put("targetJid", anchorId);
        return ApiClient.requestApi("sync_sms",
                url -> ApiRepository.getApi().requestSMSSync(url,
                        requestBuilder.buildRequest("sync_sms", requestParams)));
    }

    public static Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(RequestParams params) {
        return ApiClient.requestApi("phone_binding",
                url -> ApiRepository.getApi().requestPhoneBinding(url, requestBuilder.buildRequest("phone_binding", params)));
    }

    public static Observable<VCProto.AddPeldaRioInfoResponse> requestAddPeldaRio(String peldaRio) {
        RequestParams params = RequestParams.create();
        params.put("content", peldaRio);
        return ApiClient.requestApi("copywriting_review",
                url -> ApiRepository.getApi().requestAddPeldaRioInfo(url,
                        requestBuilder.buildRequest("copywriting_review", params)));
    }

    public static Observable<VCProto.QueryPeldaRioInfoResponse> requestQueryPeldaRio() {
        RequestParams params = RequestParams.create();
        return ApiClient.requestApi("copywriting_query",
                url -> ApiRepository.getApi().requestQueryPeldaRioInfo(url,
                        requestBuilder.buildRequest("copywriting_query", params)));
    }

    public static Observable<VCProto.EvaluateResponse> requestEvaluate(String anchorJid, boolean isLike) {
        RequestParams params = RequestParams.create();
        params.put("targetJid", anchorJid);
        params.put("isLike", isLike);
        return ApiClient.requestApi("evaluate",
                url -> ApiRepository.getApi().requestEvaluate(url,
                        requestBuilder.buildRequest("evaluate", params)));
    }

    public static Observable<VCProto.CPayCreateOrderResponse> requestCodaPayOrder(RequestParams params) {
        return ApiClient.requestApi("codapay_create_orders",
                url -> ApiRepository.getApi().requestCodaOrder(url,
                        requestBuilder.buildRequest("codapay_create_orders", params)));
    }

    public static Observable<VCProto.SubChannelResponse> requestThirdSub(RequestParams params) {
        return ApiClient.requestApi("payment-channels-sub",
                url -> ApiRepository.getApi().requestThirdSub(url,
                        requestBuilder.buildRequest("payment-channels-sub", params)));
    }

    public static Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(
            RequestParams params) {
        return ApiClient.requestApi("gpay_create_order",
                url -> ApiRepository.getApi().requestGPayCreateOrder(url,
                        requestBuilder.buildRequest("gpay_create_order", params)));
    }

    public static Observable<VCProto.NewPaymentChannelsResponse> requestNewPaymentChannels(RequestParams params) {
        return ApiClient.requestApi("new_ayment_channels",
                url -> ApiRepository.getApi().requestNewPaymentChannels(url,
                        requestBuilder.buildRequest("new_ayment_channels", params)));
    }

    public static Observable<VCProto.PaymentChannelsResponse> requestPaymentChannels(RequestParams params) {
        return ApiClient.requestApi("payment_channels",
                url -> ApiRepository.getApi().requestPaymentChannels(url,
                        requestBuilder.buildRequest("payment_channels", params)));
    }

    public static Observable<VCProto.FPayWebCreateOrderResponse> requestFPayWebCreateOrder(RequestParams params) {
        return ApiClient.requestApi("fpay_web_create_order",
                url -> ApiRepository.getApi().requestFPayWebPayOrder(url,
                        requestBuilder.buildRequest("fpay_web_create_order", params)));
    }

    public static Observable<VCProto.PaymentChannelsV2Response> requestPaymentChannelV2() {
        return ApiClient.requestApi("payment_channels_v2",
                url -> ApiRepository.getApi().requestPaymentChannel(url,
                        requestBuilder.buildRequest("payment_channels_v2", RequestParams.create())));
    }

    public static Observable<VCProto.PaymentOrderResponse> requestPaymentOrder(RequestParams params) {
        return ApiClient.requestApi("create_order",
                url -> ApiRepository.getApi().requestPaymentOrder(url,
                        requestBuilder.buildRequest("create_order", params)));
    }

    public static Observable<VCProto.PaymentVerifyResponse> requestPaymentVerify(RequestParams params) {
        return ApiClient.requestApi("confirm",
                url -> ApiRepository.getApi().requestPaymentVerify(url,
                        requestBuilder.buildRequest("confirm", params)));
    }

    /** The same verify, sent after delayTimeInSeconds (a pending payment is checked again later). */
    public static Observable<VCProto.PaymentVerifyResponse> requestPaymentVerify(RequestParams params, int delayTimeInSeconds) {
        // Negative delays are clamped to 0. Example: -5 subscribes at once and 3 waits three
        // seconds. The Observable from the one-argument overload is created now but subscribed
        // only after the delay.
        return requestPaymentVerify(params).delaySubscription(Math.max(0, delayTimeInSeconds), java.util.concurrent.TimeUnit.SECONDS);
    }

    public static Observable<VCProto.PaymentHistoryTokenResponse> requestPaymentToken() {
        return ApiClient.requestApi("payment_history_token",
                url -> ApiRepository.getApi().requestPaymentToken(url,
                        requestBuilder.buildRequest("payment_history_token", RequestParams.create())));
    }

    public static Observable<VCProto.PaymentReportResponse> updatePaymentReport(RequestParams params) {
        return ApiClient.requestApi("payment_report",
                url -> ApiRepository.getApi().requestPaymentReport(url,
                        requestBuilder.buildRequest("payment_report", params)));
    }

    public static Observable<VCProto.VeegoInfoResponse> requestVeegoInfo() {
        return ApiClient.requestApi("veegoInfo",
                url -> ApiRepository.getApi().requestVeegoInfo(url,
                        requestBuilder.buildRequest("veegoInfo", null)));
    }

    public static Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(RequestParams params) {
        return ApiClient.requestApi("paytm_create_order",
                url -> ApiRepository.getApi().requestPayTMOrder(url,
                        requestBuilder.buildRequest("paytm_create_order", params)));
    }

    public static Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(
            RequestParams params) {
        return ApiClient.requestApi("paytm_confirm",
                url -> ApiRepository.getApi().requestPayTMVerify(url,
                        requestBuilder.buildRequest("paytm_confirm", params)));
    }

    public static Observable<VCProto.PhonePeOrderResponse> requestPhonePeOrder(RequestParams params) {
        return ApiClient.requestApi("phonepe_create_order",
                url -> ApiRepository.getApi().requestPhonePEOrder(
                        url, requestBuilder.buildRequest("phonepe_create_order", params)));
    }

    public static Observable<VCProto.PhonePeVerifyResponse> verifyPhonePePay(RequestParams params) {
        return ApiClient.requestApi("phonepe_confirm",
                url -> ApiRepository.getApi().requestPhonePEVerify(url,
                        requestBuilder.buildRequest("phonepe_confirm", params)));
    }

    public static void requestVCard(LifecycleTransformer requestTag, ApiCallback<VCProto.VCardResponse> callback) {
        request(requestTag, "get_vcard", null, callback);
    }

    public static Observable<VCProto.VCardResponse> requestVCard() {
        return ApiClient.requestApi("get_vcard",
                url -> ApiRepository.getApi().requestVCard(url,
                        requestBuilder.buildRequest("get_vcard", null)));
    }

    public static void requestUpdateVCard(LifecycleTransformer requestTag, VCProto.VCard VCard,
            ApiCallback<VCProto.UpdateVCardResponse> callback) {
        RequestParams request = RequestParams.create();
        // The VCard message is put whole under vcard, and both update_vcard overloads build the
        // same params.
        request.put("vcard", VCard);
        request(requestTag, "update_vcard", request, callback);
    }

    public static Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(VCProto.VCard VCard) {
        RequestParams request = RequestParams.create();
        request.put("vcard", VCard);
        return ApiClient.requestApi("update_vcard",
                url -> ApiRepository.getApi().requestUpdateVCard(url,
                        requestBuilder.buildRequest("update_vcard", request)));
    }

    public static void requestUserPwdLogin(LifecycleTransformer requestTag, String userId, String pwd,
            ApiCallback<VCProto.UserPwdLoginResponse> callback) {
        RequestParams request = RequestParams.create();
        request.put("userId", userId);
        request.put("password", pwd);
        request(requestTag, "usr_pwd_login", request, callback);
    }

    public static Observable<VCProto.GetMigrateCodeResponse> requestMigrate() {
        return ApiClient.requestApi("get_migrate_code",
                url -> ApiRepository.getApi().requestMigrateCode(url,
                        requestBuilder.buildRequest("get_migrate_code", null)));
    }

    public static void requestRealMigrate(LifecycleTransformer requestTag, PromptInfo PromptInfo,
            ApiCallback<VCProto.MigrateResponse> callback) {
        RequestParams request = RequestParams.create();
        request.put("openId", PromptInfo.title);
        request.put("loginToken", PromptInfo.message);
        request.put("loginChannel", PromptInfo.style);
        request.put("migrate_code", PromptInfo.iconUrl);
        // Reuses three of the login fields of PromptInfo and adds iconUrl as migrate_code; unlike
        // login, the call is sent without tracking.
        request(requestTag, "version_migrate", request, callback);
    }

    public static void requestRecordProfileUpdate(LifecycleTransformer requestTag, int type,
            ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        RequestParams request = RequestParams.create();
        // A single type is wrapped in a one-element array, so both overloads send infoType as an
        // int array. Example: type 2 sends {2}.
        request.put("infoType", new int[]{type});
        request(requestTag, "record_profile_update", request, callback);
    }

    public static void requestRecordProfileUpdate(LifecycleTransformer requestTag, int[] type,
            ApiCallback<VCProto.ConfirmWorkResponse> callback) {
        RequestParams request = RequestParams.create();
        request.put("infoType", type);
        request(requestTag, "record_profile_update", request, callback);
    }

    public static Disposable requestLikeNumber(LifecycleTransformer requestTag, String[] userJids,
            ApiCallback<VCProto.EvaluateLikeNumResponse> callback) {
        RequestParams request = RequestParams.create();
        request.put("userJids", userJids);
        // Returns the Disposable; the Observable overload below builds the same userJids params.
        return request(requestTag, "evaluate_like_num", request, callback);
    }

    public static Observable<VCProto.EvaluateLikeNumResponse> requestLikeNumber(String[] userJids) {
        RequestParams request = RequestParams.create();
        request.put("userJids", userJids);
        return ApiClient.requestApi("evaluate_like_num",
                url -> ApiRepository.getApi().requestLikeNumber(url,
                        requestBuilder.buildRequest("evaluate_like_num", request)));
    }

    public static Disposable requestEvtaRen(LifecycleTransformer requestTag,
            ApiCallback<VCProto.EvtaRenResponse> callback) {
        RequestParams request = RequestParams.create();
        // Sends empty, non-null params to cloud_album_list.
        return request(requestTag, "cloud_album_list", request, callback);
    }

    public static Disposable requestEvtaRenAdd(LifecycleTransformer requestTag,
            VCProto.EvtaRen[] cloudPhotos,
            VCProto.EvtaRen[] cloudVideos,
            ApiCallback<VCProto.EvtaRenAddResponse> callback) {
        RequestParams request = RequestParams.create();
        // Both arrays are put as given, and either of them may be empty.
        request.put("cloudPhotos", cloudPhotos);
        request.put("cloudVideos", cloudVideos);
        return request(requestTag, "cloud_album_add", request, callback);
    }

    public static Disposable requestEvtaRenDelete(LifecycleTransformer requestTag, String[] cloudIds,
            ApiCallback<VCProto.EvtaRenDeleteResponse> callback) {
        RequestParams request = RequestParams.create();
        request.put("cloudIds", cloudIds);
        return request(requestTag, "cloud_album_delete", request, callback);
    }

    public static void requestUploadVideo(LifecycleTransformer requestTag, RequestParams requestParams,
            ApiCallback<VCProto.UploadVideoResponse> callback) {
        // requestParams is passed through unchanged, so the caller builds the whole body content.
        request(requestTag, "video_upload_service", requestParams, callback);
    }

    /**
     * The payment apps of main info's app list (appInfo) that are installed, looked up when
     * subscribed (PaymentChannelManager runs it on the io scheduler and reports them with the
     * channel requests).
     */
    public static Observable<VCProto.InstalledAppInfo[]> createInstallAppObservableAsync() {
        // An exception thrown by installedPaymentApps reaches subscribers as onError. The emitted
        // array is never null, because installedPaymentApps always returns an array.
        return Observable.fromCallable(ApiProvider::installedPaymentApps);
    }

    /**
     * The emitter sources of R8-merged dispatchers (SyncTask, MultiHandler) with nothing captured:
     * the installed payment apps, as createInstallAppObservableAsync, then completion.
     */
    public static void subscribe(io.reactivex.ObservableEmitter emitter) {
        // onComplete sits inside the try, so an exception thrown by the lookup or by a downstream
        // handler reaches the catch. tryOnError does not rethrow an error that arrives after the
        // emitter is disposed.
        try {
            emitter.onNext(installedPaymentApps());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }

    public static void provide(reactive.Emitter emitter) {
        // Delegates to subscribe, so reactive.Emitter must be assignable to
        // io.reactivex.ObservableEmitter.
        subscribe(emitter);
    }

    /** The same source for the stream emitters of the merged dispatchers (MultiTaskHandler). */
    public static void provide(reactive.StreamEmitter emitter) {
        // Emits the same value as subscribe; the one difference is that a failure goes to onError
        // instead of tryOnError.
        try {
            emitter.onNext(installedPaymentApps());
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /** Pairs a count with the installed payment apps (the zip of RxTaskDispatcher.combine). */
    public static android.util.Pair<Integer, VCProto.InstalledAppInfo[]> combineApps(Integer count, VCProto.InstalledAppInfo[] apps) {
        // Neither value is checked: android.util.Pair holds null counts or arrays as given.
        return android.util.Pair.create(count, apps);
    }

    /**
     * Walks the appInfo list of the session's main info and returns one InstalledAppInfo, carrying
     * only pkgName, for each entry whose non-empty package is installed. Without main info, an app
     * list or a PackageManager it returns an empty array, never null. The order follows appInfo,
     * and a package listed twice appears twice.
     */
    public static VCProto.InstalledAppInfo[] installedPaymentApps() {
        {
            java.util.List<VCProto.InstalledAppInfo> installed = new java.util.ArrayList<>();
            // mainInfo is read from the SessionManager singleton at call time, so the result
            // depends on main info being loaded before the lookup runs.
            VCProto.MainInfoResponse mainInfo = app.account.SessionManager.getInstance().mainInfo;
            android.content.pm.PackageManager pm = com.live.videochat.App.instance.getPackageManager();
            if (mainInfo != null && mainInfo.appInfo != null && pm != null) {
                for (VCProto.AppInfo app : mainInfo.appInfo) {
                    // Null entries and entries without a package name are skipped, so they never
                    // reach getPackageInfo.
                    if (app == null || TextUtils.isEmpty(app.packageName)) {
                        continue;
                    }
                    try {
                        // Used only as an existence test: NameNotFoundException means the package
                        // is treated as not installed and is skipped. On Android 11 and later,
                        // packages hidden by the package visibility rules also throw here.
                        pm.getPackageInfo(app.packageName, 0);
                    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        continue;
                    }
                    VCProto.InstalledAppInfo info = new VCProto.InstalledAppInfo();
                    info.pkgName = app.packageName;
                    installed.add(info);
                }
            }
            // The toArray copy gives the caller its own array, sized to the installed entries; for
            // example, three listed apps with one installed give length 1.
            return installed.toArray(new VCProto.InstalledAppInfo[0]);
        }
    }

    // The request functions of R8-merged lambdas (url -> call), whose bodies were lost; they follow
    // the Observable request methods above (MultiActionCallback kinds 0/1, CallbackDispatcher kind 0).

    /** The account_info call for the url, as requestAccountService(RequestParams). */
    public static Observable<VCProto.AccountServiceResponse> mapRequest(RequestParams requestParams, String url) {
        return ApiRepository.getApi().requestAccountService(url, requestBuilder.buildRequest("account_info", requestParams));
    }

    /** The login call for the url, as requestLogin(RequestParams). */
    public static Observable<VCProto.LoginResponse> mapAuthRequest(RequestParams requestParams, String url) {
        return ApiRepository.getApi().requestLogin(url, requestBuilder.buildRequest("login", requestParams));
    }

    /** Builds the request for the url: the account_info call, as mapRequest. */
    public static Observable<VCProto.AccountServiceResponse> build(RequestParams requestParams, String url) {
        return mapRequest(requestParams, url);
    }

    /** An onErrorResumeNext mapper: the error is passed on unchanged. */
    public static <T> Observable<T> handleError(Throwable throwable) {
        // Observable.error ends the resumed stream with the same throwable, so the subscriber sees
        // the original error as if no mapper were present.
        return Observable.error(throwable);
    }

    /** The live info of one anchor (anchor_live_info), as requestAnchorLiveInfo(anchorId, callback). */
    public static Observable<VCProto.AnchorLiveInfoResponse> requestAnchorInfo(String anchorJid) {
        // The params are built once, before requestApi, and read each time the URL function runs.
        // This is the Observable counterpart of requestAnchorLiveInfo, with no status check.
        RequestParams params = RequestParams.create();
        params.put("anchorJid", anchorJid);
        return ApiClient.requestApi("anchor_live_info",
                url -> ApiRepository.getApi().requestAnchorLiveInfo(url, requestBuilder.buildRequest("anchor_live_info", params)));
    }
}
