/*
 * Abstract data-binding base holding a LinearLayout container and a title text view; the
 * constructor takes the title before the container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextContainerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleText;

    public TextContainerBinding(final Object o, final View view, final TextView titleText, final LinearLayout container) {
        super(o, view, 0);
        this.titleText = titleText;
        this.container = container;
    }
}
