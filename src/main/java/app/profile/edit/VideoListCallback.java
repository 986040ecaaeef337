/*
 * Fills the profile editor with private videos once the list loads. It stores them in the vCard in
 * converted form and adds each one to the video album view, keyed by its videoId.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.ApiCallback;

import java.util.List;


public final class VideoListCallback implements ApiCallback {
    public final ProfileEditFragment owner;

    public VideoListCallback(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object o) {
        List<AnchorVideoInfo> result = (List) o;
        owner.vCard.privateVideos = owner.toVideoInfoArray(result);
        for (AnchorVideoInfo video : result) {
            owner.binding.albumVideoView.addBitmap(video.videoId, video);
        }
    }

    @Override
    public final void onFail(String s) {
    }
}
