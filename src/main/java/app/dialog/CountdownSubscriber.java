/*
 * Turns a stream of countdown ticks into a label on the owning dialog's confirm button. It stores
 * its subscription on the dialog so the dialog can dispose it, and starts the dialog's loading
 * animation once the stream completes.
 */
package app.dialog;

import com.live.videochat.india.R;

import reactive.FileEmitter;

import io.reactivex.disposables.Disposable;
public final class CountdownSubscriber implements FileEmitter {
    public final PaymentResultDialog owner;

    @Override
    public void onSubscribe(Disposable disposable) {
        owner.pendingSubscription = disposable;
    }

    @Override
    public void onNext(Object value) {
        Long countdown = (Long) value;
        // Shows one less than the received value, so a tick of 5 reads as "(4s)" after the refresh
        // label.
        owner.binding.confirmButton.setText(owner.getString(R.string.refresh_purchase_status) + " (" + (countdown - 1) + "s)");
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        owner.showLoadingAnimation();
    }

    public CountdownSubscriber(PaymentResultDialog owner) {
        this.owner = owner;
    }
}
