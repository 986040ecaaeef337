/*
 * Abstract holder for a sent category row. The constructor receives four views already cast by
 * ChatSendCategoryBindingImpl and keeps them in final fields. mAvatarUrl and mCategoryItem hold
 * the values that subclass's setters write and its executeBindings reads. setAvatarUrl is
 * abstract, so each subclass supplies its own dirty-flag handling.
 */
package app.databinding2;

import android.view.View;

import app.chat.message.model2.CategoryMessageItem;
import android.widget.ImageView;

public abstract class ChatSendCategoryBinding extends androidx.databinding.ViewDataBinding {
    public ImageView iconUrl;

  public final android.widget.LinearLayout rootLayout;
  public final com.live.videochat.module.chat.content.adapter.SendStateView sendStateView;
  public final android.widget.ImageView pictureView;
  public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView;
  public String mAvatarUrl;
  public CategoryMessageItem mCategoryItem;

  public ChatSendCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout rootLayout,
      com.live.videochat.module.chat.content.adapter.SendStateView sendStateView,
      android.widget.ImageView pictureView,
      com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView) {
    // The superclass constructor gets the local field count first; the views are assigned
    // afterward and never change.
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sendStateView = sendStateView;
        this.pictureView = pictureView;
        this.avatarView = avatarView;
  }

  public abstract void setAvatarUrl(String AvatarUrl);

}
