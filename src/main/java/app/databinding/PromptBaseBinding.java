package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the CoinPromptBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class PromptBaseBinding extends ViewDataBinding {
    public android.widget.Button getCoins;
    public android.widget.ImageView ivClose;
    public android.widget.TextView tvContent;
    public android.widget.TextView tvTitle;

    protected PromptBaseBinding(Object bindingComponent, View root, android.widget.Button getCoins, android.widget.ImageView ivClose, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.getCoins = getCoins;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
