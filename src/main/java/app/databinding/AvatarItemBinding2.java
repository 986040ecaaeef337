/*
 * Holds the seven views of an avatar row: a rounded avatar image, badge and overlay icons, an info
 * container and three text views. A concrete subclass finds these views and passes them in, and
 * the constructor stores each one in a final field. The 0 passed to the base class means no
 * observable fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarItemBinding2 extends ViewDataBinding {

   public final ImageView badgeIcon;
   public final RoundedImageView avatar;
   public final ImageView overlayIcon;
   public final LinearLayout infoContainer;
   public final TextView nameText;
   public final TextView subtitleText;
   public final TextView statusText;


   public AvatarItemBinding2(Object component, View root, ImageView badgeIcon, RoundedImageView avatar, ImageView overlayIcon, LinearLayout infoContainer, TextView nameText, TextView subtitleText, TextView statusText) {
      super(component, root, 0);
      this.badgeIcon = badgeIcon;
      this.avatar = avatar;
      this.overlayIcon = overlayIcon;
      this.infoContainer = infoContainer;
      this.nameText = nameText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
   }
}
