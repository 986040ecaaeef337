/*
 * Abstract base for a card item binding. It stores the button, root layout, title and avatar views
 * it is given, and passes 0 observed local fields to ViewDataBinding. The public fields item,
 * viewModel, llContent, text and textMessage are not set by any code here, so they start as null.
 */
package app.databinding;

import chat.message.TranslatableMessage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import chat.message.LanguageMessage;

public abstract class ItemCardBinding2 extends ViewDataBinding {
    public TranslatableMessage item;
    public LinearLayout llContent;
    public TextView text;
    public TextView textMessage;

  public final Button actionButton;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final RoundedImageView avatarImage;

  public LanguageMessage viewModel;

  public ItemCardBinding2(Object rank, View root,
      Button actionButton,
      LinearLayout rootLayout,
      TextView titleText,
      RoundedImageView avatarImage) {
    super(rank, root, 0);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
  }
}
