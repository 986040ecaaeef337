/*
 * Abstract base for a sent gift message bubble, holding its container, avatar, send-state view,
 * content text and bubble image. GiftMessageBinding is the subclass shown: it maps these views
 * from its layout and implements both setters by marking a dirty bit and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.message.MessageDraft;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractGiftMessageBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final ImageView avatar;
    public final SendStateView sendState;
    public final TextView contentText;
    public final RoundedImageView bubbleImage;
    // variables
    public String avatarUrl;
    public MessageDraft messageState;

    public AbstractGiftMessageBinding(Object bindingComponent, View root,
                                         LinearLayout container,
                                         ImageView avatar,
                                         SendStateView sendState,
                                         TextView contentText,
                                         RoundedImageView bubbleImage
    ) {
        // Zero observed local fields, so changes inside a MessageDraft are not picked up
        // automatically; only the setters trigger a rebind.
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.sendState = sendState;
        this.contentText = contentText;
        this.bubbleImage = bubbleImage;

    }
    public abstract void setAvatarUrl(String avatarUrl);
    public abstract void setMessageState(MessageDraft messageState);
}
