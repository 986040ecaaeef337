/*
 * Abstract holder for a sent text row. The constructor stores the send-state view, the content
 * TextView and the avatar image in final fields, and subclasses implement setAvatarUrl. The public
 * avatarUrl, textItem, mAvatarUrl and mTextItem fields are not written here.
 */
package app.databinding2;

import android.view.View;

import app.chat.message.model2.TranslatedMessage;

public abstract class ChatSendTextBinding extends androidx.databinding.ViewDataBinding {
    public String avatarUrl;
    public TranslatedMessage textItem;

  public final com.live.videochat.module.chat.content.adapter.SendStateView sendStateView;
  public final android.widget.TextView contentView;
  public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView;
  public String mAvatarUrl;
  public TranslatedMessage mTextItem;

  public ChatSendTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.live.videochat.module.chat.content.adapter.SendStateView sendStateView,
      android.widget.TextView contentView,
      com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView) {
    // The views are assigned only after the superclass constructor returns and never change
    // afterward.
    super(_bindingComponent, _root, _localFieldCount);
        this.sendStateView = sendStateView;
        this.contentView = contentView;
        this.avatarView = avatarView;
  }

  public abstract void setAvatarUrl(String AvatarUrl);

}
