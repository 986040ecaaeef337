package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the CoinPromptBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class PromptBaseBinding extends ViewDataBinding {
    public Button getCoins;
    public ImageView ivClose;
    public TextView tvContent;
    public TextView tvTitle;

    protected PromptBaseBinding(Object bindingComponent, View root, Button getCoins, ImageView ivClose, TextView tvContent, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.getCoins = getCoins;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
