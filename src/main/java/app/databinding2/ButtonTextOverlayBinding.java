/*
 * Holds the same four views as the plain button-and-text binding, which a concrete subclass passes
 * in once and which stay final. It also has a public, non-final click listener field; the abstract
 * setClickListener leaves storing and applying that listener to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextOverlayBinding extends ViewDataBinding {
   public final Button actionButton;
   public final ImageView iconImage;
   public final TextView messageText;
   public View.OnClickListener clickListener;
   public final TextView titleText;

   public ButtonTextOverlayBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView titleText, ImageView iconImage, TextView messageText) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.messageText = messageText;
   }

   public abstract void setClickListener(View.OnClickListener listener);
}
