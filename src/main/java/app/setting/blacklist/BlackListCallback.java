/*
 * Handles the result of an unblock request for one user id. Both outcomes log the id and a success
 * flag to analytics. On success it also closes the activity's stored dialog, shows a toast,
 * reloads the list and sends a local refresh broadcast. On failure it only shows an error toast.
 */
package app.setting.blacklist;

import android.content.Intent;
import android.widget.Toast;

import app.analytics.events.AnalyticsLogger;
import app.ui.dialog2.BaseDialog;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.setting.BlackListActivity;

public class BlackListCallback implements ApiCallback<Void> {

    public final BlackListActivity activity;
    public final String jid;

    public BlackListCallback(BlackListActivity activity, String jid) {
        this.activity = activity;
        this.jid = jid;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AnalyticsLogger.logUnblockResult(jid, true);
        // The activity's dialog field is null when no dialog was stored, hence the check before
        // dismissing.
        BaseDialog dialog = activity.adapter;
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(App.instance, R.string.unblocked, Toast.LENGTH_SHORT).show();
        activity.binding.recyclerView.onRefresh();
        // LocalBroadcastManager delivers only inside this app process, to receivers registered for
        // this action string.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.live.videochat.india.ACTION_REFRESH_DISCOVERY"));
    }

    @Override
    public void onFail(String msg) {
        AnalyticsLogger.logUnblockResult(jid, false);
        Toast.makeText(App.instance, R.string.unblock_fail, Toast.LENGTH_SHORT).show();
    }
}
