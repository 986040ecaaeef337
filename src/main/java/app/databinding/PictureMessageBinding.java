/*
 * Abstract binding for a picture message layout that exposes the picture, story tip, message and
 * avatar views. It also holds a visible flag, which subclasses store through setVisible and apply
 * when they rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class PictureMessageBinding extends ViewDataBinding {
  public final MultiLayerImageView pictureView;

  public final TextView storyTipView;

  public final TextView messageView;

  public final RoundedImageView avatarView;

  public boolean visible;

  public PictureMessageBinding(Object _bindingComponent, View _root,
      MultiLayerImageView pictureView, TextView storyTipView, TextView messageView,
      RoundedImageView avatarView) {
    // The zero tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.pictureView = pictureView;
    this.storyTipView = storyTipView;
    this.messageView = messageView;
    this.avatarView = avatarView;
  }

  public abstract void setVisible(boolean visible);
}
