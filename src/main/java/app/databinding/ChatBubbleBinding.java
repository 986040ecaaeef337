/*
 * Abstract binding for a chat bubble layout. It keeps the bubble container, the name and message
 * text views and the avatar as final fields, plus an ActionMessage item that a concrete subclass
 * reads when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.message.ActionMessage;

public abstract class ChatBubbleBinding extends ViewDataBinding {
  public final LinearLayout bubbleLayout;

  public final TextView nameView;

  public final TextView messageView;

  public final RoundedImageView avatarView;

  public ActionMessage item;

  public ChatBubbleBinding(Object _bindingComponent, View _root,
      LinearLayout bubbleLayout, TextView nameView, TextView messageView,
      RoundedImageView avatarView) {
    // The zero tells ViewDataBinding to track no observable local fields.
    super(_bindingComponent, _root, 0);
    this.bubbleLayout = bubbleLayout;
    this.nameView = nameView;
    this.messageView = messageView;
    this.avatarView = avatarView;
  }
}
