/*
 * Abstract data binding base for a sent bubble holding its container, avatar, send state view, a
 * text view and an optional cover image. It also holds a bindable TimedMessage viewData and a text
 * string. Views are assigned once, after ViewDataBinding's constructor. SendStateBinding builds on
 * it, binding viewData's duration into textView and using text as the cover image URL.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.model2.TimedMessage;

public abstract class SendTextBaseBinding extends ViewDataBinding {
    public View duration;

    @NonNull
    public final LinearLayout bubbleLayout;

    public final ImageView avatarView;
    public final SendStateView sendState;
    @NonNull
    public final TextView textView;
    @Nullable
    public final RoundedImageView coverImage;

    @Nullable
    public TimedMessage viewData;

    @Nullable
    public String text;

    /**
     * SendStateBinding implements this by storing the value, setting dirty bit 0x1, notifying
     * property 26 and requesting a rebind.
     */
    public abstract void setText(@Nullable String text);

    public SendTextBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bubbleLayout, ImageView avatarView, SendStateView sendState, TextView textView, RoundedImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.avatarView = avatarView;
        this.sendState = sendState;
        this.textView = textView;
        this.coverImage = coverImage;
    }
}
