/*
 * Abstract base for a layout with an avatar, an icon and a name text. It also declares two String
 * title fields. Subclasses supply the views and must implement setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class TitleTextBinding extends ViewDataBinding {
    public String title;

  public String mTitle;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, ImageView iconView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  /**
   * Implementations decide how the title is stored and shown; null is allowed by the annotation.
   */
  public abstract void setTitle(@Nullable String title);
}
