/*
 * Lays out a chat fragment's views from measured sizes. It pads the root layout below the status
 * bar and pads the gifts container below the keyboard height plus the default input height. It
 * then calls the gifts view's recharge toggle with false and starts the footer's float animation.
 */
package app.chat.message;

import app.chat.ui.handlers.MessageChatFragment;

import java.util.HashSet;
import java.util.Objects;

import app.databinding.MessageChatBinding;

public final class ChatLayoutRunnable implements Runnable {
    public final MessageChatFragment fragment;

    public ChatLayoutRunnable(MessageChatFragment messageChatFragment) {
        this.fragment = messageChatFragment;
    }

    @Override
    public final void run() {
        // The binding is cast and used without a null check, so this must run while the fragment's
        // view exists.
        MessageChatFragment messageChatFragment = this.fragment;
        HashSet hashSet = MessageChatFragment.feedbackPromptKeys;
        ((MessageChatBinding) messageChatFragment.binding).rootLayout.setPadding(0, messageChatFragment.statusBarHeight, 0, 0);
        MessageChatFragment chatFragment = this.fragment;
        ((MessageChatBinding) chatFragment.binding).giftsContainer.setPadding(0, chatFragment.getKeyboardHeight() + chatFragment.defaultInputHeight, 0, 0);
        ((MessageChatBinding) this.fragment.binding).giftsView.toggleRechargeFragment(null, false, null);
        Objects.requireNonNull(this.fragment);
        ((MessageChatBinding) this.fragment.binding).footer.showFloatAnim();
    }
}
