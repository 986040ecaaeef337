/*
 * Abstract holder for a received-text row. The constructor stores seven views from a subclass in
 * public final fields and tells ViewDataBinding there are no observed local fields. The message
 * field is not final and starts null. ReceiverTextBinding assigns it in setVariable and reads it
 * in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.message.StoryQuestionMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ReceiverTextBaseBinding extends ViewDataBinding {

    public StoryQuestionMessage message;

    public final ConstraintLayout container;

    public final View divider;

    public final ProgressBar progress;

    public final TextView textName;

    public final TextView text5rMessage;

    public final TextView textTime;

    public final RoundedImageView userIcon;

    public ReceiverTextBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout container, View divider, ProgressBar progress, TextView textName, TextView text5rMessage
        , TextView textTime, RoundedImageView userIcon) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.divider = divider;
        this.progress = progress;
        this.textName = textName;
        this.text5rMessage = text5rMessage;
        this.textTime = textTime;
        this.userIcon = userIcon;
    }
}
