/*
 * Abstract base for bindings that show a category icon. Its constructor stores the two image views
 * handed over by a subclass. The category item and the translatedText field are left for
 * subclasses or callers to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.CategoryMessageItem;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import android.widget.TextView;

public abstract class AvatarBaseBinding extends ViewDataBinding {
    public TextView translatedText;


  public CategoryMessageItem mCategory;

  public final ImageView iconView;

  public final RoundedImageView userIcon;

  public AvatarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.userIcon = userIcon;
  }
}
