/*
 * Holds the views and values shared by progress-style message layouts. Nine views are fixed by the
 * constructor: overlay, container, progress bar, title, send state, time, count, status and
 * avatar. avatarUrl and item, a LanguageMessage, are plain fields for a subclass to read when it
 * rebinds. setAvatarUrl is left abstract for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ProgressMessageBaseBinding extends ViewDataBinding {
    /**
     * These six view fields are not final and are not set by the constructor, so they stay null
     * unless other code assigns them.
     */
    public View autoReply;
    public TextView autoReplyTips;
    public TextView text;
    public TextView textTime;
    public TextView textTimeSub;
    public ImageView userIcon;


    @NonNull
    public final View overlay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.live.videochat.module.chat.content.adapter.SendStateView sendState;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatar;
    public java.lang.String avatarUrl;
    public chat.message.LanguageMessage item;

    public ProgressMessageBaseBinding(Object _bindingComponent, View _root
        , View overlay, androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ProgressBar progress, android.widget.TextView titleText
        , com.live.videochat.module.chat.content.adapter.SendStateView sendState, android.widget.TextView timeText
        , android.widget.TextView countText, android.widget.TextView statusText
        , com.live.videochat.ui.widgets.drawable.RoundedImageView avatar
    ) {
        // The 0 is the number of observable local fields, so no field of the bound objects is
        // watched for changes.
        super(_bindingComponent, _root, 0);
        // The nine arguments are stored in the order they are passed. A subclass must pass its
        // views in this exact order, or the fields will point at the wrong views.
        this.overlay = overlay;
        this.container = container;
        this.progress = progress;
        this.titleText = titleText;
        this.sendState = sendState;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.avatar = avatar;
    }

    public abstract void setAvatarUrl(@Nullable java.lang.String AvatarUrl);
}
