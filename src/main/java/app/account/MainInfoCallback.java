package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto.MainInfoResponse;

/**
 * Receives the main info response from the request.
 */
public interface MainInfoCallback {

    void onResult(MainInfoResponse response);
}
