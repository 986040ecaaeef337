package app.blocklist;

import app.databinding2.RecyclerToolbarBaseBinding;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.setting.BlackListActivity;

import java.util.List;

/**
 * Fills the block list from the server's reply.
 */
public final class BlackListCallback implements ApiCallback {
   public final BlackListActivity activity;

   public BlackListCallback(BlackListActivity activity) {
      this.activity = activity;
   }

   public void onFail(String message) {
      // On failure the list gets null rather than keeping its old rows.
      BlackListActivity host = this.activity;
      host.binding.recyclerView.setData(null);
   }

   public void onSuccess(Object result) {
      BlackListActivity host = this.activity;
      // The result must be a List; any other type throws ClassCastException here.
      List blockedUsers = (List)result;
      host.binding.recyclerView.setData(blockedUsers);
   }
}
