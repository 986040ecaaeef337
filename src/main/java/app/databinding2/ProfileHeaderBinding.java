/*
 * Abstract base for a profile header that holds an avatar view and a name view, plus a
 * TranslatedMessage item. Subclasses supply the views and decide how the item reaches the name
 * view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.TranslatedMessage;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  /**
   * Not assigned here; UserProfileBinding writes it in setItem and reads it in executeBindings.
   */
  public TranslatedMessage mItem;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final TextView nameView;

  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
  }
}
