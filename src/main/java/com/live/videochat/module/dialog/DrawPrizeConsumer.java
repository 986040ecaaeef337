/*
 * Receives a prize-draw response and publishes it to the view model's drawPrizeResult only when
 * status is 1. A null response or any other status publishes null, the same value
 * DrawPrizeErrorConsumer sets on an error.
 */
package com.live.videochat.module.dialog;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

import functions.ResultConsumer;

public final class DrawPrizeConsumer implements ResultConsumer<VCProto.DrawPrizeResponse>{
    public final RechargePrizeViewModel presenter;

    public DrawPrizeConsumer(RechargePrizeViewModel presenter){
        this.presenter = presenter;
    }

    @Override
    public void accept(VCProto.DrawPrizeResponse drawPrizeResponse) throws Exception {
        Objects.toString(drawPrizeResponse);
        if(drawPrizeResponse != null && drawPrizeResponse.status == 1){
            presenter.drawPrizeResult.setValue(drawPrizeResponse);
        }else{
            presenter.drawPrizeResult.setValue(null);
        }
    }
}
