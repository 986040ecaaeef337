package app.live.main.feature.reward;

import app.payment.paytm.LuckDrawManager;

/**
 * Posted by HomeActivity when the main info reports lottery times: refreshes the lottery state
 * (remaining and gained draws) without a result callback.
 */
public final class LotteryStatusTask implements Runnable {

    public final LuckDrawManager manager;

    public LotteryStatusTask(LuckDrawManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.refresh(null);
    }
}
