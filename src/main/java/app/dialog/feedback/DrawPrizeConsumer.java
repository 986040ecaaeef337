/*
 * Takes a draw-prize response and publishes it to the view model's drawSubject only when its
 * status is 1. A null response or any other status publishes null instead, so observers treat such
 * a draw as failed.
 */
package app.dialog.feedback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class DrawPrizeConsumer implements Consumer<VCProto.DrawPrizeResponse> {
    public final PrizeViewModel presenter;

    public DrawPrizeConsumer(PrizeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VCProto.DrawPrizeResponse drawPrizeResponse) throws Exception {
        String message = "request prize result " + drawPrizeResponse;
        if (drawPrizeResponse != null && drawPrizeResponse.status == 1) {
            presenter.drawSubject.setValue(drawPrizeResponse);
        } else {
            presenter.drawSubject.setValue((VCProto.DrawPrizeResponse) null);
        }
    }
}
