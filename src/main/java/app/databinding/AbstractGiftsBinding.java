package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the GiftsBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class AbstractGiftsBinding extends ViewDataBinding {
    public LinearLayout llGifts;
    public TextView tvTitle;

    protected AbstractGiftsBinding(Object bindingComponent, View root, LinearLayout llGifts, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.llGifts = llGifts;
        this.tvTitle = tvTitle;
    }
}
