/*
 * Holds two text views as public final fields. A subclass constructor sets them once, after
 * ViewDataBinding receives the component, root and watched-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimerBaseBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    public TimerBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
