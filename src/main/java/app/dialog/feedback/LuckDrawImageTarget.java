/*
 * Glide target that puts a loaded image into LuckDrawActivity's icon view; the resource is cast to
 * Bitmap, so the load must produce one.
 */
package app.dialog.feedback;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;


import android.graphics.Bitmap;

import com.live.videochat.module.dialog.LuckDrawActivity;

/**
 * 加载大转盘图片
 */
public class LuckDrawImageTarget extends SimpleTarget {

    public final LuckDrawActivity activity;

    public LuckDrawImageTarget(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition glideAnimation) {
        Bitmap bitmap = (Bitmap) resource;
        // A load can finish after the activity has started closing, so the image is set only while
        // the activity is neither finishing nor destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.binding.iconImage.setImageBitmap(bitmap);
        }
    }
}
