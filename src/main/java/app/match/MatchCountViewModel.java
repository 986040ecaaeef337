/*
 * Tracks free match counts and starts matching with a MatchHeartbeat. startMatch allows a match
 * when free matches remain or the gem balance covers the price. It then lazily creates the
 * heartbeat, arms its 15 s retry, records start parameters, subscribes once to match-result events
 * and starts matching. Otherwise it asks the fallback listener to show a recharge dialog.
 * stopHeartbeat clears the timer, subscription and host reference, and runs again in onCleared.
 */
package app.match;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.weldania.core.dao.User;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.DeviceUtils;

import app.account.MatchCountCallback;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import events.ConnectionState;
import app.event.EventWrapper;
import app.format.GiftHelper;
import app.util3.ChatUtils;

public final class MatchCountViewModel extends ViewModel implements MatchHeartbeat.HeartbeatListener {
  /**
   * Null until the first allowed startMatch and again after stopHeartbeat.
   */
  public MatchHeartbeat heartbeat;

  /**
   * Must be a MatchFragment, since startMatch casts it.
   */
  public MatchFallbackListener fallbackListener;

  public MutableLiveData<Integer> surplusCountLive = new MutableLiveData<>();

  public MutableLiveData<Integer> receiveCountLive = new MutableLiveData<>();

  /**
   * Each call overwrites the live value with the session's cached count, or 0 when none is cached.
   */
  public final LiveData<Integer> getSurplusCount() {
    VCProto.GetMatchCountResponse response = SessionManager.getInstance().matchCountResponse;
    surplusCountLive.setValue(response != null ? response.surplusCount : 0);
    return surplusCountLive;
  }

  public final int getMatchPrice() {
    SessionManager sessionManager = SessionManager.getInstance();
    VCProto.VeegoInfoResponse matchResponse = sessionManager.veegoInfo;
    // Falls back to a price of 5 when no info response is cached.
    return (matchResponse != null) ? matchResponse.matchFemalePrice : 5;
  }

  public final void stopHeartbeat() {
    MatchHeartbeat matchHeartbeat = heartbeat;
    if (matchHeartbeat != null) {
      matchHeartbeat.handler.removeCallbacksAndMessages(null);
      MatchManager manager = matchHeartbeat.tracker;
      // Disposes only a live subscription, then nulls it so the next startMatch subscribes again.
      if (manager.session != null && !manager.session.isDisposed()) {
        io.reactivex.internal.disposables.DisposableHelper.dispose(manager.session);
        manager.session = null;
      }
      if (manager.host != null) {
        manager.host = null;
      }
      heartbeat = null;
    }
  }

  @Override
  protected void onCleared() {
    stopHeartbeat();
    super.onCleared();
  }

  public final void fetchFreeMatchCount() {
    SessionManager sessionManager = SessionManager.getInstance();
    ApiCallback callback = new ApiCallback() {
              @Override
              public final void onSuccess(Object data) {
                VCProto.GetMatchCountResponse info = (VCProto.GetMatchCountResponse) data;
                // Only status 1 updates both counts; any other status or a null response leaves
                // them unchanged.
                if (info != null && info.status == 1) {
                  surplusCountLive.setValue(Integer.valueOf(info.surplusCount));
                  receiveCountLive.setValue(Integer.valueOf(info.receiveCount));
                }
              }

              @Override
              public final void onFail(String err) {
              }
            };
    ApiProvider.requestFreeMatchCount(null, new MatchCountCallback(sessionManager, callback));
  }

  public final void startMatch() {
    Integer surplus = getSurplusCount().getValue();

    // Example: surplus 2 allows a match whatever the gems; surplus 0 with price 5 allows it only
    // if hasEnoughGems(5).
    boolean canMatch = ((surplus != null && surplus > 0) || GiftHelper.hasEnoughGems(getMatchPrice())) ? true : false;

    if (canMatch) {
      MatchHeartbeat matchHeartbeat;
      if (heartbeat == null) {
        heartbeat = new MatchHeartbeat(this);
      }
      matchHeartbeat = heartbeat;
      // Removing pending message 1 first keeps repeated starts from queuing two timers; after the
      // first 15 s the heartbeat reschedules itself.
      matchHeartbeat.handler.removeMessages(1);
      matchHeartbeat.handler.sendEmptyMessageDelayed(1, 15000L);

      MatchManager manager = matchHeartbeat.tracker;
      manager.filterType = "female";
      manager.matchStartTime = System.currentTimeMillis();
      User user = ChatUtils.getCurrentUser();
      // Without a current user the gender and country are empty strings.
      manager.matchParams.put("user_gender", user != null ? user.getGenderStr() : "");
      manager.matchParams.put("user_country", user != null ? user.getCountryCode() : "");
      manager.matchParams.put("target_gender", manager.filterType);
      manager.matchParams.put("user_time", DeviceUtils.formatTime(System.currentTimeMillis()));
      EventTracker.sendEvent("event_start_match", manager.matchParams);

      // Subscribes only when no subscription exists, so repeated starts share one.
      if (manager.session == null) {
        // 订阅匹配结果事件
        io.reactivex.Observable source = ChatUtils.getEventBus().sourceOnMain();
        EventWrapper filter = new EventWrapper(ConnectionState.MatchResult);
        manager.session = (io.reactivex.internal.observers.LambdaObserver) source.filter(filter)
                .subscribe(new CallbackDispatcher(manager, 23), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
      }
      manager.startMatching();
    } else {
      MatchFallbackListener listener = fallbackListener;
      if (listener != null) {
        // Throws ClassCastException if the listener is any other type.
        MatchFragment matchFragment = (MatchFragment) listener;
        matchFragment.showRechargeDialog();
      }
    }
  }

  public interface MatchFallbackListener {
  }
}
