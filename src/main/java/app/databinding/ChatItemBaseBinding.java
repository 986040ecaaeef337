/*
 * Typed view holder for a chat hint item. A subclass passes in the bubble, its text view and the
 * avatar, and message holds the HintMessage whose hint the subclass binds into content.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import chat.message.HintMessage;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ChatItemBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final LinearLayout bubble;
    public final TextView content;
    public HintMessage message;

    public ChatItemBaseBinding(Object bindingComponent, View root, LinearLayout bubble, TextView content, RoundedImageView avatar) {
        super(bindingComponent, root, 0);
        this.bubble = bubble;
        this.content = content;
        this.avatar = avatar;
    }
}
