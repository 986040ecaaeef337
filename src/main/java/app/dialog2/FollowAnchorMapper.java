/*
 * Maps each anchor info to the follow completable from ApiHelper for that anchor's jid, passing
 * false as the first argument.
 */
package app.dialog2;

import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Function;

public final class FollowAnchorMapper implements Function {

    @Override
    public final Object apply(final Object anchorInfo) throws Exception {
        return ApiHelper.getFollowCompletable(false, ((VCProto.AnchorInfo) anchorInfo).jid);
    }
}
