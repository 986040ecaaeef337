package androidx.mediarouter.media;

import android.content.Context;

import app.analytics3.EventTracker;
import app.usage.timer.HuntingManager;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.fragment.MatchingDialogFragment;

import io.reactivex.functions.Consumer;

/**
 * Result consumer of the app's timed requests; kind selects the screen or manager (target) and
 * extra is the value the caller captured with it.
 */
public final class HuntingMatchingConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public HuntingMatchingConsumer(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object item) {
        switch (kind) {
            case 4: {
                // Hunting answer: a found anchor opens the hunting call screen; anything else
                // restarts the wait before the next request.
                HuntingManager huntingManager = (HuntingManager) target;
                Context context = (Context) extra;
                VCProto.GetHuntingResponse response = (VCProto.GetHuntingResponse) item;
                if (response != null && response.status == 1 && response.anchorInfo != null) {
                    EventTracker.logHuntingResult("success", "", response.anchorInfo.jid);
                    LiveActivity.startHunting(context, response.anchorInfo, "hunting", "hunting", response.anchorInfo.videoChatPrice);
                } else {
                    if (huntingManager.lastRequest != null) {
                        huntingManager.lastRequest.markStart();
                    }
                    EventTracker.logHuntingResult("failed", response == null ? "response == null" : "status " + response.status, "");
                }
                return;
            }
            default: {
                // Matching: the next anchor in the list is called.
                MatchingDialogFragment fragment = (MatchingDialogFragment) target;
                int index = ((Long) extra).intValue();
                if (fragment.anchors == null || index >= fragment.anchors.size() || fragment.parentCallback == null) {
                    return;
                }
                fragment.currentAnchor = fragment.anchors.get(index);
                fragment.parentCallback.startCall(fragment.currentAnchor.jid);
                return;
            }
        }
    }
}
