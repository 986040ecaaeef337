/*
 * Handles the outcome of a match request for QuickMatchActivity. Both paths dismiss the loading
 * dialog first. On success it applies the response to the content layout only while the activity's
 * binding exists, and then stores it. On failure it refreshes the activity's status.
 */
package app.quickmatch;

import app.databinding2.QuickMatchBaseBinding;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.quickmatch.QuickMatchActivity;

public class QuickMatchCallback implements ApiCallback {

    public final QuickMatchActivity activity;

    public QuickMatchCallback(QuickMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        VCProto.MatchResponse mr = (VCProto.MatchResponse) obj;
        activity.dismissLoadingDialog();
        if (QuickMatchActivity.getBinding(activity) != null) {
            ((QuickMatchBaseBinding) activity.dataBinding).contentLayout.apply(mr, activity);
        }
        QuickMatchActivity.setMatchResponse(activity, mr);
    }

    @Override
    public void onFail(String description) {
        activity.dismissLoadingDialog();
        QuickMatchActivity.refreshStatus(activity);
    }
}
