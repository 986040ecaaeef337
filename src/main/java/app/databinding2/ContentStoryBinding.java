/*
 * Abstract base for a story content binding. The constructor keeps the eight views passed by a
 * subclass in final fields and also looks up storyTitle itself by id under the root. mStory holds
 * the question message that a subclass binds.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.QuestionMessage2;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ContentStoryBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView storyTitle;


  public QuestionMessage2 mStory;

  public final ConstraintLayout root;

  public final View divider;

  public final LinearLayout llContent;

  public final ProgressBar progress;

  public final TextView receiverText;

  public final TextView receiverTitle;

  public final TextView storyTip;

  public final RoundedImageView userIcon;

  public ContentStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View divider, LinearLayout llContent, ProgressBar progress,
      TextView receiverText, TextView receiverTitle, TextView storyTip, RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
      // findViewById returns null when the layout has no story_title view, so storyTitle can be
      // null. It is also not final, unlike the views received as arguments.
      this.storyTitle = (TextView) _root.findViewById(R.id.story_title);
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
