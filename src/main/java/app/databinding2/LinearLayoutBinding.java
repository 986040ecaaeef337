/*
 * Base binding exposing one LinearLayout from its layout as a final field, set once by the
 * subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public LinearLayoutBinding(Object component, View view, int localFieldCount
            , LinearLayout linearLayout
    ) {
        super(component, view, localFieldCount);
        this.linearLayout = linearLayout;
    }
}
