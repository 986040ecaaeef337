/*
 * Handles a failed activity-page action by resolving the gift id to a prop, reporting the click,
 * and, when a prop is found, asking the fragment's gifts view to send an activity-gift request
 * with the fragment's userGiftId.
 */
package app.chat.anchor;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.activitypage.callback.FailureCallback;
import app.analytics3.EventTracker;
import app.format.GiftHelper;

public final class ActivityGiftCallback implements FailureCallback {
	public final AnchorMessageFragment header;

	public ActivityGiftCallback(AnchorMessageFragment header) {
		this.header = header;
	}



	@Override
	public void onFailed(String giftId) {
		VCProto.VPBProp gift = GiftHelper.findPropById(giftId);
		// The report runs before the null check, so it is sent even when no prop matches the id.
		EventTracker.reportSuspendClick("chatroom", gift, header.contactJid);
		if (gift != null) {
			AnchorMessageFragment header = this.header;
			if (header.binding != null && header.binding.giftsView != null) {
				header.binding.giftsView.sendAskForActivityGift(gift, header.userGiftId);
			}
		}
	}

	@Override public int getState() {
		return 1;
	}
}
