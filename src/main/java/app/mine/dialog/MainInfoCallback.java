/*
 * Shows the viewed user's age once main info with server time arrives; a failed request leaves the
 * age view unchanged.
 */
package app.mine.dialog;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class MainInfoCallback implements ApiCallback<VCProto.MainInfoResponse> {
    public final UserDetailFragment parent;

    public MainInfoCallback(UserDetailFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(VCProto.MainInfoResponse response) {
        parent.showAge(response);
    }

    @Override
    public void onFail(String msg) {

    }
}
