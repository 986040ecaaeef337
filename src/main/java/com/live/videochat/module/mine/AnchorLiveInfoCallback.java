/*
 * Handles the anchor live-info request for a UserDetailAnchorFragment, hiding the fragment's
 * loading indicator whether the call succeeds or fails.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

/**
 * 主播直播信息回调
 */
public final class AnchorLiveInfoCallback implements ApiCallback {

    public final UserDetailAnchorFragment fragment;

    @Override
    public final void onSuccess(Object data) {
        VCProto.AnchorLiveInfoResponse response = (VCProto.AnchorLiveInfoResponse) data;
        fragment.hideLoading();
        // The banner is rebuilt only when the response carries anchor info; otherwise the fragment
        // keeps whatever anchorInfo it already had.
        if (null != response.anchorInfo) {
            fragment.anchorInfo = response.anchorInfo;
            fragment.setupBanner();
        }
    }

    @Override
    public final void onFail(String error) {
        fragment.hideLoading();
    }

    public AnchorLiveInfoCallback(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }
}
