/*
 * Loads the profile's private videos into the VCard being edited and into the video album view.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.ApiCallback;

import java.util.List;

public class PrivateVideosCallback implements ApiCallback<List<AnchorVideoInfo>> {
    public final ProfileEditFragment holder;

    public PrivateVideosCallback(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onSuccess(List<AnchorVideoInfo> list) {
        // The VCard's array is set before the thumbnails are added, and each video is keyed by its
        // videoId.
        this.holder.vCard.privateVideos = this.holder.toVideoInfoArray(list);
        for (AnchorVideoInfo anchorVideoInfo : list) {
            this.holder.binding.albumVideoView.addBitmap(anchorVideoInfo.videoId, anchorVideoInfo);
        }
    }

    @Override
    public void onFail(String reason) {
    }
}
