/*
 * Abstract base that holds an icon view and a time text view, and passes the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.timeView = timeView;
  }
}
