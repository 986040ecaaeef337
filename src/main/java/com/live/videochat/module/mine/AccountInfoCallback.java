/*
 * Receives an account-info result, casts it to VCProto.AccountInfo and hands it to the fragment's
 * showAccountInfo, which ignores null.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.api.protocol.nano.VCProto;

import com.live.videochat.utility.ResultCallback;

public final class AccountInfoCallback implements ResultCallback {
    public final MineFragment fragment;

    public AccountInfoCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onResult(Object result) {
        VCProto.AccountInfo accountInfo = (VCProto.AccountInfo) result;
        this.fragment.showAccountInfo(accountInfo);
    }
}
