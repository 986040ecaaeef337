package chat.item.videocall;

import android.view.View;

import chat.message.PositionMessage;

/**
 * Long press on a received call bubble. Does nothing while the adapter has no listener.
 */
public final class ReceiveVideoCallLongClickListener implements View.OnLongClickListener {
	public final ReceiveVideoCallItem adapter;
	public final PositionMessage message;

	public ReceiveVideoCallLongClickListener(ReceiveVideoCallItem adapter, PositionMessage message) {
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
