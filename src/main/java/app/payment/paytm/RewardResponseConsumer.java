/*
 * Handles a reward response: when its status is 1 and its countDown is positive, it saves the
 * interval on the manager. It then posts a CountDownStarter to the manager's main-thread handler,
 * which runs it three seconds later.
 */
package app.payment.paytm;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class RewardResponseConsumer implements Consumer {

    public final CountDownManager manager;

    public RewardResponseConsumer(CountDownManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object value) throws Exception {
        VCProto.RewardResponse resp = (VCProto.RewardResponse) value;
        String message = "home rewardResponse: " + resp;
        if (resp != null) {
            // A null response, any other status or a zero countdown starts nothing.
            if (resp.status == 1 && resp.countDown > 0) {
                manager.interval = resp.interval;
                manager.handler.postDelayed(new CountDownStarter(RewardResponseConsumer.this, resp), 3000);
            }
        }
    }
}
