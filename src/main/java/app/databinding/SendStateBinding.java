/*
 * Abstract holder for a send-state indicator, an image and a rounded avatar view, with public
 * mutable fields for text, a KeyValueMessage and another view. The constructor only stores the
 * three views and registers no observed fields; setText is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.message.KeyValueMessage;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class SendStateBinding extends ViewDataBinding {
    public View autoReply;

    public String mText;

  public String text;

  public KeyValueMessage messageInfo;

  @NonNull
  public final SendStateView sendStateView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView avatarView;

  public SendStateBinding(Object _bindingComponent, View _root,
      SendStateView sendStateView, ImageView imageView, RoundedImageView avatarView) {
    super(_bindingComponent, _root, 0);
    this.sendStateView = sendStateView;
    this.imageView = imageView;
    this.avatarView = avatarView;
  }

  public abstract void setText(@Nullable String text);
}
