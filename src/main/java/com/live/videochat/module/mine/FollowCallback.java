/*
 * Reports the outcome of a follow request to the detail fragment's chat bar: success passes true
 * to setFollowResult and any failure passes false, so the bar gets an answer either way.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.api.ApiCallback;

/**
 * follow user callback
 */
public final class FollowCallback implements ApiCallback {

    public final UserDetailFragment fragment;

    @Override
    public final void onSuccess(Object data) {
        // 关注用户成功
        fragment.binding.chatBarView.setFollowResult(true);
    }

    @Override
    public final void onFail(String error) {
        // 出错
        fragment.binding.chatBarView.setFollowResult(false);
    }

    public FollowCallback(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

}
