/*
 * Receives a recharge prize response and publishes it to the view model's LiveData. When the
 * response is missing or its status is not 1, it publishes null instead, so observers get one
 * value for each reply either way.
 */
package com.live.videochat.module.dialog;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

public final class RechargePrizeCallback implements functions.ResultConsumer {
    public final RechargePrizeViewModel viewModel;

    public RechargePrizeCallback(RechargePrizeViewModel rechargePrizeViewModel) {
        this.viewModel = rechargePrizeViewModel;
    }

    @Override
    public final void accept(Object value) throws Exception {
        VCProto.RechargePrizeResponse rechargePrizeResponse = (VCProto.RechargePrizeResponse) value;
        Objects.toString(rechargePrizeResponse);
        RechargePrizeViewModel rechargePrizeViewModel = this.viewModel;
        if (rechargePrizeResponse != null && rechargePrizeResponse.status == 1) {
            // postValue is used because the callback may run off the main thread; observers
            // receive the value on the main thread.
            rechargePrizeViewModel.rechargePrizeResult.postValue(rechargePrizeResponse);
        } else {
            rechargePrizeViewModel.rechargePrizeResult.postValue(null);
        }
    }
}
