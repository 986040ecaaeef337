package com.live.videochat.module.discovery;

import com.live.videochat.model.AnchorListInfo;
import com.live.videochat.module.api.ApiCallback;

import java.util.List;

import app.databinding.EmptyListBinding;

import chat.model.PresenceInfo;

/*
*这个类的作用是在加载更多中列表数据
 */
public final class LoadMoreCallback implements ApiCallback {

    public final FollowedFragment fragment;

    public LoadMoreCallback(FollowedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Appends the next page and records where the next request should start.
     */
    @Override
    public final void onSuccess(Object object) {
        AnchorListInfo anchorListInfo = (AnchorListInfo) object;
        FollowedFragment followedFragment = this.fragment;
        ((EmptyListBinding) followedFragment.binding).recyclerView.setLoadMoreEnabled(anchorListInfo.isHasMore());
        List<PresenceInfo> items = anchorListInfo.getList();
        ((EmptyListBinding) this.fragment.binding).recyclerView.addData(
                FollowedFragment.onSuccess(this.fragment, items));
        // An empty page returns early, so pageIndex keeps its previous value and
        // FollowedFragment.onFail is not called.
        if (items == null || items.isEmpty()) {
            return;
        }
        FollowedFragment.onFail(this.fragment, items);
        this.fragment.pageIndex = anchorListInfo.getLast();
    }

    /**
     * On failure, load-more is turned off and addData(null) is called with no new rows.
     */
    @Override
    public final void onFail(String str) {
        FollowedFragment followedFragment = this.fragment;
        ((EmptyListBinding) followedFragment.binding).recyclerView.setLoadMoreEnabled(false);
        ((EmptyListBinding) this.fragment.binding).recyclerView.addData(null);
    }
}
