package app.dialog.feedback;

import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0.OooO0oO_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooOO0O.OooO0O0;

import app.databinding2.LuckBaseBinding;

import android.graphics.Bitmap;

import com.live.videochat.module.dialog.LuckDrawActivity;

/**
 * 加载大转盘图片
 */
public class LuckDrawImageTarget extends OooO0oO_2 {

    public final LuckDrawActivity activity;

    public LuckDrawImageTarget(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ʻ(Object resource, OooO0O0 glideAnimation) {
        Bitmap bitmap = (Bitmap) resource;
        // The bitmap is dropped when the activity is finishing or destroyed, since a load can
        // complete after the screen is gone.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ((LuckBaseBinding) LuckDrawActivity.getLuckDrawBinding(activity)).roulette.setImageBitmap(bitmap);
        }
    }
}
