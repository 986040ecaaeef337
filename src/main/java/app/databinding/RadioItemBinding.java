/*
 * Binding that holds a radio button and its title text view handed in by a subclass; the base
 * class tracks no observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class RadioItemBinding extends androidx.databinding.ViewDataBinding {

    public RadioItemBinding(Object _bindingComponent, View _root, android.widget.RadioButton radioButton, android.widget.TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.radioButton = radioButton;
        this.titleView = titleView;
    }
    public final android.widget.RadioButton radioButton;
    public final android.widget.TextView titleView;
}
