/*
 * Handles the reply to a match-count request. When the reported receive count is positive and the
 * owning fragment is attached with its state not yet saved, it shows a MatchGiveDialog that
 * carries the count in its arguments. Failures are ignored.
 */
package app.match.ui;

import android.os.Bundle;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class MatchCountCallback implements ApiCallback {
    public final HotAnchorFragment fragment;

    public MatchCountCallback(HotAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        int count = ((VCProto.GetMatchCountResponse) response).receiveCount;
        // A count of zero or less shows nothing, and the attachment and saved-state checks keep
        // show() from running when the fragment can no longer add a dialog.
        if (count > 0 && fragment.isAdded() && !fragment.isStateSaved()) {
            MatchGiveDialog dialog = new MatchGiveDialog();
            Bundle args = new Bundle();
            args.putInt("count", count);
            dialog.setArguments(args);
            dialog.show(fragment.getChildFragmentManager(), "MatchGiveDialog");
        }
    }

    @Override
    public void onFail(String errorMsg) {
    }
}
