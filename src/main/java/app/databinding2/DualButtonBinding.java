/*
 * Base binding holding two buttons, a tips text view and the click listener that
 * DualButtonTipsBinding attaches to both buttons.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final TextView tipsView;
    /**
     * Set through the subclass's setClickListener; assigning it directly does not rebind.
     */
    public View.OnClickListener clickListener;
    public DualButtonBinding(Object component, View view, int localFieldCount
            , Button firstButton
            , Button secondButton
            , TextView tipsView
    ) {
        super(component, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.tipsView = tipsView;
    }
}
