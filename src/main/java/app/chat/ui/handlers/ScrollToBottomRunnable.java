package app.chat.ui.handlers;

/** Scrolls the chat list to its last row (posted after an input panel closes). */
public class ScrollToBottomRunnable implements Runnable {
    public final MessageChatFragment fragment;

    public ScrollToBottomRunnable(MessageChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.scrollToBottom();
        }
    }
}
