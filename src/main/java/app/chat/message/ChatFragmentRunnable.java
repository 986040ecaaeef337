/*
 * Runnable that focuses a chat fragment's input through focusInput, so the focus call can be
 * scheduled rather than made inline.
 */
package app.chat.message;

import app.chat.ui.handlers.MessageChatFragment;

public final class ChatFragmentRunnable implements Runnable {
    public final MessageChatFragment fragment;

    public ChatFragmentRunnable(MessageChatFragment messageChatFragment) {
        this.fragment = messageChatFragment;
    }

    @Override
    public final void run() {
        this.fragment.focusInput();
    }
}
