/*
 * Declares the binding contract for a layout with an action button, a title, an icon and a
 * message. A concrete subclass passes in the four views once, and they stay final. The click
 * listener is a variable, and each concrete binding stores and applies it through
 * setClickListener.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
   public final Button actionButton;
   public final ImageView iconImage;
   public final TextView messageText;
   public View.OnClickListener clickListener;
   public final TextView titleText;

   public ButtonTextBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView titleText, ImageView iconImage, TextView messageText) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.messageText = messageText;
   }

   public abstract void setClickListener(View.OnClickListener listener);
}
