/*
 * Picks the current star's entry out of a like-count ranking response and shows its count as a
 * badge on the detail fragment. A failed request changes nothing.
 */
package app.mine.dialog;

import android.text.TextUtils;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.UserDetailAnchorFragment;

public class LikeNumCallback implements ApiCallback {

    public final UserDetailAnchorFragment fragment;

    public LikeNumCallback(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        VCProto.EvaluateLikeNumResponse response = (VCProto.EvaluateLikeNumResponse) o;
        String message = "requestLikeNumber " + response;
        VCProto.LikeNumInfo[] rankings = response.likeNuminfo;
        if (rankings != null) {
            // The first entry whose jid equals the fragment's jid wins and null entries are
            // skipped. TextUtils.equals also treats two null jids as equal. With no match, no
            // badge is shown.
            for (VCProto.LikeNumInfo ranking : rankings) {
                if (ranking != null && TextUtils.equals(fragment.jid, ranking.jid)) {
                    // The count is shown as text with the gradient background and white heart
                    // icons; for example, a likeNum of 42 becomes "42".
                    fragment.showTycoonBadge(String.valueOf(ranking.likeNum), R.drawable.bg_corner9_gradient, R.drawable.heart_white);
                    break;
                }
            }
        }
    }

    @Override
    public void onFail(String s) {
    }

}
