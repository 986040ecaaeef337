/*
 * Abstract base for an auto-reply chat bubble. It holds the send-state view, the avatar and the
 * bubble image, plus the avatarUrl and messageState variables. AutoReplyMessageBinding is the
 * subclass that fills these and binds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import chat.message.LabelMessage;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractAutoReplyMessageBinding extends ViewDataBinding {
    public View autoReply;


    // views
    public final SendStateView sendState;
    public final ImageView avatar;
    public final RoundedImageView bubbleImage;
    // variables
    public String avatarUrl;
    /**
     * There is no setter for messageState here. A subclass assigns the field and marks it dirty
     * itself, as AutoReplyMessageBinding's setVariable does.
     */
    public LabelMessage messageState;

    public AbstractAutoReplyMessageBinding(Object bindingComponent, View root,
                                              SendStateView sendState,
                                              ImageView avatar,
                                              RoundedImageView bubbleImage
    ) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.sendState = sendState;
        this.avatar = avatar;
        this.bubbleImage = bubbleImage;

    }

    public abstract void setAvatarUrl(String avatarUrl);
}
