/*
 * Abstract holder for a text view, a rounded image and a linear layout, plus a public text value;
 * ChatVideoItemBinding implements setText and uses that text as the avatar image source when it
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class TextImageLinearBinding extends ViewDataBinding {
  public String text;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final LinearLayout linearLayout;

  public TextImageLinearBinding(Object _bindingComponent, View _root,
      TextView textView, RoundedImageView roundedImageView, LinearLayout linearLayout) {
    // No observed fields.
    super(_bindingComponent, _root, 0);
    this.textView = textView;
    this.roundedImageView = roundedImageView;
    this.linearLayout = linearLayout;
  }

  public abstract void setText(@Nullable String text);
}
