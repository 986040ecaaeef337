package app.databinding;

import app.chat.message.model2.VideoMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Base of the VideoMessageItemBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class VideoMessageBinding extends ViewDataBinding {
    public VideoMessage videoMessage;

    public String text;

    public LinearLayout linearLayout;
    public ImageView player;
    public SendStateView sendState;
    public TextView timeLabel;
    public RoundedImageView avatarImage;

    protected VideoMessageBinding(Object bindingComponent, View root, LinearLayout linearLayout, ImageView player, SendStateView sendState, TextView timeLabel, RoundedImageView avatarImage) {
        super(bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.player = player;
        this.sendState = sendState;
        this.timeLabel = timeLabel;
        this.avatarImage = avatarImage;
    }

    public abstract void setText(String Text);
}
