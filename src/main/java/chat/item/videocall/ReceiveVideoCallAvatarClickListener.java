/*
 * Opens the user detail for the received-call item when the avatar is tapped, using the tapped
 * view's context.
 */
package chat.item.videocall;

import android.view.View;

public final class ReceiveVideoCallAvatarClickListener implements View.OnClickListener {
	public final ReceiveVideoCallItem adapter;

	public ReceiveVideoCallAvatarClickListener(ReceiveVideoCallItem adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.openUserDetail(v.getContext());
	}
}
