/*
 * API callback that stores the anchor's VIP chat, message and private chat prices in the fragment
 * and, while the view binding exists, shows them in the user footer, the sticker view and the
 * price text.
 */
package app.chat.ui.handlers;

import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class AnchorPriceCallback implements ApiCallback {
    public final MessageChatFragment fragment;

    public AnchorPriceCallback(MessageChatFragment messageChatFragment) {
        this.fragment = messageChatFragment;
    }

    @Override
    public void onSuccess(Object result) {
        VCProto.AnchorAccount anchorAccount = (VCProto.AnchorAccount) result;
        this.fragment.unitPrice.vipChatPrice = anchorAccount.vipChatPrice;
        this.fragment.unitPrice.msgChatPrice = anchorAccount.msgChatPrice;
        this.fragment.privateChatPrice = anchorAccount.privateChatPrice;
        // The prices are stored before this check, so they are kept even when the binding is null;
        // only the view updates are skipped.
        if (this.fragment.binding != null) {
            this.fragment.binding.userFooter.setAnchorInfo(this.fragment.unitPrice);
            this.fragment.binding.stickerView.setEmojisPrice(this.fragment.unitPrice.msgChatPrice);
            // The private chat price fills the placeholder of video_chat_price before the text is
            // made visible.
            this.fragment.binding.footerText.setText(App.instance.getResources().getString(R.string.video_chat_price, this.fragment.privateChatPrice));
            this.fragment.binding.footerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failure leaves the stored prices and the views as they were.
     */
    @Override
    public void onFail(String reason) {
    }
}
