/*
 * Forwards the result of an album delete request into the owner's deleteResult holder, with null
 * standing for failure, so observers must treat a null value as a failed delete; the failure
 * reason is dropped.
 */
package app.evtaren.ui;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class DeleteAlbumCallback implements ApiCallback<VCProto.EvtaRenDeleteResponse> {
    public final EvtaRenViewModel owner;

    public DeleteAlbumCallback(EvtaRenViewModel owner) {
        this.owner = owner;
    }

    @Override // com.live.videochat.module.api.ApiCallback
    public void onFail(String reason) {
        this.owner.deleteResult.setValue(null);
    }

    @Override // com.live.videochat.module.api.ApiCallback
    public void onSuccess(VCProto.EvtaRenDeleteResponse evtaRenDeleteResponse) {
        this.owner.deleteResult.setValue(evtaRenDeleteResponse);
    }
}
