/*
 * Stores a title and a subtitle text view, passed in by a concrete subclass, in final fields; no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

   public final TextView titleText;
   public final TextView subtitleText;


   public TwoTextBinding(Object component, View root, TextView titleText, TextView subtitleText) {
      super(component, root, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
