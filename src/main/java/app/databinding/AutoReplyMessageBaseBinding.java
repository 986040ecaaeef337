/*
 * Holds the views and values shared by auto-reply message layouts. The send-state indicator,
 * picture and rounded avatar views are fixed at construction. avatarUrl and item are plain fields
 * that a concrete subclass reads when it rebinds. setAvatarUrl is abstract, so each subclass
 * decides how a new URL is recorded and redrawn.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AutoReplyMessageBaseBinding extends ViewDataBinding {
    public View autoReply;


    @NonNull
    public final com.live.videochat.module.chat.content.adapter.SendStateView sendState;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatar;
    public java.lang.String avatarUrl;
    public chat.message.CountedMessage item;

    public AutoReplyMessageBaseBinding(Object _bindingComponent, View _root
        , com.live.videochat.module.chat.content.adapter.SendStateView sendState, ImageView picture
        , com.live.videochat.ui.widgets.drawable.RoundedImageView avatar
    ) {
        // The 0 is the number of observable local fields, so no field of the bound objects is
        // watched for changes.
        super(_bindingComponent, _root, 0);
        this.sendState = sendState;
        this.picture = picture;
        this.avatar = avatar;
    }

    public abstract void setAvatarUrl(@Nullable java.lang.String AvatarUrl);
}
