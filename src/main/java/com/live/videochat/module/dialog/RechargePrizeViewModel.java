package com.live.videochat.module.dialog;

import androidx.lifecycle.ViewModel;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class RechargePrizeViewModel extends ViewModel {
    public androidx.lifecycle.o0OoOo0_2<VCProto.DrawPrizeResponse> drawPrizeResult;
    public androidx.lifecycle.o0OoOo0_2<VCProto.RechargePrizeResponse> rechargePrizeResult;
    public disposables.Disposable rechargeDisposable;
    public disposables.Disposable prizeDisposable;

    public RechargePrizeViewModel() {
        // rechargePrizeResult is not created here and must be assigned before a
        // RechargePrizeCallback delivers a response.
        this.drawPrizeResult = new androidx.lifecycle.o0OoOo0_2<>();
    }

    @Override
    public final void onCleared() {
        disposables.Disposable disposable = this.rechargeDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposing.DisposeHelper.dispose(this.rechargeDisposable);
        }
        disposables.Disposable disposable2 = this.prizeDisposable;
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposing.DisposeHelper.dispose(this.prizeDisposable);
        }
    }
}
