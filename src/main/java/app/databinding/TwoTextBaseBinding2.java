/*
 * Holds a title and a confirm text view that a subclass passes in that order; the 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding2 extends ViewDataBinding {
    public final TextView titleView;
    public final TextView confirmView;

    public TwoTextBaseBinding2(Object object, View view, TextView textView, TextView textView2) {
        super(object, view, 0);
        this.titleView = textView;
        this.confirmView = textView2;
    }
}
