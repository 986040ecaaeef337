/*
 * Handles the follow-count reply. The Size's width is taken as the follower count and its height
 * as the following count. Both are stored as strings on MineFragment and shown in its profile
 * texts.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.api.ApiCallback;

import chat.model.Size;

public final class FollowCountCallback implements ApiCallback {
    public final MineFragment mineFragment;

    public FollowCountCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public final void onFail(String reason) {
    }

    @Override
    public final void onSuccess(Object result) {
        Size size = (Size) result;
        this.mineFragment.followerCount = String.valueOf(size.width);
        this.mineFragment.followingCount = String.valueOf(size.height);
        this.mineFragment.binding.profileBinding.followerCountText.setText(this.mineFragment.followerCount);
        this.mineFragment.binding.profileBinding.followingCountText.setText(this.mineFragment.followingCount);
    }
}
