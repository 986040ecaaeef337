/*
 * Takes a recharge-prize response and publishes it to rechargeSubject only when its status is 1. A
 * null response or any other status publishes null instead, so observers see that value as a
 * failed recharge prize.
 */
package app.dialog.feedback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class RechargePrizeConsumer implements Consumer<VCProto.RechargePrizeResponse> {
    public final PrizeViewModel presenter;

    public RechargePrizeConsumer(PrizeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VCProto.RechargePrizeResponse rechargePrizeResponse) throws Exception {
        String message = "request draw prize result " + rechargePrizeResponse;
        if (rechargePrizeResponse != null && rechargePrizeResponse.status == 1) {
            // rechargeSubject is not created by PrizeViewModel, so it must already be set when
            // this runs.
            presenter.rechargeSubject.setValue(rechargePrizeResponse);
        } else {
            presenter.rechargeSubject.setValue((VCProto.RechargePrizeResponse) null);
        }
    }
}
