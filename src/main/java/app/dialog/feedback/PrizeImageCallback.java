package app.dialog.feedback;

import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO0oO_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0O.OooO0O0;

import android.graphics.Bitmap;

import app.databinding2.LuckBaseBinding;

import com.live.videochat.module.dialog.LuckDrawActivity;

/**
 * Shows the loaded bitmap in the wheel's pointer view.
 */
public class PrizeImageCallback extends OooO0oO_2 {
    public final LuckDrawActivity activity;

    public PrizeImageCallback(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ʻ(Object model, OooO0O0 transition) {
        Bitmap bitmap = (Bitmap) model;
        // The image can arrive after the activity started closing, so the view is left untouched
        // then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ((LuckBaseBinding) LuckDrawActivity.getLuckDrawBindingCopy(activity)).pointer.setImageBitmap(bitmap);
    }
}
