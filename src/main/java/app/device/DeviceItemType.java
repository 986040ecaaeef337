/*
 * Supplies a base item adapter with its layout and the fixed item type 41, binding text messages
 * to a single-field layout.
 */
package app.device;

import com.live.videochat.india.R;

import app.databinding.SingleFieldBinding;

import chat.message.TextMessage;

import adapter.BaseItemAdapter;

public final class DeviceItemType extends BaseItemAdapter<TextMessage, SingleFieldBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_message_divice;
    }

    @Override
    public int getItemType() {
        return 41;
    }

}
