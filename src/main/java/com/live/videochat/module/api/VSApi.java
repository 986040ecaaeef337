package com.live.videochat.module.api;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.nano.VCProto;

import o0OOO0O0.o000oOoO_2;

import o0OoOo0O.o00OO000_2;
import o0OoOo0O.o00OOOO0_2;
import o0OoOo0O.oOO00O_2;

/**
 * Every call here has the same shape. A url string and one protobuf nano request go out, and one
 * typed VCProto response comes back wrapped in o000oOoO_2. The request is declared as plain
 * MessageNano, so nothing at compile time ties a method to its matching request message. Passing
 * the wrong message still compiles and shows up only when the reply is wrong.
 */
public interface VSApi {
    /**
     * Interface fields are implicitly public, static and final, and a String literal makes this a
     * compile-time constant. Callers inline it, so changing the value needs them recompiled. The
     * url parameter on each method is separate and is supplied on every call.
     */
    String BASE_URL = "https://gateway.example/";

    /**
     * The generic argument is the type every subscriber of the call receives, so changing it
     * changes all of them at once.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.LoginResponse> requestLogin(@o00OOOO0_2 String url,
                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.UserPwdLoginResponse> requestUserPwdLogin(@o00OOOO0_2 String url,
                                                                     @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.LogoutResponse> requestLogout(@o00OOOO0_2 String url,
                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.UpdateResponse> requestUpdate(@o00OOOO0_2 String url,
                                                   @oOO00O_2 MessageNano request);

    /**
     * The method says Requester but the response is CheckRegisterResponse, so search by the
     * response name when tracing this call.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.CheckRegisterResponse> requestCheckRequester(@o00OOOO0_2 String url,
                                                                        @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.PhoneBindingResponse> requestPhoneBinding(@o00OOOO0_2 String url,
                                                                     @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.MainInfoResponse> requestMainInfo(@o00OOOO0_2 String url,
                                                       @oOO00O_2 MessageNano request);

    /**
     * The response class is spelled MultAnchorLiveInfoResponse. The generic must match the
     * generated VCProto name exactly or it will not compile.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.MultAnchorLiveInfoResponse> requestMultiLiveInfo(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);
    @o00OO000_2
    public o000oOoO_2<VCProto.LivePayResponse> requestLivePay(@o00OOOO0_2 String url,
                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AnchorListHotResponse> requestAnchorListHot(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AnchorListNewResponse> requestAnchorListNew(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.LiveTokenResponse> requestLiveToken(@o00OOOO0_2 String url,
                                                         @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.LiveRatingResponse> requestLiveRating(@o00OOOO0_2 String url,
                                                           @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.RankResponse> requestRank(@o00OOOO0_2 String url,
                                              @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AnchorLiveInfoResponse> requestAnchorLiveInfo(@o00OOOO0_2 String url,
                                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.PaymentVerifyResponse> requestPaymentVerify(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.PaymentOrderResponse> requestPaymentOrder (@o00OOOO0_2 String url,
                                                                @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.MigrateResponse> requestMigrate(@o00OOOO0_2 String url,
                                                     @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.PaymentReportResponse> requestPaymentReport(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    /**
     * The method name uses "Maintenance" while the generated class is MaintananceStatusResponse.
     * Keep the class spelling in the generic.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.MaintananceStatusResponse> requestMaintenanceStatus(@o00OOOO0_2 String url,
                                                                         @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.DeductionResponse> requestDeduction(@o00OOOO0_2 String url,
                                                         @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.RewardResponse> requestReward(@o00OOOO0_2 String url,
                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.MatchResponse> requestQuickMatch(@o00OOOO0_2 String url,
                                                      @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.EvaluateResponse> requestEvaluate(@o00OOOO0_2 String url,
                                                       @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.WebJumpInfoResponse> requestWebJumpInfo(@o00OOOO0_2 String url,
                                                             @oOO00O_2 MessageNano request);

    /**
     * PhonePe has its own order and verify calls with their own response types. They are separate
     * from the generic requestPaymentOrder and requestPaymentVerify above.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.PhonePeOrderResponse> requestPhonePEOrder(@o00OOOO0_2 String url,
                                                               @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.PhonePeVerifyResponse> requestPhonePEVerify(@o00OOOO0_2 String url,
                                                               @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.IABVerifyResponse> requestIabVerify(@o00OOOO0_2 String url,
                                                               @oOO00O_2 MessageNano request);

    /**
     * For PayTM, verify is declared before order. Declaration order here says nothing about the
     * order in which the calls are made.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.PayTMVerifyResponse> requestPayTMVerify(@o00OOOO0_2 String url,
                                                         @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.PayTMOrderResponse> requestPayTMOrder(@o00OOOO0_2 String url,
                                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.VeegoInfoResponse> requestVeegoInfo(@o00OOOO0_2 String url,
                                                               @oOO00O_2 MessageNano request);

    /**
     * requestPrize returns DrawPrizeResponse, while requestDrawActivity further down returns
     * DrawActivityResponse. They are different messages.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.DrawPrizeResponse> requestPrize(@o00OOOO0_2 String url,
                                                        @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.ActivityResponse> requestActivity(@o00OOOO0_2 String url,
                                                       @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AccountServiceResponse> requestAccountService(@o00OOOO0_2 String url,
                                                       @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.ComplainResponse> requestComplain(@o00OOOO0_2 String url,
                                                       @oOO00O_2 MessageNano request);

    /**
     * The reply is the V2 channel list message, even though the method name carries no version.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.PaymentChannelsV2Response> requestPaymentChannel(@o00OOOO0_2 String url,
                                                             @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.NewUserRewardResponse> requestNewUserReward(@o00OOOO0_2 String url,
                                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.MultiGreetResponse> requestMultiGreet(@o00OOOO0_2 String url,
                                                               @oOO00O_2 MessageNano request);
    @o00OO000_2
    public o000oOoO_2<VCProto.LiveRecommendResponse> requestLiveRecommend(@o00OOOO0_2 String url,
                                                           @oOO00O_2 MessageNano request);

    /**
     * The method is named for Coda but typed with CPayCreateOrderResponse.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.CPayCreateOrderResponse> requestCodaOrder(@o00OOOO0_2 String url,
                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.SitWaitPushResponse> requestSitWaitPush(@o00OOOO0_2 String url,
                                                         @oOO00O_2 MessageNano request);

    /**
     * This call returns GetHuntingResponse. requestRevertHunting below returns its own
     * RevertHuntingResponse.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.GetHuntingResponse> requestHuntingAnchor(@o00OOOO0_2 String url,
                                                     @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.ConfirmWorkResponse> requestConfirmWork(@o00OOOO0_2 String url,
                                                     @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.SMSSyncResponse> requestSMSSync(@o00OOOO0_2 String url,
                                        @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AttributionResponse> requestAttribution(@o00OOOO0_2 String url,
                            @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.EvaluateLikeNumResponse> requestLikeNumber(@o00OOOO0_2 String url,
                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.DrawActivityResponse> requestDrawActivity(@o00OOOO0_2 String url,
                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AnchorCardInfoResponse> requestCardInfo(@o00OOOO0_2 String url,
                                                                   @oOO00O_2 MessageNano request);

    /**
     * This returns GetMatchCountResponse. Only the method name says the count is free, not the
     * type.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.GetMatchCountResponse> requestFreeMatchCount(@o00OOOO0_2 String url,
                                                                        @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.RevertHuntingResponse> requestRevertHunting(@o00OOOO0_2 String url,
                                                   @oOO00O_2 MessageNano request);

    /**
     * Adding, querying and deleting ice-break info are three separate calls, each with its own
     * response type.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.DeletePeldaRioInfoResponse> requestDeletePeldaRioInfo(@o00OOOO0_2 String url,
                                                             @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.VPBDealResponse> requestVpbDeal(@o00OOOO0_2 String url,
                                           @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.TranslateResponse> requestTranslate(@o00OOOO0_2 String url,
                                             @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.CheckWorkInfoResponse> requestWorkInfo(@o00OOOO0_2 String url,
                                             @oOO00O_2 MessageNano request);

    /**
     * requestStoryAnswer is typed with StoryQuestionTextResponse.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.StoryQuestionTextResponse> requestStoryAnswer(@o00OOOO0_2 String url,
                                                             @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.QueryPeldaRioInfoResponse> requestQueryPeldaRioInfo(@o00OOOO0_2 String url,
                                                               @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AddPeldaRioInfoResponse> requestAddPeldaRioInfo(@o00OOOO0_2 String url,
                                                          @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.GetMigrateCodeResponse> requestMigrateCode(@o00OOOO0_2 String url,
                                                 @oOO00O_2 MessageNano request);

    /**
     * The reply is PaymentHistoryTokenResponse, not a payment order message.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.PaymentHistoryTokenResponse> requestPaymentToken(@o00OOOO0_2 String url,
                                                         @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.GetMultiOnlineStatusResponse> requestMultiOnlineStatus(@o00OOOO0_2 String url,
                                                                @oOO00O_2 MessageNano request);
    @o00OO000_2
    public o000oOoO_2<VCProto.RecommendFriendListResponse> requestRecommendFriendList(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.UserGiftDependencyResponse> requestGiftDependency(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.UploadVideoResponse> requestUploadVideo(@o00OOOO0_2 String url,
                                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.RechargePrizeResponse> requestRechargePrize(@o00OOOO0_2 String url,
                                                             @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.VCardResponse> requestVCard(@o00OOOO0_2 String url,
                                                                   @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.UpdateVCardResponse> requestUpdateVCard(@o00OOOO0_2 String url,
                                                       @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.AnchorLanguagesResponse> requestAnchorLanguages(@o00OOOO0_2 String url,
                                                           @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.SitWaitConstResponse> requestSitwaitConst(@o00OOOO0_2 String url,
                                                                     @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.EvtaRenResponse> requestEvtaRen(@o00OOOO0_2 String url,
                                                       @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.EvtaRenAddResponse> requestEvtaRenAdd(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.EvtaRenDeleteResponse> requestEvtaRenDelete(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    /**
     * The method is named for BI events but the reply is EventsControlResponse.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.EventsControlResponse> requestBIEvents(@o00OOOO0_2 String url,
                                                                 @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.RewardSMSStatusResponse> requestRewardSMSStatus(@o00OOOO0_2 String url,
                                                                           @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.RewardSMSAnchorResponse> requestRewardSMSAnchor(@o00OOOO0_2 String url,
                                                                           @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.RewardSMSUserResponse> requestRewardSMSUser(@o00OOOO0_2 String url,
                                                                           @oOO00O_2 MessageNano request);

    /**
     * The response is RecordModificationTimeResponse.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.RecordModificationTimeResponse> requestRecordProfileUpdate(@o00OOOO0_2 String url, @oOO00O_2 MessageNano request);
    /**
     * requestLiveRoom returns LiveApplyResponse, and requestLiveEntry at the end returns
     * LiveAbleResponse. The names differ by one letter and are distinct messages.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.LiveApplyResponse> requestLiveRoom(@o00OOOO0_2 String url,
                                                                           @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.UserAutoGreetResponse> requestUserAutoGreet(@o00OOOO0_2 String url, @oOO00O_2 MessageNano request);

    /**
     * requestUnlockMessage is typed with UnlockPrivateResponse.
     */
    @o00OO000_2
    public o000oOoO_2<VCProto.UnlockPrivateResponse> requestUnlockMessage(@o00OOOO0_2 String url, @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.UnitPriceResponse> requestUnitPrice(@o00OOOO0_2 String url, @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.FortumoConfirmResponse> requestFortumoConfirm(@o00OOOO0_2 String url, @oOO00O_2 MessageNano request);

    @o00OO000_2
    public o000oOoO_2<VCProto.LiveAbleResponse> requestLiveEntry(@o00OOOO0_2 String url, @oOO00O_2 MessageNano request);
}
