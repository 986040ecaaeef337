/*
 * Sends a long press on a violate row to the item's listener as onItemClick with the row's hint
 * message.
 */
package violate;

import android.view.View;

import chat.message.HintMessage;

public final class ViolateItemLongClickListener implements View.OnLongClickListener {
	public final Object holder;
	public final Object message;

	/**
	 * Fields are typed Object and cast in onLongClick, so passing anything but a ViolateItem and a
	 * HintMessage fails only when a long press happens.
	 */
	public ViolateItemLongClickListener(Object holder, Object message) {
		this.holder = holder;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View v) {
		ViolateItem adapter = (ViolateItem) holder;
		HintMessage msg = (HintMessage) message;
		if (adapter.listener != null) {
			adapter.listener.onItemClick(msg, v);
		}
		// Returning false leaves the long press unconsumed, so the view may still deliver a click
		// on release.
		return false;
	}
}
