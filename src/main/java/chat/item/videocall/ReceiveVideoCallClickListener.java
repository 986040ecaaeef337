/*
 * Forwards a tap on a received call bubble to the item's listener through onItemLongClick, with
 * the bound message and the tapped view.
 */
package chat.item.videocall;

import android.view.View;

import chat.message.PositionMessage;

public final class ReceiveVideoCallClickListener implements View.OnClickListener {
	public final ReceiveVideoCallItem adapter;
	public final PositionMessage message;

	public ReceiveVideoCallClickListener(ReceiveVideoCallItem adapter, PositionMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens when the item was built without a listener.
		if (adapter.listener != null) {
			adapter.listener.onItemLongClick(message, v);
		}
	}
}
