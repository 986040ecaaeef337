/*
 * Rx consumer with two behaviours chosen by kind, both acting on a ProfileEditCallbacks presenter.
 * Kind 0 counts down the presenter's pending tasks and, when none remain, subscribes to the chat
 * events repository on an IO thread and delivers results on the main thread. Any other kind takes
 * a Pair whose first element is the recommend-friends response, then either shows RecommendDialog
 * or reports a failure and closes the presenter.
 */
package app.dialog2;

import android.util.Pair;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.ProfileEditCallbacks;
import com.live.videochat.module.home.ViewHolderCreator;

import java.util.Objects;

import chat.message.RecommendListCallback;

import app.recommend.RecommendDialog;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.analytics3.EventTracker;

public final class HomeDataConsumer implements Consumer {

    public final int kind;
    public final ProfileEditCallbacks presenter;

    @Override
    public final void accept(Object value) {
        switch (kind) {
        case 0: {
            ProfileEditCallbacks self = presenter;
            Long count = (Long) value;
            // Each value decrements the shared pendingCount, and only the call that brings it to
            // exactly 0 starts the load; for example, a count of 2 starts it on the second call.
            // The Long itself is not read.
            self.pendingCount = self.pendingCount - 1;
            if (self.pendingCount == 0) {
                // Clearing first drops any earlier subscriptions before the new one is added.
                self.subscriptions.clear();
                ChatEvents events = ViewHolderCreator.getInstance().events;
                self.subscriptions.add(
                        events.getRepository().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RecommendListCallback(self, events), new LoadErrorConsumer(self), Functions.EMPTY_ACTION));
            }
            return;
        }
        default: {
            ProfileEditCallbacks self = presenter;
            Pair response = (Pair) value;
            Objects.requireNonNull(self);
            VCProto.RecommendFriendListResponse data = (VCProto.RecommendFriendListResponse) response.first;
            // step is set to 4 before the response is checked, so it is recorded on success and
            // failure alike.
            self.step = 4;
            if (data != null && data.status == 1) {
                VCProto.AnchorInfo[] list = data.anchorInfo;
                if (list != null && list.length > 0) {
                    EventTracker.reportRecommendFriendsResult(true, null);
                    RecommendDialog dialog = RecommendDialog.showDialog(self.fragmentManager, data);
                    dialog.callback = new LoadErrorConsumer(self);
                    return;
                }
            }
            // Reached when the response is null, its status is not 1, or its anchor list is null
            // or empty.
            EventTracker.reportRecommendFriendsResult(false,
                    ViewHolderCreator.getInstance().events.toErrorMessage(data));
            self.showError();
            self.dismiss();
            return;
        }
        }
    }

    public HomeDataConsumer(ProfileEditCallbacks presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
