/*
 * RxJava mapping step that takes a thumbnail upload result and stores its value as the current
 * video's thumbnail URL. It then places that video in the vCard and returns the vCard update
 * request, so the chain moves on to the server update.
 */
package app.profile.edit;

import app.chat.model.ChatPayload;
import app.databinding2.ProfileEditBinding;

import io.reactivex.functions.Function;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class JidChecker implements Function {
    public final ChatMessage chatMessage;

    public JidChecker(ChatMessage profileEditFragment) {
        this.chatMessage = profileEditFragment;
    }

    @Override
    public Object apply(Object response) throws Exception {
        ChatPayload inviteResponse = (ChatPayload) response;
        chatMessage.currentVideo.thumbnailUrl = inviteResponse.value;
        // Mode 10 is the public video album; otherwise the video joins the private list.
        if (chatMessage.albumMode == 10) {
            // This replaces the whole public list with the one current video, so earlier public
            // videos are left out of the vCard.
            chatMessage.vCard.publicVideos = new VCProto.VideoInfo[]{this.chatMessage.toVideoInfo(chatMessage.currentVideo)};
        } else {
            List<AnchorVideoInfo> infoList = ((ProfileEditBinding) this.chatMessage.binding).albumVideoView.getDataList();
            infoList.add(chatMessage.currentVideo);
            // The array is built from the album's existing entries in their order, with the new
            // video last.
            chatMessage.vCard.privateVideos = this.chatMessage.toVideoInfoArray(infoList);
        }
        return ApiProvider.requestUpdateVCard(chatMessage.vCard);
    }
}
