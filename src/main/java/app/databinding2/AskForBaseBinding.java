/*
 * Abstract data binding base for a chat bubble layout with a gift icon, gift frame, send state
 * view, layered avatar and rounded cover image. The views are final and set once, right after
 * ViewDataBinding's constructor has run. A concrete subclass locates them in its inflated layout
 * and passes them in. The base also holds two nullable values to bind, an AutoReplyInfo viewData
 * and a giftUrl string.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.model2.AutoReplyInfo;

public abstract class AskForBaseBinding extends ViewDataBinding {
    public View enabled;

    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final LinearLayout bubbleLayout;
    @NonNull
    public final FrameLayout giftFrame;
    @NonNull
    public final SendStateView sendState;
    @NonNull
    public final MultiLayerImageView avatarImage;
    @NonNull
    public final RoundedImageView coverImage;

    @Nullable
    public AutoReplyInfo viewData;

    @Nullable
    public String giftUrl;

    public abstract void setGiftUrl(@Nullable String avatarUrl);

    /**
     * Views arrive already located and cast by the subclass. localFieldCount tells ViewDataBinding
     * how many observable fields the subclass will track.
     */
    public AskForBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView giftIcon, LinearLayout bubbleLayout, FrameLayout giftFrame, SendStateView sendState, MultiLayerImageView avatarImage, RoundedImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.giftIcon = giftIcon;
        this.bubbleLayout = bubbleLayout;
        this.giftFrame = giftFrame;
        this.sendState = sendState;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
    }
}
