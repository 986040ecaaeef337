/*
 * Abstract holder for the twenty-three views of a video card: background and cover images, an
 * ExoVideoView with its cover and loading bar, and avatar, name, age, like, country and city
 * views. It also holds the accept, next and skip controls and a progress area. Every field is
 * final and set once by the constructor, from views a subclass extracted from its layout. The
 * class keeps no other state and adds no binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.RoundFrameLayout;
import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public abstract class VideoCardBaseBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain View, so the subclass may pass any view class for this slot.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundFrameLayout imageFrame;

  @NonNull
  public final FrameLayout infoFrame;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * loadingBar and progressBar share a type, so the compiler cannot catch them being swapped in
   * the argument list.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ExoVideoView videoView;

  @NonNull
  public final ShimmerButtonLayout acceptButton;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView skipText;

  /**
   * The parameter order differs from the field order, with imageFrame and infoFrame before
   * avatarImage, so a subclass must pass views by this parameter list. Swapping two views of the
   * same type still compiles and silently mixes them up.
   */
  public VideoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coverView, RoundFrameLayout imageFrame, FrameLayout infoFrame,
      RoundedImageView avatarImage, ImageView backgroundImage, ImageView cardImage,
      ImageView countryImage, ImageView coverImage, LinearLayout buttonLayout,
      LinearLayout countryLayout, FrameLayout progressLayout, ProgressBar loadingBar,
      LinearLayout nameLayout, ProgressBar progressBar, TextView cityText, TextView countryText,
      TextView likeText, TextView ageText, TextView userNameText, ExoVideoView videoView,
      ShimmerButtonLayout acceptButton, TextView nextText, TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.imageFrame = imageFrame;
    this.infoFrame = infoFrame;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.cardImage = cardImage;
    this.countryImage = countryImage;
    this.coverImage = coverImage;
    this.buttonLayout = buttonLayout;
    this.countryLayout = countryLayout;
    this.progressLayout = progressLayout;
    this.loadingBar = loadingBar;
    this.nameLayout = nameLayout;
    this.progressBar = progressBar;
    this.cityText = cityText;
    this.countryText = countryText;
    this.likeText = likeText;
    this.ageText = ageText;
    this.userNameText = userNameText;
    this.videoView = videoView;
    this.acceptButton = acceptButton;
    this.nextText = nextText;
    this.skipText = skipText;
  }
}
