/*
 * Base binding for a status row. It keeps five final views and aliases statusLayout as bubble and
 * statusText as timeText through mutable fields, so code using either name reaches the same view
 * until an alias is reassigned. It also declares state and item, two separate TimedMessage fields
 * that the constructor leaves null.
 */
package app.databinding2;

import app.chat.message.model2.TimedMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBindingBase extends ViewDataBinding {
    /**
     * Typed as View, so callers reaching the layout through this alias see only View methods.
     */
    public View bubble;

    public TextView timeText;

    public TimedMessage state;


    public final LinearLayout statusLayout;

    public final ImageView userIcon;

    public final View divider;

    public final TextView statusText;

    public final com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon2;

    public StatusBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout statusLayout, ImageView userIcon, View divider, TextView statusText, com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon2) {
        super(bindingComponent, root, localFieldCount);
        this.statusLayout = statusLayout;
        this.userIcon = userIcon;
        this.divider = divider;
        this.statusText = statusText;
        this.userIcon2 = userIcon2;
        this.bubble = statusLayout;
        this.timeText = statusText;
    }


    public app.chat.message.model2.TimedMessage item;

}
