/*
 * Holds the container, bubble image and avatar views of a chat bubble layout for a concrete
 * subclass, along with a playing flag that the subclass's setPlaying updates. The base constructor
 * receives 0, so no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ChatBubbleBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final MultiLayerImageView bubbleImage;
    public final LinearLayout container;
    public boolean playing;

    public abstract void setPlaying(boolean playing);

    public ChatBubbleBaseBinding(Object bindingComponent, View root, LinearLayout container, MultiLayerImageView bubbleImage, RoundedImageView avatar) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.bubbleImage = bubbleImage;
        this.avatar = avatar;
    }
}
