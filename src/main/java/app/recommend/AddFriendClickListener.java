/*
 * Handles the add control of the recommend dialog. It logs a click event with the current jid,
 * starts following every recommended anchor on the background scheduler, and dismisses the dialog
 * at once. It does not wait for the follows to finish.
 */
package app.recommend;

import android.view.View;

import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.MultiApiFunction;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeManager;

import java.util.Map;
import java.util.Objects;

import app.chat.message2.MessageMapperObserver;

import app.dialog2.FollowAnchorMapper;
import app.dialog2.FriendRecommendRepository;

import app.account.SessionManager;

import io.reactivex.Observable;
import io.reactivex.Scheduler;



import schedulers.SchedulerHolder;
import app.analytics3.EventTracker;

public final class AddFriendClickListener implements View.OnClickListener {
    public final RecommendDialog dialog;
    public final VCProto.AnchorInfo[] anchors;

    public AddFriendClickListener(RecommendDialog dialog, VCProto.AnchorInfo[] anchors) {
        this.dialog = dialog;
        this.anchors = anchors;
    }

    @Override
    public void onClick(View v) {
        final Map<String, String> params = EventTracker.newEventParams();
        final String jid = SessionManager.getCurrentJid();
        params.put("jid", jid);
        EventTracker.getInstance().sendEvent("event_recommend_friends_click_add", params);
        final FriendRecommendRepository repository = HomeManager.getInstance().recommendRepository;
        // Throws NullPointerException when the home manager has no repository, so no follow starts
        // and the dialog stays open, although the click event above has already been sent.
        Objects.requireNonNull(repository);
        // request for the recommended anchors, run on the background scheduler
        final CallbackDispatcher dispatcher = new CallbackDispatcher(anchors, 18);
        // Emits the anchors on the background scheduler; each anchor is then followed in turn
        // (at most 2 queued), and the completion goes to MessageMapperObserver on that scheduler.
        final Scheduler scheduler = SchedulerHolder.BACKGROUND;
        final FollowAnchorMapper mapper = new FollowAnchorMapper();
        Observable.create(dispatcher).subscribeOn(scheduler).flatMap(MultiApiFunction.INSTANCE).observeOn(scheduler)
                .concatMapCompletable(mapper, 2).toObservable().subscribe(new MessageMapperObserver());
        // The dialog closes right after subscribing, and the pipeline keeps running because it
        // holds no reference to the dialog's views.
        dialog.dismissAllowingStateLoss();
    }
}
