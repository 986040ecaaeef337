/*
 * Consumes a main info response by rendering it to text with toString, and skips that call when
 * the response is null.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ApiProvider$52 implements Consumer<VCProto.MainInfoResponse> {

    @Override
    public void accept(VCProto.MainInfoResponse mainInfoResponse) throws Exception {
        if (mainInfoResponse != null){
            String description = mainInfoResponse.toString();
        }
    }

}
