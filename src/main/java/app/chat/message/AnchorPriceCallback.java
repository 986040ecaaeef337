/*
 * Applies an anchor's prices from an API result to a chat fragment. The VIP and message prices go
 * into the fragment's shared unitPrice object, and the private chat price goes into its
 * messageIndex field. Then, if the view binding exists, the footer, emoji panel and hint text are
 * refreshed from those values. A failure does nothing, so the fragment keeps the prices it already
 * had.
 */
package app.chat.message;

import app.chat.ui.handlers.MessageChatFragment;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.databinding.MessageChatBinding;

public final class AnchorPriceCallback implements ApiCallback {
    public final MessageChatFragment fragment;

    @Override
    public final void onFail(String str) {
    }

    public AnchorPriceCallback(MessageChatFragment messageChatFragment) {
        this.fragment = messageChatFragment;
    }

    @Override
    public final void onSuccess(Object protoResult) {
        // The result is cast to AnchorAccount, so any other result type throws ClassCastException.
        VCProto.AnchorAccount anchorAccount = (VCProto.AnchorAccount) protoResult;
        MessageChatFragment messageChatFragment = this.fragment;
        messageChatFragment.unitPrice.vipChatPrice = anchorAccount.vipChatPrice;
        messageChatFragment.unitPrice.msgChatPrice = anchorAccount.msgChatPrice;
        // messageIndex holds the private chat price, and the hint text below formats it as the
        // video chat price.
        messageChatFragment.messageIndex = anchorAccount.privateChatPrice;
        ViewDataBinding binding = messageChatFragment.binding;
        // The prices are stored before this check, so they are kept even when the binding is null
        // and no view is updated.
        if (binding != null) {
            ((MessageChatBinding) binding).footer.setAnchorInfo(messageChatFragment.unitPrice);
            ((MessageChatBinding) messageChatFragment.binding).emojisView.setEmojisPrice(messageChatFragment.unitPrice.msgChatPrice);
            ((MessageChatBinding) messageChatFragment.binding).hintText.setText(App.instance.getResources().getString(R.string.video_chat_price, Integer.valueOf(messageChatFragment.messageIndex)));
            ((MessageChatBinding) messageChatFragment.binding).hintText.setVisibility(0);
        }
    }
}
