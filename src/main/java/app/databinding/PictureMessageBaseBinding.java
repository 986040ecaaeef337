/*
 * Holds the views and values shared by picture message layouts. The send-state indicator, the
 * MultiLayerImageView picture and the rounded avatar are fixed at construction. avatarUrl and
 * item, a MuteMessage, are plain fields that a subclass reads when it rebinds. setAvatarUrl is
 * abstract, so each subclass decides how a new URL is recorded and redrawn.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PictureMessageBaseBinding extends ViewDataBinding {
    public View autoReply;


    @NonNull
    public final com.live.videochat.module.chat.content.adapter.SendStateView sendState;
    @NonNull
    public final com.live.videochat.ui.widgets.MultiLayerImageView picture;
    @NonNull
    public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatar;
    public java.lang.String avatarUrl;
    public chat.message.MuteMessage item;

    public PictureMessageBaseBinding(Object _bindingComponent, View _root
        , com.live.videochat.module.chat.content.adapter.SendStateView sendState
        , com.live.videochat.ui.widgets.MultiLayerImageView picture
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
