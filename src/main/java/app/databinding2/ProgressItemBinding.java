/*
 * Abstract binding for a row with an avatar, a progress bar, a title and a subtitle. The
 * constructor passes the four views to ProgressAvatarBinding and also keeps them in its own final
 * fields. It declares two public TranslatedMessage fields that this class never assigns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.chat.message.model2.TranslatedMessage;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProgressItemBinding extends app.databinding.ProgressAvatarBinding {
    public TranslatedMessage item;

  public TranslatedMessage mItem;

  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarView, ProgressBar progressBar, TextView titleView,
      TextView subtitleView) {
    // video_received_text_item_view's binding as the in-call chat of a match call (VideoReceivedTextBinder) reads it
    super(_bindingComponent, _root, avatarView, progressBar, titleView, subtitleView);
    // These fields hold the same view objects that were passed to the superclass.
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
