/*
 * Callback used in two ways. As a Completable source, it stores a chosen answer on a story
 * question's message. As an RxJava consumer, it handles a recommended-friends response: it reports
 * the result and opens RecommendListActivity with the response when the status is 1, anchors exist
 * and a context is present. It then completes the presenter in every case. The two fields hold
 * different types for each use, so an instance serves only the path it was built for.
 */
package chat.message;

import android.content.Context;
import android.content.Intent;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.recommend.RecommendFriendsPresenter;
import com.live.videochat.module.home.recommend.RecommendListActivity;

import java.util.Objects;

import app.dialog2.FriendRecommendRepository;

import app.analytics3.EventTracker;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import io.reactivex.functions.Consumer;


/**
 * 两用回调：订阅时记录所选答案，或处理推荐好友列表响应
 */
public final class RecommendListCallback implements CompletableOnSubscribe, Consumer {

  /**
   * The meaning depends on the use. subscribe expects a StoryQuestionMessage and a hint. accept
   * expects RecommendFriendsPresenter and a FriendRecommendRepository. Other types throw on cast.
   */
  public final Object first;
  public final Object second;

  public RecommendListCallback(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public final void subscribe(final CompletableEmitter observer) {
    StoryQuestionMessage self = (StoryQuestionMessage) first;
    String hint = (String) second;
    // The hint is stored under "use_choice" before completion. An exception thrown here reaches
    // the observer as onError instead of onComplete.
    self.getMessage()
        .setValueForKey(hint, "use_choice");
    observer.onComplete();
  }

  @Override
  public final void accept(Object message) {
    RecommendFriendsPresenter callbacks = (RecommendFriendsPresenter) first;
    FriendRecommendRepository repository = (FriendRecommendRepository) second;
    VCProto.RecommendFriendListResponse response = (VCProto.RecommendFriendListResponse) message;
    Objects.requireNonNull(callbacks);
    // This is reported before the status check, so failed responses are tracked too.
    EventTracker.reportRecommendFriendsResult(false, repository.describeResponse(response));
    if (response.status == 1) {
      VCProto.AnchorInfo[] anchorInfo = response.anchorInfo;
      if (anchorInfo != null && anchorInfo.length > 0) {
        Context context = callbacks.context;
        if (context != null) {
          int i = RecommendListActivity.state;
          Intent intent = new Intent(context, RecommendListActivity.class);
          intent.putExtra("Resp", response);
          context.startActivity(intent);
        }
      }
    }
    // This runs whether or not the activity was opened.
    callbacks.complete();
  }
}
