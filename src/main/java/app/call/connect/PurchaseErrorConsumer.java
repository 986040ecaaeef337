/*
 * Reports a failed purchase stream with the same centred unlock-failed toast that PurchaseConsumer
 * shows for a rejected response, on the activity of the handler's host; the error itself is not
 * inspected.
 */
package app.call.connect;

import io.reactivex.functions.Consumer;

import android.widget.Toast;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class PurchaseErrorConsumer implements Consumer {
    public final UnlockResultHandler handler;

    public PurchaseErrorConsumer(UnlockResultHandler resultHandler) {
        this.handler = resultHandler;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable error = (Throwable) o;
        ImageBindingAdapter.makeCenterToast(this.handler.host.getActivity(),
                R.string.unlock_failed, Toast.LENGTH_SHORT).show();
    }
}
