/*
 * WebView callback that turns a prop id passed to onError into a gift click in the chat. It looks
 * up the prop and reports a click event with the fragment's contact jid. If the prop exists and
 * the gifts view is bound, it passes the prop to the gifts view's activity-gift handler. getState
 * always returns 1, and onReady does nothing.
 */
package app.chat.message;

import app.chat.ui.handlers.MessageChatFragment;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.content.AbsMessageFragment;

import java.util.HashSet;

import app.databinding.MessageChatBinding;

import app.activitypage.callback.WebViewCallback;

import app.format.GiftHelper;

import app.analytics3.EventTracker;

public final class GiftCallback implements WebViewCallback {
    public final MessageChatFragment fragment;

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final void onReady() {
    }

    public GiftCallback(MessageChatFragment messageChatFragment) {
        this.fragment = messageChatFragment;
    }

    @Override
    public final void onError(String propId) {
        VCProto.VPBProp prop = GiftHelper.findPropById(propId);
        AbsMessageFragment messageChatFragment = this.fragment;
        HashSet hashSet = MessageChatFragment.feedbackPromptKeys;
        EventTracker.reportSuspendClick("chatroom", prop, messageChatFragment.contactJid);
        // An unknown id is still reported, with a null prop, but causes no gift action.
        if (prop != null) {
            ViewDataBinding binding = this.fragment.binding;
            if (binding != null && ((MessageChatBinding) binding).giftsView != null) {
                ((MessageChatBinding) binding).giftsView.onActivityGiftItemClick(prop);
            }
        }
    }
}
