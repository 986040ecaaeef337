/*
 * Abstract data binding holder for a layout with a plain image view and a rounded avatar view. It
 * exposes both views and a KeyValueMessage item for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.message.KeyValueMessage;

public abstract class AvatarBinding2 extends ViewDataBinding {
  public final ImageView imageView;

  public final RoundedImageView avatarView;

  public KeyValueMessage item;

  public AvatarBinding2(Object _bindingComponent, View _root,
      ImageView imageView, RoundedImageView avatarView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.avatarView = avatarView;
  }
}
