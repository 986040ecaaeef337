/*
 * Abstract binding that exposes an icon and its container, plus a guide view that is found by id
 * in the root hierarchy.
 */
package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconContainerBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public View editGuide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  public IconContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is null when the inflated root contains no view with that id.
    this.editGuide = _root.findViewById(R.id.edit_guide);
    this.icon = icon;
    this.container = container;
  }
}
