/*
 * Backs the match screen: startMatch checks the free count or price, arms a 15 s timeout on the
 * HeartbeatTimer's handler, subscribes once to match events and asks its MatchController for a
 * partner. Results flow back as onCallChanged, which opens the call page on the MatchFragment
 * listener, or as onHeartbeat, which shows recharge. Match counts come from the cached session
 * response or from fetchFreeMatchCount. release tears down the timer, subscription and listener so
 * the next startMatch builds everything fresh.
 */
package app.match;

import common.live.BaseViewModel;
import common.live.ObservableData;
import app.session.UserSession;

import app.live.call.callback.AppUtils;
import app.analytics3.EventTracker;
import app.account.MatchCountCallback;
import app.account.SessionManager;

import chat.event.ChatEvent;
import chat.event.EventType;
import chat.event.EventTypeFilter;
import chat.model.WebIQResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import androidx.lifecycle.LiveData;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;

public class MatchViewModel extends BaseViewModel implements HeartbeatTimer.HeartbeatListener {
    public ViewListener listener;
    /**
     * Created lazily by startMatch and set to null by release.
     */
    public HeartbeatTimer controller;

    /**
     * Remaining free matches; startMatch reads it to decide whether matching is allowed.
     */
    public ObservableData<Integer> matchCount = new ObservableData<>();

    public ObservableData<Integer> receiveCount = new ObservableData<>();


    @Override
    public void onHeartbeat() {
        if (listener != null) {
            ((MatchFragment) listener).showRechargeDialog();
        }
    }

    /**
     * Overwrites matchCount from the cached session response, using 0 when none is cached, so a
     * value set by fetchFreeMatchCount can be replaced here.
     */
    public LiveData<Integer> getMatchCount() {
        VCProto.GetMatchCountResponse matchCountResponse = SessionManager.getInstance().matchCountResponse;
        matchCount.setValue(matchCountResponse != null ? matchCountResponse.surplusCount : 0);
        return matchCount;
    }

    public int getMatchFemalePrice() {
        SessionManager sessionManager = SessionManager.getInstance();
        VCProto.VeegoInfoResponse veegoInfo = sessionManager.veegoInfo;
        // Falls back to 5 when no info response is cached.
        return veegoInfo != null ? veegoInfo.matchFemalePrice : 5;
    }

    public void release() {
        if (controller != null) {
            // A null token removes every pending callback and message, including the match
            // timeout.
            controller.handler.removeCallbacksAndMessages(null);
            MatchController matchController = controller.keepAlive;
            Disposable disposable = matchController.disposable;
            // Nulling the disposable lets the next startMatch subscribe again.
            if (disposable != null && !disposable.isDisposed()) {
                matchController.disposable.dispose();
                matchController.disposable = null;
            }
            if (matchController.listener != null) {
                matchController.listener = null;
            }
            controller = null;
        }
    }

    public void fetchFreeMatchCount() {
        SessionManager sessionManager = SessionManager.getInstance();
        ApiProvider.requestFreeMatchCount(null, new MatchCountCallback(sessionManager, new ApiCallback<VCProto.GetMatchCountResponse>(){
            @Override
            public void onSuccess(VCProto.GetMatchCountResponse response) {
                // Only status 1 updates the counts; failures and other statuses leave them
                // unchanged.
                if (response != null && response.status == 1) {
                    matchCount.setValue(response.surplusCount);
                    receiveCount.setValue(response.receiveCount);
                }
            }

            @Override
            public void onFail(String message) {

            }
        }
        ));
    }

    /**
     * Matching is allowed with at least one free match or when AppUtils.isValueOne accepts the
     * female price; with a count of 0 and the price rejected, the recharge dialog is shown
     * instead.
     */
    public void startMatch() {
        Integer matchCnt = getMatchCount().getValue();
        boolean canMatch = false;
        if (matchCnt != null && matchCnt > 0 ||
                AppUtils.isValueOne(getMatchFemalePrice())) {
            canMatch = true;
        }

        if (canMatch) {
            if (controller == null) {
                controller = new HeartbeatTimer(this);
            }
            // restart the 15s match timeout
            controller.handler.removeMessages(1);
            // Message 1 is the timeout that handleMatchResult removes when any result arrives.
            controller.handler.sendEmptyMessageDelayed(1, 15000L);
            MatchController matchController = controller.keepAlive;
            matchController.filterType = "female";
            // Set before the request so every logged duration counts from this start.
            matchController.startTime = System.currentTimeMillis();
            User user = UserSession.getCurrentUser();
            matchController.params.put("user_gender", user != null ? user.getGenderStr() : "");
            matchController.params.put("user_country", user != null ? user.getCountryCode() : "");
            matchController.params.put("target_gender", matchController.filterType);
            EventTracker.logMatchStart(matchController.params);
            // Subscribes only once, so repeated starts do not deliver each result twice.
            if (matchController.disposable == null) {
                Observable source = UserSession.events().sourceOnMain();
                matchController.disposable = source.filter(new EventTypeFilter(EventType.MatchResult))
                        .subscribe((Consumer<ChatEvent>) event -> matchController.postMatchResult(event));
            }
            matchController.requestMatch();
        } else {
            if (listener != null) ((MatchFragment) listener).showRechargeDialog();
        }
    }

    public interface ViewListener {
    }

    @Override
    public void onCallChanged(WebIQResult result, Call call, boolean show, String roomTag) {
        if (listener != null) {
            MatchFragment fragment = (MatchFragment) listener;
            VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
            if (matchInfo != null && matchInfo.isShowAcceptStep) {
                ApiProvider.requestCardInfo(fragment.bindToDestroy(), result.jid, "match", new ApiCallback<VCProto.AnchorCardInfoResponse>() {
                    @Override
                    public void onSuccess(VCProto.AnchorCardInfoResponse data) {
                        fragment.openCallPage(result, call, roomTag, data);
                    }

                    // Without the card the call page opens as it does when no accept step is set.
                    @Override
                    public void onFail(String reason) {
                        fragment.openCallPage(result, call, roomTag, null);
                    }
                });
            } else {
                fragment.openCallPage(result, call, roomTag, null);
                // Refreshing the bottom fragment happens only on this direct path, not after the
                // card request.
                if (fragment.getActivity() instanceof LiveActivity) {
                    ((LiveActivity) fragment.getActivity()).refreshBottomFragment();
                }
            }
        }
    }
}
