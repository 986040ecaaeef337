/*
 * Supplies only the row layout and the item type for device messages; the binding itself is left
 * to ItemBinder.
 */
package chat.messagedevice;

import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.databinding2.TextItemBaseBinding;
import app.chat.message.model2.DeviceMessage;

import com.live.videochat.india.R;

public class MessageDeviceItem extends ItemBinder<DeviceMessage, TextItemBaseBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.item_message_divice;
    }

    @Override
    public int getItemType() {
        // Unlike the gift and free-message rows, which return 0, this row reports type 42.
        return 42;
    }
}
