/*
 * Abstract data binding base for a sent bubble with a bubble container, a send state view, an
 * avatar and an optional cover image. It also holds two nullable values to bind, a GiftMessage
 * viewData and an avatarUrl string. The views are final and assigned once, after ViewDataBinding's
 * constructor, from views a concrete subclass locates in its inflated layout and passes in.
 * Subclasses also implement setAvatarUrl.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.model2.GiftMessage;

public abstract class SendBubbleBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bubbleLayout;

    public final SendStateView sendState;

    @NonNull
    public final ImageView avatarView;
    @Nullable
    public final RoundedImageView coverImage;

    @Nullable
    public GiftMessage viewData;

    @Nullable
    public String avatarUrl;

    public abstract void setAvatarUrl(@Nullable String avatarUrl);

    /**
     * A subclass must pass the views in exactly this order: bubble, send state, avatar, cover.
     */
    public SendBubbleBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout bubbleLayout,
            SendStateView sendState,
            ImageView avatarView,
            RoundedImageView coverImage
            ) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.sendState = sendState;
        this.avatarView = avatarView;
        this.coverImage = coverImage;
    }
}
