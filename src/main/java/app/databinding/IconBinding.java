/*
 * Abstract base keeping an icon ImageView plus the FrameLayout found under the root by
 * R.id.item_root.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

public abstract class IconBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public FrameLayout itemRoot;

  @NonNull
  public final ImageView iconView;

  public IconBinding(Object _bindingComponent, @NonNull View _root,
      ImageView iconView) {
    super(_bindingComponent, _root, 0);
    // findViewById returns null when no view with that id exists under the root, which leaves
    // itemRoot null. A view of another type at that id throws ClassCastException here.
    this.itemRoot = (FrameLayout) _root.findViewById(R.id.item_root);
    this.iconView = iconView;
  }
}
