/*
 * Abstract base for a bubble layout binding that holds a visibility flag and six views. A subclass
 * passes in views it has already located, and the constructor keeps them in final fields. The
 * subclass must also implement setVisible to store the flag and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class BubbleLayoutBinding extends ViewDataBinding {

  public boolean mVisible;

  public final LinearLayout ll;

  public final FrameLayout picFrame;

  public final MultiLayerImageView receiverPicture;

  public final TextView storyTipTitle;

  public final TextView storyTitle;

  public final RoundedImageView userIcon;

  public BubbleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, FrameLayout picFrame, MultiLayerImageView receiverPicture,
      TextView storyTipTitle, TextView storyTitle, RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.picFrame = picFrame;
    this.receiverPicture = receiverPicture;
    this.storyTipTitle = storyTipTitle;
    this.storyTitle = storyTitle;
    this.userIcon = userIcon;
  }

  /**
   * StoryTipBinding's version stores the value in mVisible, sets dirty bit 0 and requests a
   * rebind.
   */
  public abstract void setVisible(boolean visible);
}
