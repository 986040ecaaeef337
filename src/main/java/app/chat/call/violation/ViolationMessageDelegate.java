/*
 * Binds a violation notice row. Long presses on its action area go to the host, the avatar is
 * loaded through the base holder, and the content text is forced to black. No tap listener is set
 * here, and the row reports item type 43 like the video call rows.
 */
package app.chat.call.violation;

import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.Payload;
import app.databinding2.TranslatedMessageBaseBinding;
import app.adapter.BindingHolder;
import android.graphics.Color;

import com.live.videochat.india.R;

public class ViolationMessageDelegate extends
        BaseMessageHolder<Payload, TranslatedMessageBaseBinding> {

    public ViolationMessageDelegate(MenuItemActionListener delegate) {
        super(delegate);
    }

    @Override
    public void bind(BindingHolder<TranslatedMessageBaseBinding> holder,
                        Payload message) {
        super.bind(holder, message);

        // The lambda captures this bind's message and returns false, leaving the press unconsumed.
        holder.binding.actionLayout.setOnLongClickListener(v -> {
            MenuItemActionListener listener = host;
            if (listener != null) {
                listener.onItemLongClick(message, v);
            }
            return false;
        });
        loadAvatar(holder.binding.avatarImage);
        holder.binding.contentText.setTextColor(Color.BLACK);

    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_rec_viloate;
    }

    @Override
    public int getItemType() {
        return 43;
    }

}
