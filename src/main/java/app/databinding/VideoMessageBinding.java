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
    public ImageView timeView;
    public SendStateView avatarView;
    public TextView view3;
    public RoundedImageView view4;

    protected VideoMessageBinding(Object bindingComponent, View root, LinearLayout linearLayout, ImageView timeView, SendStateView avatarView, TextView view3, RoundedImageView view4) {
        super(bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.view3 = view3;
        this.view4 = view4;
    }

    public abstract void setText(String Text);
}
