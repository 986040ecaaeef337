/*
 * Handles the answer to a star's live-info request for the detail fragment: loading is hidden on
 * both outcomes, and on success a returned info record is stored on the fragment and its banner is
 * set up.
 */
package app.mine.dialog;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.UserDetailAnchorFragment;

public class AnchorLiveInfoCallback implements ApiCallback {

    public final UserDetailAnchorFragment fragment;

    public AnchorLiveInfoCallback(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        VCProto.AnchorLiveInfoResponse response = (VCProto.AnchorLiveInfoResponse) o;
        fragment.hideLoading2();
        VCProto.AnchorInfo anchorInfo = response.anchorInfo;
        // A response without info keeps the previous record and banner.
        if (anchorInfo != null) {
            fragment.anchorInfo = anchorInfo;
            fragment.setupBanner();
        }
    }

    @Override
    public void onFail(String errorMessage) {
        fragment.hideLoading2();
    }

}
