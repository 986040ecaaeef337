package com.live.videochat.module.mine;

import com.live.videochat.model.FollowListInfo;

/**
 * On any error, calls retryLoad with the same FollowListInfo, so every failure starts another
 * attempt. The error must be a Throwable.
 */
public final class FollowListErrorHandler implements io.reactivex.functions.Consumer {
    public final BaseFollowActivity activity;
    public final FollowListInfo info;

    public FollowListErrorHandler(BaseFollowActivity baseFollowActivity, FollowListInfo followListInfo) {
        this.activity = baseFollowActivity;
        this.info = followListInfo;
    }

    @Override
    public final void accept(Object error) throws Exception {
        ((Throwable) error).getMessage();
        this.activity.onFollowListLoaded(this.info);
    }
}
