/*
 * Abstract binding that stores four views from a subclass: a title, a rounded avatar image, a name
 * and a time text. It has no bindable variables and reserves no observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class TitleAvatarBinding2 extends ViewDataBinding {

  public TitleAvatarBinding2(Object _bindingComponent, View _root,
      TextView titleText, RoundedImageView avatarImage, TextView nameText,
      TextView timeText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  public final TextView titleText;

  public final RoundedImageView avatarImage;

  public final TextView nameText;

  public final TextView timeText;
}
