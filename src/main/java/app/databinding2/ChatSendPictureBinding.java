/*
 * Abstract holder for a sent picture row. The constructor receives four views in the order
 * rootLayout, sendStateView, pictureView, avatarView and stores each in a final field set once.
 * Subclasses implement setAvatarUrl, and the non-final public fields are plain slots that nothing
 * in this class writes.
 */
package app.databinding2;

import android.view.View;

import app.chat.message.model2.AskGiftMessage;
import android.widget.TextView;

public abstract class ChatSendPictureBinding extends androidx.databinding.ViewDataBinding {
    /**
     * autoReply and text are not assigned by the constructor, so they stay null until other code
     * sets them.
     */
    public View autoReply;
    public TextView text;

    public String avatarUrl;
    public AskGiftMessage pictureItem;

  public String mAvatarUrl;
  public AskGiftMessage mPictureItem;
  public final android.widget.LinearLayout rootLayout;
  public final com.live.videochat.module.chat.content.adapter.SendStateView sendStateView;
  public final android.widget.ImageView pictureView;
  public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView;

  public ChatSendPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout rootLayout,
      com.live.videochat.module.chat.content.adapter.SendStateView sendStateView,
      android.widget.ImageView pictureView,
      com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sendStateView = sendStateView;
        this.pictureView = pictureView;
        this.avatarView = avatarView;
  }

  public abstract void setAvatarUrl(String AvatarUrl);

}
