/*
 * Abstract data-binding base that holds a RoundedImageView and an ImageView from one layout; the
 * constructor sets up the base ViewDataBinding, then stores both views as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBinding2 extends ViewDataBinding {
  public final RoundedImageView avatar;

  public final ImageView image;

  public AvatarBinding2(Object bindingComponent, View root, int localFieldCount,
      RoundedImageView avatar, ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.image = image;
  }
}
