/*
 * An RxJava step after a video upload that stores the returned body as the videoId of the shared
 * videoInfo. It then places that video in the vCard and returns the update request.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import chat.model.MessageDraft;

import io.reactivex.functions.Function;

public final class VideoUpdateFunction implements Function {
    public final ProfileEditFragment owner;

    public VideoUpdateFunction(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        MessageDraft draft = (MessageDraft) o;
        owner.videoInfo.videoId = draft.body;

        // edit type 10: the public video
        if (owner.editType == 10) {
            // A public video replaces the whole public list with this single entry.
            owner.vCard.publicVideos = new VCProto.VideoInfo[]{
                    owner.toVideoInfo(owner.videoInfo)
            };
        } else {
            // Any other edit type appends to the videos shown in the album view. For example, two
            // shown plus the new one sends three private videos.
            List<AnchorVideoInfo> dataList = owner.binding.albumVideoView.getDataList();
            dataList.add(owner.videoInfo);
            owner.vCard.privateVideos = owner.toVideoInfoArray(dataList);
        }
        return ApiProvider.requestUpdateVCard(owner.vCard);
    }
}
