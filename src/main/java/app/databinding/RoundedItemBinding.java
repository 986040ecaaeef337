/*
 * Holds a row with a rounded avatar image and a name text inside a ConstraintLayout, for a
 * generated subclass to bind. The constructor only stores the three views and watches no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedItemBinding extends ViewDataBinding {

  public final RoundedImageView avatarView;

  public final TextView nameView;

  public final ConstraintLayout rootLayout;

  public RoundedItemBinding(Object _bindingComponent, View _root,
      RoundedImageView avatarView, TextView nameView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.rootLayout = rootLayout;
  }

}
