/*
 * Listens for a dismiss notice and, if DismissNotifier reports ready, shows the reward countdown
 * on the anchor detail fragment's activity.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.billing.util.DismissNotifier;
import com.live.videochat.module.billing.util.RewardCountDownManager;

public final class AnchorDismissListener implements DismissNotifier.OnDismissListener {
    public final UserDetailAnchorFragment fragment;
    @Override
    public final void onDismiss() {
        UserDetailAnchorFragment userDetailAnchorFragment = fragment;
        // The ready check runs at dismiss time, so a dismiss while not ready shows nothing.
        if (DismissNotifier.getInstance().isReady()) {
            RewardCountDownManager.getInstance().showCountDown(userDetailAnchorFragment.getActivity());
        }
    }
    public AnchorDismissListener(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }
}
