/*
 * Puts the fragment into its keyboard-hidden layout: root padded by the status-bar height,
 * recording-state layout by getKeyboardHeight(), and the footer's SMS view restored when
 * smsShowing is set.
 */
package app.chat.anchor;

public final class ApplyPaddingRunnable implements Runnable {
    public final AnchorMessageFragment header;

    public ApplyPaddingRunnable(AnchorMessageFragment header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.keyboardShown = false;
        header.binding.rootRelativeLayout.setPadding(0, header.statusBarHeight, 0, 0);
        header.binding.recordingStateLayout.setPadding(0, header.getKeyboardHeight(), 0, 0);
        if (header.smsShowing) {
            header.binding.chatFooter.setSmsVisible(true);
        }
    }
}
