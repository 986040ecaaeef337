/*
 * Shows a reward countdown when a billing dialog is dismissed, with the fragment's type chosen by
 * the code given at construction. Type 0 treats the fragment as a MessageChatFragment: it shows a
 * countdown for the fragment's reward source and count, then sets the notifier's status. Any other
 * type treats the fragment as an AnchorVideoFragment and shows a plain countdown. In both cases
 * nothing happens unless DismissNotifier reports ready.
 */
package app.chat.message;

import app.chat.ui.handlers.MessageChatFragment;

import androidx.fragment.app.Fragment;

import com.live.videochat.module.billing.util.DismissNotifier;
import com.live.videochat.module.billing.util.RewardCountDownManager;
import com.live.videochat.module.live.fragment.AnchorVideoFragment;

import java.util.HashSet;
import java.util.Objects;


public final class PurchaseDismissListener implements DismissNotifier.OnDismissListener {
    public final int type;
    public final Fragment fragment;

    public PurchaseDismissListener(Fragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0: {
                // The cast throws ClassCastException if a type 0 listener was built with a
                // different fragment class.
                MessageChatFragment messageChatFragment = (MessageChatFragment) this.fragment;
                HashSet hashSet = MessageChatFragment.feedbackPromptKeys;
                Objects.requireNonNull(messageChatFragment);
                if (DismissNotifier.getInstance().isReady()) {
                    RewardCountDownManager.getInstance().showCountDownForSku(messageChatFragment.getActivity(), messageChatFragment.rewardSource, String.valueOf(messageChatFragment.rewardCount));
                    DismissNotifier.getInstance().setStatus(257);
                }
                return;
            }
            default: {
                Fragment anchorFragment = (AnchorVideoFragment) this.fragment;
                int i = AnchorVideoFragment.DEFAULT_STATE;
                Objects.requireNonNull(anchorFragment);
                if (DismissNotifier.getInstance().isReady()) {
                    RewardCountDownManager.getInstance().showCountDown(anchorFragment.getActivity());
                }
                return;
            }
        }
    }
}
