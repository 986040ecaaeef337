/*
 * Abstract binding for a dialog with a content container and a close image; the constructor sets
 * up ViewDataBinding and then stores both views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CloseDialogBinding extends ViewDataBinding {
  public final LinearLayout content;

  public final ImageView ivClose;

  public CloseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivClose = ivClose;
  }
}
