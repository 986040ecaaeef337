/*
 * Passes a tap on a sent call row to the item's listener through onItemLongClick, with the bound
 * message and the tapped view.
 */
package chat.item.videocall;

import android.view.View;

import chat.message.PositionMessage;

public final class SendVideoCallClickListener implements View.OnClickListener {
	public final SendVideoCallItem adapter;
	public final PositionMessage message;


	public SendVideoCallClickListener(SendVideoCallItem adapter, PositionMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// Skipped silently when no listener was given.
		if (adapter.listener != null) {
			adapter.listener.onItemLongClick(message, v);
		}
	}
}
