/*
 * Abstract binding for a manager message layout with a bubble, name, divider, message and action
 * text views, an action container and an avatar. Concrete subclasses fill these views and read the
 * ShareLinkMessage item when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.message.ShareLinkMessage;

public abstract class ManagerMessageBinding extends ViewDataBinding {
  public final LinearLayout bubbleLayout;

  public final TextView nameView;

  public final View dividerView;

  public final TextView messageView;

  public final TextView actionView;

  public final LinearLayout actionLayout;

  public final RoundedImageView avatarView;

  public ShareLinkMessage item;

  public ManagerMessageBinding(Object _bindingComponent, View _root,
      LinearLayout bubbleLayout, TextView nameView, View dividerView, TextView messageView,
      TextView actionView, LinearLayout actionLayout, RoundedImageView avatarView) {
    // The zero tells ViewDataBinding that no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.bubbleLayout = bubbleLayout;
    this.nameView = nameView;
    this.dividerView = dividerView;
    this.messageView = messageView;
    this.actionView = actionView;
    this.actionLayout = actionLayout;
    this.avatarView = avatarView;
  }
}
