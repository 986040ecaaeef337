/*
 * Handles the match-count reply for HotAnchorFragment. When receiveCount is positive it opens a
 * ReceiveCoinDialog with that count under the fragment's child fragment manager; zero, negative
 * counts and failures show nothing.
 */
package com.live.videochat.module.discovery;

import android.os.Bundle;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public final class MatchCountCallback implements ApiCallback {

    public final HotAnchorFragment fragment;

    public MatchCountCallback(HotAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object object) {
        int receiveCount = ((VCProto.GetMatchCountResponse) object).receiveCount;
        if (receiveCount > 0) {
            ReceiveCoinDialog receiveCoinDialog = new ReceiveCoinDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("count", receiveCount);
            receiveCoinDialog.setArguments(bundle);
            // The child manager ties the dialog's lifetime to the fragment.
            receiveCoinDialog.show(this.fragment.getChildFragmentManager(), "MatchGiveDialog");
        }
    }

    @Override
    public final void onFail(String reason) {
    }
}
