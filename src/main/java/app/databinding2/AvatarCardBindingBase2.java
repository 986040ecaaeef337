package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Base of the ImageTextBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class AvatarCardBindingBase2 extends ViewDataBinding {
    public ConstraintLayout rootLayout;
    public RoundedImageView image;
    public TextView text;

    protected AvatarCardBindingBase2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RoundedImageView image, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.text = text;
    }
}
