/*
 * Abstract base for a story content binding over a translated message. The constructor stores the
 * eight views a subclass has already located in final fields, and mStory holds the message the
 * subclass binds. Unlike ContentStoryBinding, no view is looked up here and there is no storyTitle
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.TranslatedMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ContentStoryOtherBinding extends ViewDataBinding {

  /**
   * Public and non-final; the constructor leaves it null until a subclass or caller sets it.
   */
  public TranslatedMessage mStory;

  public final ConstraintLayout root;

  public final View divider;

  public final LinearLayout llContent;

  public final ProgressBar progress;

  public final TextView receiverText;

  public final TextView receiverTitle;

  public final TextView storyTip;

  public final RoundedImageView userIcon;

  public ContentStoryOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View divider, LinearLayout llContent, ProgressBar progress,
      TextView receiverText, TextView receiverTitle, TextView storyTip, RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.llContent = llContent;
    this.progress = progress;
    this.receiverText = receiverText;
    this.receiverTitle = receiverTitle;
    this.storyTip = storyTip;
    this.userIcon = userIcon;
  }
}
