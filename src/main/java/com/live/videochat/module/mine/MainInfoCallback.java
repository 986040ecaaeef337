/*
 * Passes a fetched main-info response to the detail fragment's showAge to fill the age label.
 * Failures are ignored, so the label keeps its current state.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class MainInfoCallback implements ApiCallback {
    public final UserDetailFragment owner;
    @Override
    public final void onSuccess(Object data) {

        // The result is cast to MainInfoResponse without a check.
        VCProto.MainInfoResponse resp = (VCProto.MainInfoResponse) data;
        owner.showAge(resp);
    }
    @Override
    public final void onFail(String errMessage) {

    }
    public MainInfoCallback(UserDetailFragment owner) {
        this.owner = owner;
    }
}
