/*
 * Abstract holder for a sent-message row. The constructor stores seven views passed by a subclass
 * in public final fields and calls ViewDataBinding with no observed local fields. message,
 * statusText and item are plain mutable fields that the constructor leaves null, and nothing in
 * this class reads or writes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.message.LanguageMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class SendMessageBaseBinding extends ViewDataBinding {
    public LanguageMessage message;
    public TextView statusText;


    public LanguageMessage item;

    public final ConstraintLayout container;

    public final View divider;

    public final ProgressBar progress;

    public final TextView textTime;

    public final TextView text5rMessage;

    public final TextView senTip;

    public final RoundedImageView userIcon;

    public SendMessageBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout container, View divider, ProgressBar progress, TextView textTime, TextView text5rMessage
        , TextView senTip, RoundedImageView userIcon) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.divider = divider;
        this.progress = progress;
        this.textTime = textTime;
        this.text5rMessage = text5rMessage;
        this.senTip = senTip;
        this.userIcon = userIcon;
    }
}
