/*
 * Takes the top-fans rank response and shows up to the first three fans' avatar URLs in the anchor
 * fragment's topFans view. An empty or missing list, or a failed request, leaves that view as it
 * was.
 */
package app.mine.dialog;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class TopFansCallback implements ApiCallback {

    public final MineAnchorFragment fragment;

    public TopFansCallback(MineAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        final VCProto.RankResponse rankResponse = (VCProto.RankResponse) result;
        final VCProto.UserVCard[] vcards = rankResponse.topFans;
        if (vcards == null || vcards.length == 0) return;
        // The avatar count is capped at three: five fans give three avatars, and two fans give
        // two.
        int count = vcards.length < 3 ? vcards.length : 3;
        String[] avatars = new String[count];
        for (int i = 0; i < count; i++) {
            avatars[i] = vcards[i].avatarUrl;
        }
        fragment.binding.topFans.setData(avatars);
    }

    @Override
    public void onFail(String msg) {
    }
}
