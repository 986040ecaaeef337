/*
 * On a draw-prize error, publishes null to drawSubject, the same value a failed response gives, so
 * observers handle both alike, then prints the stack trace.
 */
package app.dialog.feedback;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class DrawPrizeErrorConsumer implements Consumer<Throwable> {
    public final PrizeViewModel presenter;

    public DrawPrizeErrorConsumer(PrizeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.drawSubject.setValue((VCProto.DrawPrizeResponse) null);
        throwable.printStackTrace();
    }
}
