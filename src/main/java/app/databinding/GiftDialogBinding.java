package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the GiftBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class GiftDialogBinding extends ViewDataBinding {
    public TextView tvBig;
    public TextView tvFree;
    public TextView tvGift;
    public TextView tvGot;
    public TextView tvMatch;

    protected GiftDialogBinding(Object bindingComponent, View root, TextView tvBig, TextView tvFree, TextView tvGift, TextView tvGot, TextView tvMatch) {
        super(bindingComponent, root, 0);
        this.tvBig = tvBig;
        this.tvFree = tvFree;
        this.tvGift = tvGift;
        this.tvGot = tvGot;
        this.tvMatch = tvMatch;
    }
}
