package app.blocklist;

import android.content.Intent;
import android.widget.Toast;

import app.analytics3.EventTracker;
import app.databinding2.RecyclerToolbarBaseBinding;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.setting.BlackListActivity;
import app.ui.dialog2.BaseDialog;
import registry.ListenerRegistry;

/**
 * Handles the result of unblocking one user. Both outcomes are reported to analytics with the same
 * user id.
 */
public final class UnblockCallback implements ApiCallback {
   public final BlackListActivity activity;
   public final String userId;

   public UnblockCallback(BlackListActivity activity, String userId) {
      this.activity = activity;
      this.userId = userId;
   }

   public void onFail(String message) {
      EventTracker.reportUnblockDialogResult(this.userId, false);
      Toast.makeText(App.instance, R.string.unblock_fail, Toast.LENGTH_SHORT).show();
   }

   public void onSuccess(Object result) {
      BlackListActivity host = this.activity;
      EventTracker.reportUnblockDialogResult(this.userId, true);
      // The dialog may be null when none is showing. It is dismissed only on success, so it stays
      // open after a failure.
      BaseDialog dialog = host.adapter;
      if (dialog != null) {
         dialog.dismiss();
      }

      Toast.makeText(App.instance, R.string.unblocked, Toast.LENGTH_SHORT).show();
      ((RecyclerToolbarBaseBinding)host.binding).recyclerView.onRefresh();

      // Listeners are told only when a user id is present. The list refresh and the discovery
      // broadcast still run when it is null.
      if (this.userId != null) {
         for(ListenerRegistry.Listener listener : ListenerRegistry.listeners) {
            listener.onUnblocked();
         }
      }

      // Receivers must register for this exact action string to reload discovery.
      LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("com.live.videochat.india.ACTION_REFRESH_DISCOVERY"));
   }
}
