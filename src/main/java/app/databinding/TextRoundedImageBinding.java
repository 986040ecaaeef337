/*
 * Abstract holder for a text view and a rounded image, with public mutable fields for an avatar, a
 * name view, two message objects, a nickname and text. Only the two views are set by the
 * constructor; the other fields start null, and setText is left to subclasses.
 */
package app.databinding;

import chat.message.TranslatableMessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.message.LanguageMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import android.widget.ImageView;

public abstract class TextRoundedImageBinding extends ViewDataBinding {
    public ImageView avatar;
    public TextView nameText;
    public TranslatableMessage senderInfo;

    public String nickname;

  public LanguageMessage planInfo;

  public String text;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundedImageView roundedImageView;

  public TextRoundedImageBinding(Object _bindingComponent, View _root,
      TextView textView, RoundedImageView roundedImageView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
    this.roundedImageView = roundedImageView;
  }

  public abstract void setText(@Nullable String text);
}
