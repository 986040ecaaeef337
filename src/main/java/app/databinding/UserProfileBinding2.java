/*
 * Holds a profile header (avatar, name and a rounded cover inside a ConstraintLayout) together
 * with a UserStatusMessage, for a generated subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.message.UserStatusMessage;

public abstract class UserProfileBinding2 extends ViewDataBinding {

  public UserStatusMessage user;

  public final ConstraintLayout rootLayout;

  public final ImageView avatarView;

  public final TextView nameView;

  public final RoundedImageView coverView;

  public UserProfileBinding2(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView avatarView, TextView nameView,
      RoundedImageView coverView) {
    // The 1 is the local field count, which gives one observed-field slot, unlike the 0 the other
    // base bindings here pass.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.coverView = coverView;
  }

  public abstract void setUser(UserStatusMessage user);
}
