/*
 * Abstract data-binding base holding two buttons as final fields, first and second in the order
 * the subclass constructor passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final Button buttonFirst;
    public final Button buttonSecond;

    public TwoButtonBinding(final Object o, final View view, final Button buttonFirst, final Button buttonSecond) {
        super(o, view, 0);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
    }
}
