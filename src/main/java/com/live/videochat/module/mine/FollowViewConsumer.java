/*
 * Pushes a Boolean follow state into the detail fragment's chat bar view.
 */
package com.live.videochat.module.mine;

import functions.ResultConsumer;
/**
 * follow view consumer
 */
public final class FollowViewConsumer implements ResultConsumer {
    public final UserDetailFragment fragment;

    @Override
    public final void accept(Object data) throws Exception {
        // The data must be a Boolean; any other type makes the cast throw, and accept fails with
        // that exception.
        final Boolean follow = (Boolean) data;
        fragment.binding.chatBarView.setFollowView(follow);
    }

    public FollowViewConsumer(UserDetailFragment fragment) {
        this.fragment = fragment;
    }
}
