/*
 * Abstract holder for a chat translation row. Its constructor takes eleven views and stores each
 * in a final field, and subclasses implement setDisplayText. mDisplayText and mTranslationItem,
 * like item and displayText, are public fields this class never writes.
 */
package app.databinding2;

import android.view.View;

import app.chat.message.model2.TranslatedMessage;
import android.widget.TextView;

public abstract class ChatTranslationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Unlike nameView, name is not set by the constructor, so it stays null unless other code
     * assigns it.
     */
    public TextView name;

    public TranslatedMessage item;
    public String displayText;

  public final android.view.View dividerView;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.ProgressBar loadingBar;
  public final android.widget.TextView timeView;
  public final com.live.videochat.module.chat.content.adapter.SendStateView sendStateView;
  public final android.widget.TextView nameView;
  public final android.widget.TextView contentView;
  public final android.widget.TextView statusView;
  public final com.live.videochat.module.chat.content.adapter.TranslationStateView translationState;
  public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView;
  public String mDisplayText;
  public TranslatedMessage mTranslationItem;

  /**
   * Parameters are matched by position, and timeView, nameView, contentView and statusView are all
   * TextViews, so passing them in the wrong order still compiles but binds the wrong views.
   */
  public ChatTranslationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View dividerView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.LinearLayout contentLayout,
      android.widget.ProgressBar loadingBar,
      android.widget.TextView timeView,
      com.live.videochat.module.chat.content.adapter.SendStateView sendStateView,
      android.widget.TextView nameView, android.widget.TextView contentView,
      android.widget.TextView statusView,
      com.live.videochat.module.chat.content.adapter.TranslationStateView translationState,
      com.live.videochat.ui.widgets.drawable.RoundedImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.timeView = timeView;
        this.sendStateView = sendStateView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.statusView = statusView;
        this.translationState = translationState;
        this.avatarView = avatarView;
  }

  public abstract void setDisplayText(String DisplayText);

}
