/*
 * Shows a Glide-loaded bitmap in the WaitingFragment's left image; lazyInit uses it for the
 * blurred waiting background.
 */
package app.call.connect;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.databinding2.VideoCallBinding;

import android.graphics.Bitmap;

import androidx.databinding.ViewDataBinding;

public class BitmapTarget extends SimpleTarget {

    public final WaitingFragment fragment;

    public BitmapTarget(WaitingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap resource1 = (Bitmap) resource;
        ViewDataBinding binding = fragment.binding;
        // When the fragment has no binding, the loaded bitmap is dropped.
        if (binding != null) {
            ((VideoCallBinding) binding).leftImage.setImageBitmap(resource1);
        }
    }
}
