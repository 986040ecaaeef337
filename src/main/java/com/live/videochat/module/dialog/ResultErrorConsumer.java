/*
 * Error path for the recharge-prize request: sets rechargePrizeResult to null so observers get an
 * empty result, then prints the stack trace.
 */
package com.live.videochat.module.dialog;

import functions.ResultConsumer;

public final class ResultErrorConsumer implements ResultConsumer<Throwable>{
    public final RechargePrizeViewModel presenter;

    public ResultErrorConsumer(RechargePrizeViewModel presenter){
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        presenter.rechargePrizeResult.setValue(null);
        throwable.printStackTrace();
    }
}
