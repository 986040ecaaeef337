/*
 * Abstract binding base that keeps a FrameLayout container and a label TextView from the inflated
 * layout. It also has public fields for a LanguageFontItem and a click listener. There are no
 * setters here, so subclasses or callers assign these fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LanguageFontItem;

public abstract class ClickFrameTextBinding extends ViewDataBinding {

  public LanguageFontItem dataItem;

  public View.OnClickListener clickHandler;

  public ClickFrameTextBinding(Object tag, View root, FrameLayout container, TextView label) {
    // Passes 0 observable local fields, so field changes never trigger a rebind.
    super(tag,root,0);
    this.container = container;
    this.label = label;
  }

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

}
