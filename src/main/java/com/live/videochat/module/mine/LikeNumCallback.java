/*
 * Finds the like count for the fragment's own jid in an evaluate-like-number response and shows it
 * as a badge on the UserDetailAnchorFragment; a failed request changes nothing.
 */
package com.live.videochat.module.mine;

import android.text.TextUtils;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

/**
 * 点赞数量回调
 */
public final class LikeNumCallback implements ApiCallback {

    public final UserDetailAnchorFragment fragment;

    @Override
    public final void onSuccess(Object data) {
        VCProto.EvaluateLikeNumResponse response = (VCProto.EvaluateLikeNumResponse) data;
        Objects.toString(response);
        if (null != response.likeNuminfo) {
            for (VCProto.LikeNumInfo likeNumInfo : response.likeNuminfo) {
                // Null entries are skipped and jids are compared with TextUtils.equals, which also
                // treats two nulls as equal. Only the first matching entry is shown, so a likeNum
                // of 42 becomes the badge text "42".
                if (null != likeNumInfo && TextUtils.equals(fragment.jid, likeNumInfo.jid)) {
                    // 更新点赞数量
                    fragment.showTycoonBadge(String.valueOf(likeNumInfo.likeNum), R.drawable.bg_corner9_gradient, R.drawable.heart_white);
                    break;
                }
            }
        }
    }

    @Override
    public final void onFail(String error) {
    }

    public LikeNumCallback(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }
}
