/*
 * Glide target that shows a loaded bitmap in the lucky-draw activity's closeImage. It drops the
 * image if the activity is already finishing or destroyed, and it casts the resource to Bitmap, so
 * the image must be loaded as one.
 */
package app.dialog.feedback;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;


import com.live.videochat.module.dialog.LuckDrawActivity;

public class PrizeImageCallback extends SimpleTarget {
    public final LuckDrawActivity activity;

    public PrizeImageCallback(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object model, Transition transition) {
        Bitmap bitmap = (Bitmap) model;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.binding.closeImage.setImageBitmap(bitmap);
    }
}
