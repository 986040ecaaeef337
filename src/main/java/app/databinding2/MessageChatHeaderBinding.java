/*
 * Holds the views of a chat header row as final fields for a concrete binding to fill. The
 * constructor forwards the component, root and local-field count to ViewDataBinding and then
 * copies each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.header.MessageChatHeader;

public abstract class MessageChatHeaderBinding extends ViewDataBinding {

    public final   ConstraintLayout rootLayout;
    public final ImageView avatar;
    public final CardView cardView;
    public final TextView countText;
    public final Group group;
    public final MessageChatHeader header;
    public final View divider;
    public final TextView messageText;
    public final Space spacer;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView unreadText;


    /**
     * Several parameter names differ from their fields: title, subtitle, time, unread, message and
     * count land in titleText, subtitleText, timeText, unreadText, messageText and countText. The
     * parameter order follows neither the field order nor the alphabet, so callers must match this
     * signature exactly.
     */
    public MessageChatHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, CardView cardView, View divider, Space spacer, MessageChatHeader header
            , ImageView avatar, TextView title, TextView subtitle, Group group, TextView time
            , TextView unread, TextView message, TextView count) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;

        this.cardView = cardView;
        this.divider = divider;
        this.spacer = spacer;
        this.header = header;
        this.avatar = avatar;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.group = group;
        this.timeText = time;
        this.unreadText = unread;
        this.messageText = message;
        this.countText = count;
    }
}
