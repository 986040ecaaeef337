/*
 * Runs when the dialog's user-mapping stream completes and starts both network refreshes. Account
 * info goes through loadAccountInfo, then like counts for the same argument jids go to
 * LikeNumCallback.
 */
package app.call.connect;

import io.reactivex.functions.Action;

import com.live.videochat.module.api.ApiProvider;

import java.util.List;

public class LikeNumRefreshAction implements Action {

    public final CloudAnchorsDialog owner;

    public LikeNumRefreshAction(CloudAnchorsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        CloudAnchorsDialog.loadAccountInfo(owner);
        // The jids are read again from the arguments, so a dialog whose arguments are gone sends
        // no like request.
        List<String> arrayList = owner.getCloudAnchorsArgs();
        if (arrayList != null && !arrayList.isEmpty()) {
            ApiProvider.requestLikeNumber(null, arrayList.toArray(new String[arrayList.size()]), new LikeNumCallback(owner));
        }
    }
}
