/*
 * API callback for a follow or unfollow request. On success it stores the new state in the view
 * model's matchingState, sends a local broadcast with the jid and that state, and shows a success
 * toast. Only after a follow does it upload attribution with the display name and source tag.
 * Failures have no effect.
 */
package app.match;

import android.content.Intent;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.ui.widgets.LBEToast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.format.GiftHelper;

public final class FollowCallback implements ApiCallback {
    public final MatchModeViewModel viewModel;
    public final boolean follow;
    public final String jid;
    public final String displayName;
    public final String sourceTag;

    public FollowCallback(MatchModeViewModel viewModel, boolean follow, String jid, String displayName, String sourceTag) {
        this.viewModel = viewModel;
        this.follow = follow;
        this.jid = jid;
        this.displayName = displayName;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void onSuccess(Object data) {
        // matchingState must already be assigned on the view model, and LiveData.setValue must run
        // on the main thread.
        viewModel.matchingState.setValue(follow);

        Intent intent = new Intent("com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE");
        intent.putExtra("EXTRA_JID", jid);
        // Reads back the value just set, so the extra equals follow.
        intent.putExtra("follow_state", viewModel.matchingState.getValue());

        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(intent);

        LBEToast.makeText(App.instance,
                viewModel.matchingState.getValue() ? R.string.follow_success : R.string.unfollow_success,
                Toast.LENGTH_SHORT).show();

        // The Boolean is unboxed; true means the request was a follow.
        if (viewModel.matchingState.getValue()) {
            GiftHelper.uploadRootAttribution(jid, displayName, sourceTag);
        }
    }

    @Override
    public final void onFail(String err) {

    }
}
