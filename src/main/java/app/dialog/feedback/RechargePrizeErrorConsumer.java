/*
 * On a recharge-prize error, publishes null to rechargeSubject, the same value a failed response
 * gives, then prints the stack trace.
 */
package app.dialog.feedback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class RechargePrizeErrorConsumer implements Consumer<Throwable> {
    public final PrizeViewModel presenter;

    public RechargePrizeErrorConsumer(PrizeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.rechargeSubject.setValue((VCProto.RechargePrizeResponse) null);
        throwable.printStackTrace();
    }
}
