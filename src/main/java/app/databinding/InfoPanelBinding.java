/*
 * Abstract binding base that holds seven TextViews and registers no observable fields. Callers
 * must pass them in first-to-seventh order. The fields are declared in a different order, but each
 * is assigned by name from its matching parameter, so declaration order has no effect.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {

    public final TextView sixthText;
    public final TextView secondText;
    public final TextView fourthText;
    public final TextView seventhText;
    public final TextView thirdText;
    public final TextView fifthText;
    public final TextView firstText;

    public InfoPanelBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

}
