/*
 * Requests the recommended-friend list after stamping the current time into the stored
 * friend_recommend_info config, and builds a short text describing a response.
 */
package app.dialog2;

import app.callbacks.MultiCallback;
import app.config.AppConfig;
import app.recommend.FriendRecommendInfo;

import com.google.gson.Gson;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

import reactive.ApiCall;

import operators.Subscriber;

public final class FriendRecommendRepository {

    /**
     * Status 1 is treated as the non-error status, so any non-null response with status 1 yields
     * the anchor-info text.
     */
    public final String describeResponse(VCProto.RecommendFriendListResponse response) {
        return response == null ? "resp null"
                : response.status != 1 ? "status:" + response.status
                : "anchorInfo null or empty";
    }

    public final ApiCall<VCProto.RecommendFriendListResponse> fetchRecommendFriends() {
        // Any exception while reading, parsing or saving the stored info is ignored, so the
        // request below is still made; a missing entry that Gson parses to null also ends here.
        try {
            String jsonString = AppConfig.getInstance().getStringOrDefault("friend_recommend_info");
            FriendRecommendInfo friendRecommendInfo = new Gson().fromJson(jsonString, FriendRecommendInfo.class);
            friendRecommendInfo.lastRequestTime = System.currentTimeMillis();
            AppConfig.getInstance().saveString("friend_recommend_info", new Gson().toJson(friendRecommendInfo));
        } catch (Exception ignored) {

        }

        // requireNonNull throws at once if the provider returns no request.
        return ApiCall.wrap(new Subscriber<>(Objects.requireNonNull(ApiProvider.requestRecommendFriendList()))
                .map(new MultiCallback(this, 2)));
    }
}
