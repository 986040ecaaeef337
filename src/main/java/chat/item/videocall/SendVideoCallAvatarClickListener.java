package chat.item.videocall;

import android.view.View;

/**
 * Opens the entity detail for the sent-call item when its avatar image is tapped, using the view's
 * context.
 */
public final class SendVideoCallAvatarClickListener implements View.OnClickListener {
	public final SendVideoCallItem adapter;

	public SendVideoCallAvatarClickListener(SendVideoCallItem adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.openEntityDetail(v.getContext());
	}
}
