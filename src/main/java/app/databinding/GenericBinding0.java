package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the RateBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class GenericBinding0 extends ViewDataBinding {
    public TextView nextTime;
    public TextView rateStar;

    protected GenericBinding0(Object bindingComponent, View root, TextView nextTime, TextView rateStar) {
        super(bindingComponent, root, 0);
        this.nextTime = nextTime;
        this.rateStar = rateStar;
    }
}
