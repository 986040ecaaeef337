package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto.MainInfoResponse;

import app.util.ValueCallback2;

/**
 * Receives the main info response from the request. It is also a ValueCallback2, so it can be
 * handed to SessionManager.fetchMainInfo.
 */
public interface MainInfoCallback extends ValueCallback2<MainInfoResponse> {

    void onResult(MainInfoResponse response);

    @Override
    default void onValue(MainInfoResponse response) {
        onResult(response);
    }
}
