package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import app.chat.message.model2.TranslatedMessage;

/**
 * Base of the ReceiverTextBinding2 binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ReceiverTextBindingBase extends ViewDataBinding {
    public View bubble;

    public TranslatedMessage item;

    public TextView receiverText;
    public ConstraintLayout receiverLayout;
    public View divider;
    public LinearLayout llContainer;
    public ProgressBar progress;
    public TextView translationText;
    public TextView storyTip;
    public RoundedImageView userIcon;

    protected ReceiverTextBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout receiverLayout, View divider, LinearLayout llContainer, ProgressBar progress, TextView receiverText, TextView translationText, TextView storyTip, RoundedImageView userIcon) {
        super(bindingComponent, root, localFieldCount);
        this.receiverLayout = receiverLayout;
        this.divider = divider;
        this.llContainer = llContainer;
        this.progress = progress;
        this.receiverText = receiverText;
        this.translationText = translationText;
        this.storyTip = storyTip;
        this.userIcon = userIcon;
    }
}
