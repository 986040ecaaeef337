/*
 * Abstract holder for a received-message bubble's views: the receiver text, the rounded avatar,
 * the video image and the bubble layout. It has no binding variables. ReceiverMessageBinding
 * supplies the bind logic, and its onFieldChange handles local field 0 as a UserProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class AbstractReceiverMessageBinding extends ViewDataBinding {

    // views
    public final TextView receiverText;
    public final RoundedImageView avatar;
    public final ImageView videoImage;
    public final LinearLayout bubble;

    public AbstractReceiverMessageBinding(Object bindingComponent, View root,
                                             TextView receiverText,
                                             RoundedImageView avatar,
                                             ImageView videoImage,
                                             LinearLayout bubble
    ) {
        // The 1 reserves one observable local field slot, which is the only slot the subclass's
        // onFieldChange switch handles.
        super(bindingComponent, root, 1);
        this.receiverText = receiverText;
        this.avatar = avatar;
        this.videoImage = videoImage;
        this.bubble = bubble;

    }
}
