package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.message.HintMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Base for a hint chat row with a bubble, its text and an avatar, passed in that order. The
 * message variable is read when a subclass executes bindings.
 */
public abstract class ChatItemBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final LinearLayout bubble;
    public final TextView content;
    public HintMessage message;

    public ChatItemBaseBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, RoundedImageView roundedImageView) {
        super(obj, view, 0);
        this.bubble = linearLayout;
        this.content = textView;
        this.avatar = roundedImageView;
    }
}
