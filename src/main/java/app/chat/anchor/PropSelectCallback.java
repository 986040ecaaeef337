/*
 * Listener that takes a prop id, looks up the prop and reports the click for the chat room against
 * the fragment's gift target jid. When the prop exists and the gifts view is bound, it asks that
 * view to send an activity gift request with the fragment's userGiftId.
 */
package app.chat.anchor;

import app.databinding2.ChatContentBaseBinding;
import app.home.webview.callback.UrlListener;
import app.live.call.callback.AppUtils;
import app.analytics3.EventTracker;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class PropSelectCallback implements UrlListener {
    public final AnchorMessageFragment fragment;

    public PropSelectCallback(AnchorMessageFragment anchorMessageFragment) {
        this.fragment = anchorMessageFragment;
    }

    @Override
    public void onUrlReceived(String propId) {
        VCProto.VPBProp prop = AppUtils.findPropById(propId);
        // The report runs before the null check, so it is sent even when no prop matches the id.
        EventTracker.reportSuspendClick("chatroom", prop, AnchorMessageFragment.getTargetJidForGifts(this.fragment));
        if (prop != null) {
            ViewDataBinding binding = this.fragment.binding;
            if (binding != null && ((ChatContentBaseBinding) binding).giftsView != null) {
                ((ChatContentBaseBinding) binding).giftsView.sendAskForActivityGift(prop, this.fragment.userGiftId);
            }
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
