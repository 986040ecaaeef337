/*
 * Abstract base that stores a constraint layout root, an icon, and title and description text
 * views passed by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView descText;
    public final ImageView icon;
    /**
     * Separate from the view handed to super; the subclass decides which layout fills it.
     */
    public final ConstraintLayout root;
    public final TextView titleText;

  public TextPairBinding(Object bindingComponent, View view, ConstraintLayout root, ImageView icon, TextView titleText, TextView descText) {
    super(bindingComponent, view, 0);
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.descText = descText;
  }
}
