/*
 * Abstract binding for an avatar item layout. A subclass passes in five views, each kept in a
 * final field. The other view fields and the MessageDraft user info are plain public fields that a
 * subclass or caller assigns, and setUserInfo is left for the subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.message.MessageDraft;

public abstract class AvatarItemBinding3 extends ViewDataBinding {
    public LinearLayout bubbleLayout;
    public View completed;
    public ImageView giftImage;
    public ImageView giftImageUrl;
    public TextView messageText;
    public TextView statusText;
    public TextView text;

    public MessageDraft userInfo;

  public final ImageView avatarImage;

  public final LinearLayout container;

  public final TextView nameText;

  public final RoundedImageView roundAvatar;

  public final TextView titleText;

  public MessageDraft mUserInfo;

  public AvatarItemBinding3(Object _bindingComponent, View _root,
      TextView titleText, LinearLayout container, ImageView avatarImage, TextView nameText,
      RoundedImageView roundAvatar) {
    // The 1 reserves a single observable local-field slot in ViewDataBinding for this binding.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.container = container;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.roundAvatar = roundAvatar;
  }

  public abstract void setUserInfo(MessageDraft userInfo);
}
