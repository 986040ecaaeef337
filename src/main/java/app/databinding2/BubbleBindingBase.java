/*
 * Holds the views of a chat bubble layout for a data binding subclass. The constructor forwards
 * the component, root and observed-field count to ViewDataBinding and stores four final view
 * references. It then points the mutable avatarView and contentLayout fields at userIcon and
 * msgContent.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BubbleBindingBase extends ViewDataBinding {
    /**
     * Non-final alias that starts as the same object as userIcon, so code using either name
     * reaches one view until this field is reassigned.
     */
    public ImageView avatarView;
    public LinearLayout contentLayout;
    public View userProfile;


    public final TextView messageText;

    public final com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon;

    public final ImageView sendState;

    public final LinearLayout msgContent;

    public BubbleBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView messageText, com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon, ImageView sendState, LinearLayout msgContent) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.userIcon = userIcon;
        this.sendState = sendState;
        this.msgContent = msgContent;
        this.avatarView = userIcon;
        this.contentLayout = msgContent;
    }

}
