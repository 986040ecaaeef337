/*
 * Appends the next page of anchors to the followed list. On success it sets whether more pages may
 * load, adds the converted items, asks for their follow status and moves pageIndex to the page's
 * last marker. On failure it disables load-more and passes null to addData.
 */
package com.live.videochat.module.discovery;

import com.live.videochat.model.AnchorListInfo;
import com.live.videochat.module.api.ApiCallback;

import java.util.List;


/*
*这个类的作用是在加载更多中列表数据
 */
public final class LoadMoreCallback implements ApiCallback {

    public final FollowedFragment fragment;

    public LoadMoreCallback(FollowedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object object) {
        AnchorListInfo anchorListInfo = (AnchorListInfo) object;
        // This runs before the empty check, so an empty page still turns load-more off when
        // isHasMore is false.
        this.fragment.binding.orv.setLoadMoreEnabled(anchorListInfo.isHasMore());
        List items = anchorListInfo.getList();
        this.fragment.binding.orv.addData(
                FollowedFragment.toAnchorItems(this.fragment, items));
        // An empty page returns early, so pageIndex keeps its previous value and
        // FollowedFragment.requestFollowStatus is not called.
        if (items == null || items.isEmpty()) {
            return;
        }
        FollowedFragment.requestFollowStatus(this.fragment, items);
        this.fragment.pageIndex = anchorListInfo.getLast();
    }

    @Override
    public final void onFail(String reason) {
        this.fragment.binding.orv.setLoadMoreEnabled(false);
        this.fragment.binding.orv.addData(null);
    }
}
