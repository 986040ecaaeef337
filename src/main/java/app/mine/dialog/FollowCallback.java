/*
 * Reports the outcome of a follow or unfollow request to the detail page's chat bar: true on
 * success, false on failure.
 */
package app.mine.dialog;

import com.live.videochat.module.api.ApiCallback;

public class FollowCallback implements ApiCallback<Void> {
    public final UserDetailFragment parent;

    public FollowCallback(UserDetailFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String msg) {
        parent.binding.chatBarView.setFollowResult(false);
    }

    @Override
    public void onSuccess(Void response) {
        parent.binding.chatBarView.setFollowResult(true);
    }
}
