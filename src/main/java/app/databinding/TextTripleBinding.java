/*
 * Stores title, subtitle and action text views, passed in by a concrete subclass, in final fields;
 * the 0 given to the base class means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {

   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView actionText;


   public TextTripleBinding(Object component, View root, TextView titleText, TextView subtitleText, TextView actionText) {
      super(component, root, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionText = actionText;
   }
}
