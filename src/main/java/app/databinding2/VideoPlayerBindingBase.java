/*
 * Holds the five views of a video player layout, received from a subclass constructor and stored
 * once in final fields after the base ViewDataBinding has been built with the given component,
 * root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBindingBase  extends ViewDataBinding{
    public final android.widget.TableLayout hudView;
    public final android.widget.ImageView ivMask;
    public final android.widget.FrameLayout layer;
    public final android.widget.ProgressBar progressBar;
    public final com.live.videochat.ui.widgets.video.ExoVideoView videoView;
    public VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TableLayout hudView
        , android.widget.ImageView ivMask
        , android.widget.FrameLayout layer
        , android.widget.ProgressBar progressBar
        , com.live.videochat.ui.widgets.video.ExoVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hudView = hudView;
        this.ivMask = ivMask;
        this.layer = layer;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
}
