/*
 * Base binding exposing two TextViews from one layout as final fields, supplied by a subclass
 * constructor and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public TextPairBinding(Object component, View view, int localFieldCount
            , TextView firstText
            , TextView secondText
    ) {
        super(component, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
