/*
 * Holds LiveData for draw and recharge prize replies, along with the subscriptions that produce
 * them, so results survive configuration changes. onCleared disposes any subscription still
 * running so that a late reply cannot reach a cleared model.
 */
package com.live.videochat.module.dialog;

import androidx.lifecycle.ViewModel;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class RechargePrizeViewModel extends ViewModel {
    public androidx.lifecycle.MutableLiveData<VCProto.DrawPrizeResponse> drawPrizeResult;
    public androidx.lifecycle.MutableLiveData<VCProto.RechargePrizeResponse> rechargePrizeResult;
    /**
     * Null until a request is started; both disposables are checked for null before disposing.
     */
    public io.reactivex.disposables.Disposable rechargeDisposable;
    public io.reactivex.disposables.Disposable prizeDisposable;

    public RechargePrizeViewModel() {
        this.drawPrizeResult = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        io.reactivex.disposables.Disposable disposable = this.rechargeDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.rechargeDisposable.dispose();
        }
        io.reactivex.disposables.Disposable disposable2 = this.prizeDisposable;
        if (disposable2 != null && !disposable2.isDisposed()) {
            this.prizeDisposable.dispose();
        }
    }
}
