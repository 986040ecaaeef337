/*
 * Holds completed, incomplete and title text views that a subclass maps from its layout and passes
 * in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TaskProgressBaseBinding extends ViewDataBinding {
    public final TextView completedView;
    public final TextView incompleteView;
    public final TextView titleView;

    public TaskProgressBaseBinding(Object object, View view, TextView textView, TextView textView2, TextView textView3) {
        // The 0 means no observable fields are tracked.
        super(object, view, 0);
        this.completedView = textView;
        this.incompleteView = textView2;
        this.titleView = textView3;
    }
}
