package chat.item.videocall;

import android.view.View;

import chat.message.PositionMessage;

/**
 * Long press on a sent call bubble. Does nothing while the adapter has no listener.
 */
public final class SendVideoCallLongClickListener implements View.OnLongClickListener {
	public final SendVideoCallItem adapter;
	public final PositionMessage message;

	public SendVideoCallLongClickListener(SendVideoCallItem adapter, PositionMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(message, v);
		}
		// Returning true consumes the long press, so no click (a call) follows on release.
		return true;
	}
}
