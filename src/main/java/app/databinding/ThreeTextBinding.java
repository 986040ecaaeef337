/*
 * Keeps three text views of a layout as final fields, set once in the constructor. It binds no
 * data, and the 0 passed up means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

public abstract class ThreeTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textThird;
        public ThreeTextBinding(Object _bindingComponent, View _root
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
    ) {
        super(_bindingComponent, _root, 0);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
