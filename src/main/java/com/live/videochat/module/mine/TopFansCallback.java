/*
 * Applies one page of top-fans ranking results to TopFansActivity's list. The activity's
 * currentPage decides the mode: 0 replaces the list, and any other value appends to it. A success
 * then stores the response's index as the new currentPage and sets load-more from hasMore. A
 * failure turns load-more off.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;

public final class TopFansCallback implements ApiCallback {
    public final TopFansActivity activity;

    public TopFansCallback(TopFansActivity topFansActivity) {
        this.activity = topFansActivity;
    }

    @Override
    public final void onFail(String reason) {
        // After a failure, no further pages load. The list is given null, either as the whole data
        // on page 0 or as an appended page.
        this.activity.binding.recyclerView.setLoadMoreEnabled(false);
        if (this.activity.currentPage == 0) {
            this.activity.binding.recyclerView.setData(null);
        } else {
            this.activity.binding.recyclerView.addData(null);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        VCProto.RankResponse rankResponse = (VCProto.RankResponse) result;
        this.activity.binding.recyclerView.setLoadMoreEnabled(rankResponse.hasMore);
        VCProto.UserVCard[] userVCardArr = rankResponse.topFans;
        ArrayList arrayList = new ArrayList();
        // Arrays.asList needs a non-null topFans array.
        arrayList.addAll(Arrays.asList(userVCardArr));
        if (this.activity.currentPage == 0) {
            this.activity.binding.recyclerView.setData(arrayList);
        } else {
            this.activity.binding.recyclerView.addData(arrayList);
        }
        // If the first reply carries index 0, currentPage stays 0 and the next reply replaces the
        // list again. If it carries 1, later replies append.
        this.activity.currentPage = rankResponse.index;
    }
}
