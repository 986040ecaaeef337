/*
 * Runnable that forwards run() to the fragment's onLayoutReady method.
 */
package app.chat.ui.handlers;

public class MainInfoCallback implements Runnable {
    public final MessageChatFragment fragment;

    public MainInfoCallback(MessageChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override //run
    public void run() {
        fragment.onLayoutReady();
    }
}
