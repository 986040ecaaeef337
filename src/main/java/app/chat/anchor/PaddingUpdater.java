/*
 * Runnable that marks the fragment's input panel as hidden, restores the root layout's stored top
 * padding and pads the recording layout by the keyboard height, re-showing the SMS option when
 * smsVisible is set.
 */
package app.chat.anchor;

public class PaddingUpdater implements Runnable {
    public final AnchorMessageFragment fragment;

    public PaddingUpdater(AnchorMessageFragment anchorMessageFragment) {
        this.fragment = anchorMessageFragment;
    }

    @Override
    public void run() {
        this.fragment.inputPanelShown = false;
        this.fragment.binding.rootRelativeLayout.setPadding(0, this.fragment.topPadding, 0, 0);
        this.fragment.binding.recordingStateLayout.setPadding(0, this.fragment.getKeyboardHeight(), 0, 0);
        if (this.fragment.smsVisible) {
            this.fragment.binding.chatFooter.setSmsVisible(true);
        }
    }
}
