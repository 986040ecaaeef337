package com.live.videochat.module.discovery;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public final class AccountServiceCallback implements ApiCallback {

    public final List items;
    public final FollowedFragment fragment;

    public AccountServiceCallback(FollowedFragment followedFragment, List items) {
        this.fragment = followedFragment;
        this.items = items;
    }

    /**
     * Both outcomes call fetchUsersOneByOne with the same items. On failure the account info is
     * null, so the receiver must accept null.
     */
    @Override
    public final void onSuccess(Object object) {
        FollowedFragment.fetchUsersOneByOne(this.fragment, this.items,
                ((VCProto.AccountServiceResponse) object).accountInfo);
    }

    @Override
    public final void onFail(String reason) {
        FollowedFragment.fetchUsersOneByOne(this.fragment, this.items, null);
    }
}
