package app.call.connect;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import android.widget.Toast;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Request errors show the same failure toast as a rejected purchase, so the user sees one message
 * for both.
 */
public class PurchaseErrorConsumer implements OooO0o_2 {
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
