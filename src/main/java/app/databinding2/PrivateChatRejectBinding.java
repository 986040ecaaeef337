package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

/**
 * Binding of layout dialog_private_chat_reject as LiveCallFragment uses it (the rejected VIP-chat
 * dialog): its message text and OK button. It extends DialogPrivateChatRejectBinding, which the
 * mapper used to build for this layout, so both casts hold; the mapper builds this class.
 */
public class PrivateChatRejectBinding extends DialogPrivateChatRejectBinding {
    public final TextView contentText;
    public final View okButton;

    public PrivateChatRejectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.contentText = (TextView) root.findViewById(R.id.content_text);
        this.okButton = root.findViewById(R.id.ok_button);
    }
}
