/*
 * Holds the LiveData that the draw and recharge consumers publish to, and the subscriptions of
 * those requests; onCleared disposes any that are still live. rechargeSubject starts null and has
 * to be set before a recharge result arrives.
 */
package app.dialog.feedback;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class PrizeViewModel extends ViewModel {

    public MutableLiveData<VCProto.DrawPrizeResponse> drawSubject = new MutableLiveData<>();
    public MutableLiveData<VCProto.RechargePrizeResponse> rechargeSubject;

    public Disposable drawDisposable;
    public Disposable rechargeDisposable;

    @Override
    public void onCleared() {
        if (rechargeDisposable != null && !rechargeDisposable.isDisposed()) {
            rechargeDisposable.dispose();
        }
        if (drawDisposable != null && !drawDisposable.isDisposed()) {
            drawDisposable.dispose();
        }
    }
}
