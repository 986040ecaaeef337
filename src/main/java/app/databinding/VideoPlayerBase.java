package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.ui.widgets.video.ExoVideoView;

/**
 * Base of the VideoPlayerBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class VideoPlayerBase extends ViewDataBinding {
    public ImageView imageView;
    public long dirtyFlags = -1L;

    public ImageView ivMask;
    public FrameLayout layer;
    public ProgressBar progressBar;
    public ExoVideoView videoView;

    protected VideoPlayerBase(Object bindingComponent, View root, ImageView ivMask, FrameLayout layer, ProgressBar progressBar, ExoVideoView videoView) {
        super(bindingComponent, root, 0);
        this.ivMask = ivMask;
        this.layer = layer;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
}
