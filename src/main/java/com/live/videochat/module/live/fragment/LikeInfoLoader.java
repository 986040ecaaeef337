/*
 * Fetches extra data for the anchors listed in CloudAnchorsDialog with two independent requests.
 * Private chat prices are written by AccountServiceConsumer2, and like counts by LikeNumCallback.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;

import java.util.List;

import app.constants.AppConstants;
import io.reactivex.functions.Action;
import request.RequestHelper;
public final class LikeInfoLoader implements Action {
    public final CloudAnchorsDialog presenter;

    public LikeInfoLoader(CloudAnchorsDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        // load the private chat prices of the listed anchors
        List<String> jids = presenter.readAnchorList();
        // Each request is skipped when its list is null or empty. Errors from the account request
        // go to ErrorConsumer and are ignored.
        if (jids != null && !jids.isEmpty()) {
            RequestParams params = new RequestParams();
            params.put("targetJid", jids.toArray(new String[jids.size()]));
            params.put("action", AppConstants.ACCOUNT_SERVICE_ACTION);
            RequestHelper.subscribe(ApiProvider.requestAccountService(params),
                    new AccountServiceConsumer2(presenter), new ErrorConsumer());
        }
        // load the like numbers of the listed anchors
        List<String> likeJids = presenter.readAnchorList();
        if (likeJids != null && !likeJids.isEmpty()) {
            ApiProvider.requestLikeNumber(null, likeJids.toArray(new String[likeJids.size()]),
                    new LikeNumCallback(presenter));
        }
    }
}
