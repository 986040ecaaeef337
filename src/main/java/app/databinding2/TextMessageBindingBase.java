/*
 * Base for a text message row whose item is a GiftChatMessage. It keeps five final views,
 * including a ConstraintLayout bubble, and exposes userIcon and userIcon2 again through the
 * mutable avatarView and stickerView fields. Subclasses implement setItem and setAvatarUrl, which
 * store into the public item and avatarUrl fields that their bindings read.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.adapter.SendStateView;

public abstract class TextMessageBindingBase extends ViewDataBinding {
    public ImageView avatarView;
    public View stickerView;


    public final ConstraintLayout bubble;

    public final ImageView userIcon;

    public final SendStateView sendState;

    public final TextView messageText;

    public final com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon2;

    /**
     * Right after construction avatarView is the same object as userIcon and stickerView the same
     * as userIcon2.
     */
    public TextMessageBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout bubble, ImageView userIcon, SendStateView sendState, TextView messageText, com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon2) {
        super(bindingComponent, root, localFieldCount);
        this.bubble = bubble;
        this.userIcon = userIcon;
        this.sendState = sendState;
        this.messageText = messageText;
        this.userIcon2 = userIcon2;
        // the gift picture and the sender's avatar, as the subclass binds them
        this.avatarView = userIcon;
        this.stickerView = userIcon2;
    }


    /**
     * Abstract, so the concrete binding stores the message in item and schedules its own rebind.
     */
    public abstract void setItem(app.chat.message.model2.GiftChatMessage item);

    public app.chat.message.model2.GiftChatMessage item;

    /**
     * Same contract for the avatar URL kept in avatarUrl.
     */
    public abstract void setAvatarUrl(String avatarUrl);

    public String avatarUrl;

}
