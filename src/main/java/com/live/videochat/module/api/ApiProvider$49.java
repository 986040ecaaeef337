/*
 * Consumes a login response by rendering it to text with String.valueOf, which also accepts a null
 * response.
 */
package com.live.videochat.module.api;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ApiProvider$49 implements Consumer<VCProto.LoginResponse> {
    @Override
    public void accept(VCProto.LoginResponse loginResponse) throws Exception {
        String text = String.valueOf(loginResponse);
    }

}
