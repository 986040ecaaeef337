/*
 * Abstract holder for a rounded avatar, a progress bar and two TextViews supplied by a subclass,
 * declaring no observed fields. Three more fields, two message-typed listeners and a TextView, are
 * not set by the constructor.
 */
package app.databinding;

import chat.message.TranslatableMessage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.message.LanguageMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProgressAvatarBinding extends ViewDataBinding {
    /**
     * This field, text and mListener start null because the constructor never assigns them.
     */
    public TranslatableMessage listener;
    public TextView text;

    public final RoundedImageView avatar;

    public LanguageMessage mListener;

    public final ProgressBar progress;

    public final TextView titleText;

    public final TextView subtitleText;

    public ProgressAvatarBinding(Object bindingComponent, View root, RoundedImageView avatar, ProgressBar progress, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.avatar = avatar;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
