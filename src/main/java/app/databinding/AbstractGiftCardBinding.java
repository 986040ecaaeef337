/*
 * Abstract base for a gift card bubble. It keeps the container, avatar, send-state view, content
 * text and bubble image it is given. Subclasses must implement the setters for the avatar URL and
 * for the gift info, which is typed as UserStatusMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import chat.message.UserStatusMessage;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractGiftCardBinding extends ViewDataBinding {

    // views
    public final ConstraintLayout container;
    public final ImageView avatar;
    public final SendStateView sendState;
    public final TextView contentText;
    public final RoundedImageView bubbleImage;
    // variables
    public String avatarUrl;
    public UserStatusMessage giftInfo;

    public AbstractGiftCardBinding(Object bindingComponent, View root,
                                      ConstraintLayout container,
                                      ImageView avatar,
                                      SendStateView sendState,
                                      TextView contentText,
                                      RoundedImageView bubbleImage
    ) {
        // The 0 means ViewDataBinding tracks no observable local fields for this binding.
        super(bindingComponent, root, 0);
        this.container = container;
        this.avatar = avatar;
        this.sendState = sendState;
        this.contentText = contentText;
        this.bubbleImage = bubbleImage;

    }
    public abstract void setAvatarUrl(String avatarUrl);
    /**
     * A subclass is expected to store the value and schedule a rebind. GiftMessageBinding's
     * setters show that pattern for its own variables.
     */
    public abstract void setGiftInfo(UserStatusMessage giftInfo);
}
