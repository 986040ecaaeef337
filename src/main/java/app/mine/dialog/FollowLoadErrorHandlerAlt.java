/*
 * Error consumer that ignores the error's content and passes the list it was built with, as it
 * stands, to the activity's load-complete method.
 */
package app.mine.dialog;

import io.reactivex.functions.Consumer;

import com.live.videochat.model.FollowListInfo;
import com.live.videochat.module.mine.BaseFollowActivity;

public class FollowLoadErrorHandlerAlt implements Consumer {
    public final BaseFollowActivity activity;
    public final FollowListInfo info;

    public FollowLoadErrorHandlerAlt(BaseFollowActivity activity, FollowListInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void accept(Object t) throws Exception {
        ((Throwable) t).getMessage();
        activity.onFollowListLoaded(info);
    }
}
