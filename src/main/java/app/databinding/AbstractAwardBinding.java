package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the AwardBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class AbstractAwardBinding extends ViewDataBinding {
    public TextView awardDes;
    public TextView awardTitle;

    protected AbstractAwardBinding(Object bindingComponent, View root, TextView awardDes, TextView awardTitle) {
        super(bindingComponent, root, 0);
        this.awardDes = awardDes;
        this.awardTitle = awardTitle;
    }
}
