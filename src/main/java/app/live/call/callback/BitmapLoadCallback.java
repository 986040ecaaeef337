package app.live.call.callback;

import app.util.ValueCallback2;

import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO0oO_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0O.OooO0O0;

import OooOO0.OooO0O0.OooOOOo_2;

import android.graphics.Bitmap;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

/**
 * Derives an integer from a loaded bitmap and reports it; a missing bitmap or a failed derivation
 * reports 0.
 */
public final class BitmapLoadCallback extends OooO0oO_2<Bitmap> {

    public final ValueCallback2<Integer> callback;

    public BitmapLoadCallback(ValueCallback2<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public void ʻ(Bitmap resource, OooO0O0 transition) {
        if (resource != null) {
            ValueCallback2<Integer> callback = this.callback;
            ImageBindingAdapter.subscribeNextAndError(
                OooOOOo_2.ʻ(resource).ʼ(new BitmapToIntegerFunction()),
                new IntegerResultConsumer(callback),
                new ZeroResultErrorConsumer(callback));
            // Return so the bitmap path never also reports the 0 below.
            return;
        }
        ValueCallback2<Integer> callback2 = callback;
        if (callback2 != null) {
            callback2.onValue(0);
        }
    }
}
