/*
 * Abstract base for an avatar row with seven views, among them an avatar, an icon, a badge, a
 * progress bar, and title and subtitle texts. Subclasses must implement setTitle and setItem,
 * which take a String and a GiftChatMessage. It declares public fields of those types that this
 * class never assigns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.GiftChatMessage;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class UserAvatarBinding extends ViewDataBinding {
    public ImageView imageUrl;

    public String title;
    public GiftChatMessage item;

  public String mTitle;

  public GiftChatMessage mItem;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Subclasses pass the seven views in this order and the fields are assigned one to one.
   */
  public UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, ImageView iconView, ImageView badgeView, LinearLayout container,
      ProgressBar progressBar, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.container = container;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Nullable by annotation, so implementations have to handle a missing message.
   */
  public abstract void setItem(@Nullable GiftChatMessage item);
}
