/*
 * Puts the loaded list into the activity's recycler view, or passes null to it when loading fails.
 * Both paths reach the same recyclerView field through different activity accessors.
 */
package app.setting.blacklist;

import app.databinding2.RecyclerToolbarBaseBinding;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.setting.BlackListActivity;

import java.util.List;

public class BlackListLoadCallback implements ApiCallback<List> {

    public final BlackListActivity activity;

    public BlackListLoadCallback(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List data) {
        ((RecyclerToolbarBaseBinding) BlackListActivity.getBinding(activity)).recyclerView.setData(data);
    }

    @Override
    public void onFail(String msg) {
        BlackListActivity.getViewBinding(activity).recyclerView.setData(null);
    }
}
