/*
 * Binds a loading row from the item_message_load layout for any item object, overriding only the
 * layout and the item type 0.
 */
package app.chat.loading;

import com.live.videochat.india.R;

import app.databinding.SingleFieldBinding;

import adapter.BaseItemAdapter;

public final class LoadMessageDelegate extends BaseItemAdapter<Object, SingleFieldBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.item_message_load;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
