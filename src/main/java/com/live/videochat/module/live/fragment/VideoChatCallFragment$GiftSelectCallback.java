/*
 * Handles a gift picked in the chat entry panel. The returned string is looked up as a prop id,
 * and the click is reported with the contact id. A prop that is found becomes the fragment's
 * selected prop.
 */
package com.live.videochat.module.live.fragment;

import app.activitypage.callback.FailureCallback;
import app.analytics3.EventTracker;
import app.format.GiftHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class VideoChatCallFragment$GiftSelectCallback implements FailureCallback {

    public final VideoChatCallFragment owner;

    public VideoChatCallFragment$GiftSelectCallback(VideoChatCallFragment owner) {
        this.owner = owner;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void onFailed(String responseBody) {
        VCProto.VPBProp prop = GiftHelper.findPropById(responseBody);
        EventTracker.reportSuspendClick("video", prop, owner.contactId);
        // An unknown id is still reported but selects nothing.
        if (prop != null) {
            int index = VideoChatCallFragment.DEFAULT_INDEX;
            owner.selectProp(prop);
        }
    }
}
