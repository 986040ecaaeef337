/*
 * Declares a message item's bubble, avatar, send-state view, time text and user icon as public
 * final fields, set once by the constructor, with no observable local fields tracked. Subclasses
 * must implement setText. The item and text fields are plain mutable state with no dirty tracking
 * in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import chat.message.TimedMessage;

public abstract class MessageItemBindingBase extends ViewDataBinding {
  public MessageItemBindingBase(@Nullable Object bindingComponent, @NonNull View root, LinearLayout bubble,
      ImageView avatar, SendStateView stateView, TextView time, RoundedImageView userIcon) {
    super(bindingComponent, root, 0);
    this.bubble = bubble;
    this.avatar = avatar;
    this.stateView = stateView;
    this.time = time;
    this.userIcon = userIcon;
  }
  @NonNull
  public final LinearLayout bubble;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final SendStateView stateView;
  @NonNull
  public final TextView time;
  @NonNull
  public final RoundedImageView userIcon;

  public abstract void setText(@Nullable String text);

  /**
   * Neither final nor set by the constructor, so this field is null until something assigns it;
   * the same holds for text.
   */
  public TimedMessage item;

  public String text;
}
