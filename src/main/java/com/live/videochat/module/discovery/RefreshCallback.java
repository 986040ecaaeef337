/*
 * Reloads the first page of the followed list. Success replaces the adapter data and sets
 * load-more from isHasMore. It then either shows status 1 for an empty page, or hides the empty
 * view, requests follow status and stores the page's last marker in pageIndex. Failure shows
 * status 2.
 */
package com.live.videochat.module.discovery;

import android.view.View;

import com.live.videochat.model.AnchorListInfo;
import com.live.videochat.module.api.ApiCallback;

import java.util.List;



/*
* 加载列表数据
*
 */
public final class RefreshCallback implements ApiCallback {

    public final FollowedFragment fragment;

    public RefreshCallback(FollowedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object object) {
        AnchorListInfo anchorListInfo = (AnchorListInfo) object;
        FollowedFragment followedFragment = this.fragment;
        followedFragment.binding.orv.setLoadMoreEnabled(anchorListInfo.isHasMore());
        List list = anchorListInfo.getList();
        // setData runs before the empty check, so an empty result still clears the old rows.
        this.fragment.binding.orv.setData(
                FollowedFragment.toAnchorItems(this.fragment, list));
        if (list == null || list.isEmpty()) {
            this.fragment.showStatus(1);
            return;
        }
        this.fragment.binding.emptyView.setVisibility(
                View.GONE);
        FollowedFragment.requestFollowStatus(this.fragment, list);
        this.fragment.pageIndex = anchorListInfo.getLast();
    }

    @Override
    public final void onFail(String reason) {
        this.fragment.showStatus(2);
    }
}
