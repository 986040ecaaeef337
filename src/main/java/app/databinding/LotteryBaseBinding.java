package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the LotteryItemBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class LotteryBaseBinding extends ViewDataBinding {
    public TextView timesText;

    public TextView lotteryTime;

    protected LotteryBaseBinding(Object bindingComponent, View root, TextView lotteryTime) {
        super(bindingComponent, root, 0);
        this.lotteryTime = lotteryTime;
        this.timesText = lotteryTime;
    }
}
