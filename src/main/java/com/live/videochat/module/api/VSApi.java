/*
 * Declares the HTTP endpoints the app reaches through Retrofit, which builds the implementation
 * from these annotations at runtime. Every method is a POST whose whole target comes from its url
 * argument and whose body is a protobuf nano message. The methods differ only in the VCProto reply
 * type each asks the converter to decode. Encoding, decoding and the Observable wrapping depend on
 * the converter and the RxJava 2 call adapter registered on the Retrofit instance, not on anything
 * declared here. The calls share no state, so callers keep any order between them.
 */
package com.live.videochat.module.api;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.nano.VCProto;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every call here has the same shape. A url string and one protobuf nano request go out, and one
 * typed VCProto response comes back wrapped in Observable. The request is declared as plain
 * MessageNano, so nothing at compile time ties a method to its matching request message. Passing
 * the wrong message still compiles and shows up only when the reply is wrong.
 */
public interface VSApi {
    /**
     * Interface fields are implicitly public static final. No annotation here reads this constant.
     * It takes effect only if a Retrofit builder is given it as the base URL, and then a relative
     * url argument is resolved against it while an absolute one replaces it.
     */
    String BASE_URL = "https://gateway.example/";

    @POST
    public Observable<VCProto.LoginResponse> requestLogin(@Url String url,
                                                 @Body MessageNano request);

    /**
     * With the RxJava 2 adapter the Observable is cold: nothing is sent until subscription, and
     * each new subscription sends the POST again. Disposing cancels the HTTP call in flight, and
     * subscribing twice to one returned Observable sends two requests.
     */
    @POST
    public Observable<VCProto.UserPwdLoginResponse> requestUserPwdLogin(@Url String url,
                                                                     @Body MessageNano request);

    /**
     * The stream emits at most one decoded reply and then completes. A network failure, or with
     * the RxJava 2 adapter a non-2xx status, arrives through onError, and the caller never sees
     * the status code or headers.
     */
    @POST
    public Observable<VCProto.LogoutResponse> requestLogout(@Url String url,
                                                   @Body MessageNano request);

    /**
     * Retrofit picks the request converter from the declared parameter type, MessageNano for every
     * method here, not from the runtime class of the message passed in, so one converter serves
     * all of these calls.
     */
    @POST
    public Observable<VCProto.UpdateResponse> requestUpdate(@Url String url,
                                                   @Body MessageNano request);

    /**
     * The method is named requestCheckRequester while its reply type is CheckRegisterResponse;
     * search by either name when tracing it.
     */
    @POST
    public Observable<VCProto.CheckRegisterResponse> requestCheckRequester(@Url String url,
                                                                        @Body MessageNano request);

    @POST
    public Observable<VCProto.PhoneBindingResponse> requestPhoneBinding(@Url String url,
                                                                     @Body MessageNano request);

    @POST
    public Observable<VCProto.MainInfoResponse> requestMainInfo(@Url String url,
                                                       @Body MessageNano request);

    /**
     * requestMultiLiveInfo decodes MultAnchorLiveInfoResponse, while requestAnchorLiveInfo further
     * down decodes AnchorLiveInfoResponse. The declared type drives decoding, so picking the wrong
     * one of the two misreads the reply.
     */
    @POST
    public Observable<VCProto.MultAnchorLiveInfoResponse> requestMultiLiveInfo(@Url String url,
                                                                 @Body MessageNano request);
    @POST
    public Observable<VCProto.LivePayResponse> requestLivePay(@Url String url,
                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.AnchorListHotResponse> requestAnchorListHot(@Url String url,
                                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.AnchorListNewResponse> requestAnchorListNew(@Url String url,
                                                                 @Body MessageNano request);

    /**
     * The thread that sends the request is set by how the RxJava 2 adapter factory was created or
     * by a subscribeOn at the call site, not by this declaration.
     */
    @POST
    public Observable<VCProto.LiveTokenResponse> requestLiveToken(@Url String url,
                                                         @Body MessageNano request);

    @POST
    public Observable<VCProto.LiveRatingResponse> requestLiveRating(@Url String url,
                                                           @Body MessageNano request);

    @POST
    public Observable<VCProto.RankResponse> requestRank(@Url String url,
                                              @Body MessageNano request);

    @POST
    public Observable<VCProto.AnchorLiveInfoResponse> requestAnchorLiveInfo(@Url String url,
                                                                   @Body MessageNano request);

    @POST
    public Observable<VCProto.PaymentVerifyResponse> requestPaymentVerify(@Url String url,
                                                                 @Body MessageNano request);

    /**
     * Each subscription sends a new POST, so a retry operator or a second subscriber on this
     * Observable submits the order request again. requestPaymentVerify and requestPaymentReport
     * are separate requests, and nothing here puts them in sequence.
     */
    @POST
    public Observable<VCProto.PaymentOrderResponse> requestPaymentOrder (@Url String url,
                                                                @Body MessageNano request);

    @POST
    public Observable<VCProto.MigrateResponse> requestMigrate(@Url String url,
                                                     @Body MessageNano request);

    @POST
    public Observable<VCProto.PaymentReportResponse> requestPaymentReport(@Url String url,
                                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.MaintananceStatusResponse> requestMaintenanceStatus(@Url String url,
                                                                         @Body MessageNano request);

    /**
     * The same resend-on-resubscribe rule holds here and for requestReward below.
     */
    @POST
    public Observable<VCProto.DeductionResponse> requestDeduction(@Url String url,
                                                         @Body MessageNano request);

    @POST
    public Observable<VCProto.RewardResponse> requestReward(@Url String url,
                                                   @Body MessageNano request);

    /**
     * requestQuickMatch decodes MatchResponse, while requestFreeMatchCount further down decodes
     * GetMatchCountResponse.
     */
    @POST
    public Observable<VCProto.MatchResponse> requestQuickMatch(@Url String url,
                                                      @Body MessageNano request);

    @POST
    public Observable<VCProto.EvaluateResponse> requestEvaluate(@Url String url,
                                                       @Body MessageNano request);

    @POST
    public Observable<VCProto.WebJumpInfoResponse> requestWebJumpInfo(@Url String url,
                                                             @Body MessageNano request);

    /**
     * From here down, several payment channels each get their own order or verify method. Each
     * method has a fixed reply type, so a channel with a new reply message needs a method of its
     * own.
     */
    @POST
    public Observable<VCProto.PhonePeOrderResponse> requestPhonePEOrder(@Url String url,
                                                               @Body MessageNano request);

    @POST
    public Observable<VCProto.PhonePeVerifyResponse> requestPhonePEVerify(@Url String url,
                                                               @Body MessageNano request);

    @POST
    public Observable<VCProto.IABVerifyResponse> requestIabVerify(@Url String url,
                                                               @Body MessageNano request);

    @POST
    public Observable<VCProto.PayTMVerifyResponse> requestPayTMVerify(@Url String url,
                                                         @Body MessageNano request);

    @POST
    public Observable<VCProto.PayTMOrderResponse> requestPayTMOrder(@Url String url,
                                                                   @Body MessageNano request);

    @POST
    public Observable<VCProto.VeegoInfoResponse> requestVeegoInfo(@Url String url,
                                                               @Body MessageNano request);

    /**
     * requestPrize decodes DrawPrizeResponse; requestDrawActivity further down decodes the
     * separate DrawActivityResponse.
     */
    @POST
    public Observable<VCProto.DrawPrizeResponse> requestPrize(@Url String url,
                                                        @Body MessageNano request);

    @POST
    public Observable<VCProto.ActivityResponse> requestActivity(@Url String url,
                                                       @Body MessageNano request);

    @POST
    public Observable<VCProto.AccountServiceResponse> requestAccountService(@Url String url,
                                                       @Body MessageNano request);

    @POST
    public Observable<VCProto.ComplainResponse> requestComplain(@Url String url,
                                                       @Body MessageNano request);

    /**
     * requestPaymentChannel decodes PaymentChannelsV2Response. requestPaymentChannels and
     * requestNewPaymentChannels near the end decode PaymentChannelsResponse and
     * NewPaymentChannelsResponse, so a single letter in the method name picks a different reply
     * type.
     */
    @POST
    public Observable<VCProto.PaymentChannelsV2Response> requestPaymentChannel(@Url String url,
                                                             @Body MessageNano request);

    @POST
    public Observable<VCProto.NewUserRewardResponse> requestNewUserReward(@Url String url,
                                                                   @Body MessageNano request);

    @POST
    public Observable<VCProto.MultiGreetResponse> requestMultiGreet(@Url String url,
                                                               @Body MessageNano request);
    @POST
    public Observable<VCProto.LiveRecommendResponse> requestLiveRecommend(@Url String url,
                                                           @Body MessageNano request);

    @POST
    public Observable<VCProto.CPayCreateOrderResponse> requestCodaOrder(@Url String url,
                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.SitWaitPushResponse> requestSitWaitPush(@Url String url,
                                                         @Body MessageNano request);

    /**
     * requestHuntingAnchor decodes GetHuntingResponse and requestRevertHunting decodes
     * RevertHuntingResponse; they are separate requests, and nothing here ties them together.
     */
    @POST
    public Observable<VCProto.GetHuntingResponse> requestHuntingAnchor(@Url String url,
                                                     @Body MessageNano request);

    @POST
    public Observable<VCProto.ConfirmWorkResponse> requestConfirmWork(@Url String url,
                                                     @Body MessageNano request);

    @POST
    public Observable<VCProto.SMSSyncResponse> requestSMSSync(@Url String url,
                                        @Body MessageNano request);

    @POST
    public Observable<VCProto.AttributionResponse> requestAttribution(@Url String url,
                            @Body MessageNano request);

    /**
     * requestLikeNumber decodes EvaluateLikeNumResponse.
     */
    @POST
    public Observable<VCProto.EvaluateLikeNumResponse> requestLikeNumber(@Url String url,
                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.DrawActivityResponse> requestDrawActivity(@Url String url,
                                                   @Body MessageNano request);

    @POST
    public Observable<VCProto.AnchorCardInfoResponse> requestCardInfo(@Url String url,
                                                                   @Body MessageNano request);

    @POST
    public Observable<VCProto.GetMatchCountResponse> requestFreeMatchCount(@Url String url,
                                                                        @Body MessageNano request);

    @POST
    public Observable<VCProto.RevertHuntingResponse> requestRevertHunting(@Url String url,
                                                   @Body MessageNano request);

    /**
     * The delete, query and add calls for PeldaRio info are three independent requests.
     * ApiProvider.requestQueryPeldaRio, which PeldaRioFunction calls with no arguments, is a
     * different method from these.
     */
    @POST
    public Observable<VCProto.DeletePeldaRioInfoResponse> requestDeletePeldaRioInfo(@Url String url,
                                                             @Body MessageNano request);

    @POST
    public Observable<VCProto.VPBDealResponse> requestVpbDeal(@Url String url,
                                           @Body MessageNano request);

    @POST
    public Observable<VCProto.TranslateResponse> requestTranslate(@Url String url,
                                             @Body MessageNano request);

    /**
     * requestWorkInfo decodes CheckWorkInfoResponse and requestStoryAnswer decodes
     * StoryQuestionTextResponse.
     */
    @POST
    public Observable<VCProto.CheckWorkInfoResponse> requestWorkInfo(@Url String url,
                                             @Body MessageNano request);

    @POST
    public Observable<VCProto.StoryQuestionTextResponse> requestStoryAnswer(@Url String url,
                                                             @Body MessageNano request);

    @POST
    public Observable<VCProto.QueryPeldaRioInfoResponse> requestQueryPeldaRioInfo(@Url String url,
                                                               @Body MessageNano request);

    @POST
    public Observable<VCProto.AddPeldaRioInfoResponse> requestAddPeldaRioInfo(@Url String url,
                                                          @Body MessageNano request);

    @POST
    public Observable<VCProto.GetMigrateCodeResponse> requestMigrateCode(@Url String url,
                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.PaymentHistoryTokenResponse> requestPaymentToken(@Url String url,
                                                         @Body MessageNano request);

    /**
     * The caller passes both the url and the message here. ApiProvider.requestMultiOnlineStatus,
     * which MultiApiFunction calls with a null first argument and an id array, is a different
     * method.
     */
    @POST
    public Observable<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(@Url String url,
                                                                @Body MessageNano request);
    @POST
    public Observable<VCProto.RecommendFriendListResponse> requestRecommendFriendList(@Url String url,
                                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.UserGiftDependencyResponse> requestGiftDependency(@Url String url,
                                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.UploadVideoResponse> requestUploadVideo(@Url String url,
                                                                   @Body MessageNano request);

    @POST
    public Observable<VCProto.RechargePrizeResponse> requestRechargePrize(@Url String url,
                                                             @Body MessageNano request);

    /**
     * requestVCard decodes VCardResponse and requestUpdateVCard decodes UpdateVCardResponse; both
     * follow the same url-plus-message shape as the rest.
     */
    @POST
    public Observable<VCProto.VCardResponse> requestVCard(@Url String url,
                                                                   @Body MessageNano request);

    @POST
    public Observable<VCProto.UpdateVCardResponse> requestUpdateVCard(@Url String url,
                                                       @Body MessageNano request);

    @POST
    public Observable<VCProto.AnchorLanguagesResponse> requestAnchorLanguages(@Url String url,
                                                           @Body MessageNano request);

    @POST
    public Observable<VCProto.SitWaitConstResponse> requestSitwaitConst(@Url String url,
                                                                     @Body MessageNano request);

    /**
     * requestEvtaRen, requestEvtaRenAdd and requestEvtaRenDelete each decode their own reply type,
     * and nothing here orders an add before a delete.
     */
    @POST
    public Observable<VCProto.EvtaRenResponse> requestEvtaRen(@Url String url,
                                                       @Body MessageNano request);

    @POST
    public Observable<VCProto.EvtaRenAddResponse> requestEvtaRenAdd(@Url String url,
                                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.EvtaRenDeleteResponse> requestEvtaRenDelete(@Url String url,
                                                                 @Body MessageNano request);

    /**
     * requestBIEvents decodes EventsControlResponse.
     */
    @POST
    public Observable<VCProto.EventsControlResponse> requestBIEvents(@Url String url,
                                                                 @Body MessageNano request);

    /**
     * The three RewardSMS calls, for status, anchor and user, are independent requests with
     * separate reply types.
     */
    @POST
    public Observable<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(@Url String url,
                                                                           @Body MessageNano request);

    @POST
    public Observable<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(@Url String url,
                                                                           @Body MessageNano request);

    @POST
    public Observable<VCProto.RewardSMSUserResponse> requestRewardSMSUser(@Url String url,
                                                                           @Body MessageNano request);

    /**
     * requestRecordProfileUpdate decodes RecordModificationTimeResponse.
     */
    @POST
    public Observable<VCProto.RecordModificationTimeResponse> requestRecordProfileUpdate(@Url String url, @Body MessageNano request);
    /**
     * requestLiveRoom decodes LiveApplyResponse and requestLiveEntry below decodes
     * LiveAbleResponse. The two reply type names look alike, so check each method against the
     * reply it expects.
     */
    @POST
    public Observable<VCProto.LiveApplyResponse> requestLiveRoom(@Url String url,
                                                                           @Body MessageNano request);

    @POST
    public Observable<VCProto.UserAutoGreetResponse> requestUserAutoGreet(@Url String url, @Body MessageNano request);

    /**
     * requestUnlockMessage decodes UnlockPrivateResponse.
     */
    @POST
    public Observable<VCProto.UnlockPrivateResponse> requestUnlockMessage(@Url String url, @Body MessageNano request);

    @POST
    public Observable<VCProto.UnitPriceResponse> requestUnitPrice(@Url String url, @Body MessageNano request);

    @POST
    public Observable<VCProto.FortumoConfirmResponse> requestFortumoConfirm(@Url String url, @Body MessageNano request);

    @POST
    public Observable<VCProto.LiveAbleResponse> requestLiveEntry(@Url String url, @Body MessageNano request);

    /**
     * requestThirdSub decodes SubChannelResponse.
     */
    @POST
    public Observable<VCProto.SubChannelResponse> requestThirdSub(@Url String url,
                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.GpayCreateOrderResponse> requestGPayCreateOrder(@Url String url,
                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.NewPaymentChannelsResponse> requestNewPaymentChannels(@Url String url,
                                                 @Body MessageNano request);

    @POST
    public Observable<VCProto.PaymentChannelsResponse> requestPaymentChannels(@Url String url,
                                                 @Body MessageNano request);

    /**
     * requestFPayWebPayOrder decodes FPayWebCreateOrderResponse.
     */
    @POST
    public Observable<VCProto.FPayWebCreateOrderResponse> requestFPayWebPayOrder(@Url String url,
                                                 @Body MessageNano request);
}
