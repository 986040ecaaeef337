/*
 * Runnable that applies layout values held on MessageChatFragment, calls toggleRechargeFragment
 * with false, and starts the footer's float animation.
 */
package app.chat.ui.handlers;

public class ToolbarPaddingRunnable implements Runnable {
    public final MessageChatFragment owner;

    public ToolbarPaddingRunnable(MessageChatFragment owner) {
        this.owner = owner;
    }

    @Override //run
    public void run() {
        owner.binding.rootLayout.setPadding(0, owner.topInset, 0, 0);
        // For example, a 300 px keyboard and a 120 px footer give the frame layout a 420 px top
        // padding.
        owner.binding.frameLayout.setPadding(0, owner.getKeyboardHeight() + owner.footerHeight, 0, 0);
        owner.binding.giftsView.toggleRechargeFragment(null, false, null);
        if (owner.isLiveing)
            owner.binding.userFooter.setLiveingVisible(true);
        owner.binding.userFooter.showFloatAnim();
    }
}
