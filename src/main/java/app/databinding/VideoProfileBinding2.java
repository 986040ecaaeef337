package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.NoFocusScrollView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;
import app.databinding2.WaitingBinding;

/**
 * Abstract binding base on WaitingBinding that keeps the views of a video profile screen: a
 * rounded avatar, left and right icons, a NoFocusScrollView and an ExoVideoView.
 */
public abstract class VideoProfileBinding2 extends WaitingBinding {
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final NoFocusScrollView scrollView;

  @NonNull
  public final ExoVideoView videoView;

  public VideoProfileBinding2(Object tag, View root, RoundedImageView avatarView,
      ImageView leftIcon, ImageView rightIcon, NoFocusScrollView scrollView,
      ExoVideoView videoView) {
    // The views are stored after the superclass constructor runs, with 0 as the third argument.
    super(tag,root,0);
    this.avatarView = avatarView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.videoView = videoView;
  }

}
