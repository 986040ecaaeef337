/*
 * Adapts a picture message layout to the AvatarCardBinding type. The constructor hands four views
 * to that parent and also keeps all five, including picFrame, as its own final fields. Badge
 * visibility set through the parent API is routed into the abstract setVisible, so a subclass
 * implements one method for both.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class PictureBindingBase extends app.databinding.AvatarCardBinding {

    public final ImageView userIcon;

    public final FrameLayout picFrame;

    public final com.live.videochat.ui.widgets.MultiLayerImageView receiverPicture;

    public final TextView statusText;

    public final com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon2;

    public PictureBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView userIcon, FrameLayout picFrame, com.live.videochat.ui.widgets.MultiLayerImageView receiverPicture, TextView statusText, com.live.videochat.ui.widgets.drawable.RoundedImageView userIcon2) {
        // chat_item_receiver_video's binding as the chat list (ReceiverVideoAdapter) reads it
        super(bindingComponent, root, userIcon, receiverPicture, statusText, userIcon2);
        this.userIcon = userIcon;
        this.picFrame = picFrame;
        this.receiverPicture = receiverPicture;
        this.statusText = statusText;
        this.userIcon2 = userIcon2;
    }


    public abstract void setVisible(boolean visible);

    /**
     * A badge change goes through the same visibility binding as a direct setVisible call;
     * setBadgeVisible(true) ends in setVisible(true).
     */
    @Override
    public void setBadgeVisible(boolean badgeVisible) {
        setVisible(badgeVisible);
    }

    /**
     * Latest value stored by the subclass's setVisible and read when bindings run.
     */
    public boolean visible;

}
