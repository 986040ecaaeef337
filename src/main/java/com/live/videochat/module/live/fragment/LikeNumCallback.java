/*
 * Writes like counts from the server onto the matching anchor items as their sortKey and refreshes
 * each changed row.
 */
package com.live.videochat.module.live.fragment;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.viewmodel.AnchorItem;

public final class LikeNumCallback implements ApiCallback<VCProto.EvaluateLikeNumResponse> {
    public final CloudAnchorsDialog presenter;

    public LikeNumCallback(CloudAnchorsDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VCProto.EvaluateLikeNumResponse response) {
        try {
            if (response.likeNuminfo != null) {
                List<Object> list = presenter.adapter.items;
                if (list.isEmpty()) {
                    return;
                }
                // Each item takes the first like entry with the same jid. A list with three items
                // where only the second matches gets a single notifyItemChanged at index 1.
                for (int i = 0; i <= list.size() - 1; i++) {
                    AnchorItem item = (AnchorItem) list.get(i);
                    for (VCProto.LikeNumInfo info : response.likeNuminfo) {
                        if (TextUtils.equals(item.jid, info.jid)) {
                            item.sortKey = info.likeNum;
                            presenter.adapter.notifyItemChanged(i);
                            break;
                        }
                    }

                }
            }
        } catch (Exception e) {
            // An exception stops the loop, but items updated before it keep their new values.
            e.printStackTrace();
        }
    }

    /**
     * On failure the items keep their previous sortKey.
     */
    @Override
    public void onFail(String message) {

    }
}
