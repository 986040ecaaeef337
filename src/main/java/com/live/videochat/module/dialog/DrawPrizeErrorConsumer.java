/*
 * Error path of the prize draw: publishes null to drawPrizeResult, the same value a non-1 status
 * gives, then prints the stack trace.
 */
package com.live.videochat.module.dialog;

import functions.ResultConsumer;

public final class DrawPrizeErrorConsumer implements ResultConsumer<Throwable>{
    public final RechargePrizeViewModel presenter;

    public DrawPrizeErrorConsumer(RechargePrizeViewModel presenter){
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.drawPrizeResult.setValue(null);

        throwable.printStackTrace();
    }
}
