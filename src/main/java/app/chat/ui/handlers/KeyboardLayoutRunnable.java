package app.chat.ui.handlers;

import app.databinding2.ChatUserBaseBinding;

/** Sizes the chat screen's panel frame to the keyboard height once the screen is laid out. */
public class KeyboardLayoutRunnable implements Runnable {
    public final MessageChatFragment fragment;

    public KeyboardLayoutRunnable(MessageChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ChatUserBaseBinding binding = fragment.binding;
        if (binding != null) {
            fragment.adjustLayoutPadding(binding.frameLayout);
        }
    }
}
