/*
 * Abstract holder for a card layout's views. The constructor stores the six views passed by a
 * subclass in public final fields and tells ViewDataBinding there are zero observed local fields,
 * so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final FrameLayout buttonContainer;

    public final View shadowView;

    public final TextView contactView;

    public final TextView textView;

    public final TextView timeView;

    public final TextView titleView;

    public CardBaseBinding(Object _bindingComponent, View _root, FrameLayout fl, View shadow, TextView tvContact, TextView tvText, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.buttonContainer = fl;
        this.shadowView = shadow;
        this.contactView = tvContact;
        this.textView = tvText;
        this.timeView = tvTime;
        this.titleView = tvTitle;
    }
}
