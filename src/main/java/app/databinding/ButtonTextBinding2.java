/*
 * Abstract data-binding base that keeps a button and a text view as final fields; the subclass
 * passes both in, with zero observed fields given to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
    public final Button button;
    public final TextView textView;

    public ButtonTextBinding2(final Object o, final View view, final Button button, final TextView textView) {
        super(o, view, 0);
        this.button = button;
        this.textView = textView;
    }
}
