/*
 * Abstract base for a layout holding a RoundedImageView, an icon ImageView, an
 * AppearLottieAnimationView, an UpMarqueeView, a Space and four text views. A subclass locates the
 * views and passes them to the constructor, which keeps them in final fields, and the subclass
 * also supplies setLayoutIndex. The 0 passed to the superclass means no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.AppearLottieAnimationView;
import com.live.videochat.ui.widgets.UpMarqueeView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarMarqueeBinding extends ViewDataBinding {
    public int layoutIndex;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppearLottieAnimationView lottieView;

  @NonNull
  public final UpMarqueeView marqueeView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  public int mLayoutIndex;

  /**
   * The parameters must come in this order, because swapping two TextViews still compiles but
   * binds the wrong views.
   */
  public AvatarMarqueeBinding(Object _bindingComponent, @NonNull View _root,
      RoundedImageView avatarView, ImageView iconView,
      AppearLottieAnimationView lottieView, UpMarqueeView marqueeView, Space spacer,
      TextView titleText, TextView subtitleText, TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.lottieView = lottieView;
    this.marqueeView = marqueeView;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void setLayoutIndex(int layoutIndex);
}
