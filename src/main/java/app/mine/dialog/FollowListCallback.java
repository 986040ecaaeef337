/*
 * Handles the result of a follow-list request for a BaseFollowActivity. A failure turns off
 * load-more and shows an empty result: as the whole list on the first page, or as an appended page
 * otherwise. A success passes the list on so online status can be loaded.
 */
package app.mine.dialog;

import com.live.videochat.model.FollowListInfo;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.mine.BaseFollowActivity;


/**
 * 获取关注列表回调
 */

public class FollowListCallback implements ApiCallback<FollowListInfo> {

    public final BaseFollowActivity activity;

    public FollowListCallback(BaseFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorMsg) {
        BaseFollowActivity.getBinding(activity).recyclerView.setLoadMoreEnabled(false);
        // A lastId of -1 marks the first page, so the list is replaced rather than appended to.
        if (activity.lastId == -1) {
            activity.binding.recyclerView.setData(null);
        } else {
            activity.binding.recyclerView.addData(null);
        }
    }

    @Override
    public void onSuccess(FollowListInfo followListInfo) {
        BaseFollowActivity.loadOnlineStatus(activity, followListInfo);
    }
}
