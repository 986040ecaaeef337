/*
 * Abstract base holding a layout's views as public fields. Seven final fields are passed in by a
 * subclass. rootView is found by the constructor itself by id instead of being taken as an
 * argument.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.NoFocusScrollView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public abstract class VideoCallBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View rootView;


    public final Guideline guideline;

    public final RoundedImageView avatarImage;

    public final ImageView leftImage;

    public final ImageView centerImage;

    public final ImageView rightImage;

    public final NoFocusScrollView scrollView;

    public final ExoVideoView videoView;

    /**
     * A subclass must pass each view in this parameter order.
     */
    public VideoCallBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, RoundedImageView avatarImage, ImageView leftImage, ImageView centerImage, ImageView rightImage, NoFocusScrollView scrollView, ExoVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
      // Looked up under the root after the super constructor returns. findViewById gives null if
      // no view carries root_view, and the field is not final, so it can be reassigned.
      this.rootView = root.findViewById(R.id.root_view);
        this.guideline = guideline;
        this.avatarImage = avatarImage;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.scrollView = scrollView;
        this.videoView = videoView;
    }

}
