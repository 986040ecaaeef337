/*
 * Binds progress rows of any item type to the message-load layout with view type 0, with no
 * per-item binding of its own.
 */
package chat.load;

import app.databinding2.ProgressBaseBinding2;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import com.live.videochat.india.R;

public class LoadMessageItemDelegate extends ItemBinder<Object, ProgressBaseBinding2> {
    @Override
    public int getLayoutId() {
        return R.layout.item_message_load;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

}
