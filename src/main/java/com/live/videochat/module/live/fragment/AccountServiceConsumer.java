/*
 * Takes the account-service reply, casts it to the account response type and passes it to the
 * owning call fragment, which shows its VIP markers when the reply marks the peer as VIP.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.module.api.protocol.nano.VCProto;

import functions.ResultConsumer;
public final class AccountServiceConsumer implements ResultConsumer {
    public final VideoChatCallFragment owner;

    public AccountServiceConsumer(VideoChatCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object response) throws Exception {
        VCProto.AccountServiceResponse accountResponse = (VCProto.AccountServiceResponse) response;
        owner.applyVipStatus(accountResponse);
    }
}
