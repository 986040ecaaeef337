/*
 * Fits an image message layout onto app.databinding.ChatBubbleBaseBinding. Three of its four views
 * are passed to that superclass, and all four are also kept in final fields here. setPlaying is
 * routed to the abstract setExpanded, so a subclass implements one method to handle both.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ImageMessageBaseBinding extends app.databinding.ChatBubbleBaseBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MultiLayerImageView imageLayers;

    @NonNull
    public final RoundedImageView avatarImage;

    /**
     * Defaults to false and is not assigned anywhere in this class.
     */
    public boolean expanded;

    public ImageMessageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , FrameLayout frameLayout
        , MultiLayerImageView imageLayers
        , RoundedImageView avatarImage
    ) {
        // chat_item_receiver_askfor_gift_pic's binding as the chat list (ReceiverAskForGiftPicHolder) reads it
        super(bindingComponent, root, rootLayout, imageLayers, avatarImage);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageLayers = imageLayers;
        this.avatarImage = avatarImage;
    }

    public abstract void setExpanded(boolean expanded);

    @Override
    public void setPlaying(boolean playing) {
        // Passes the flag through unchanged, so setPlaying(true) becomes setExpanded(true).
        setExpanded(playing);
    }

}
