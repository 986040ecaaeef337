/*
 * Callback for the vCard update that saves an edited video list. On success it logs that list as
 * JSON under event_edit_video_save, refreshes the album through the fragment and sets the
 * fragment's dirty flag. On failure it hides loading and logs the error text.
 */
package app.profile.edit;

import app.analytics3.EventTracker;

import com.google.gson.Gson;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class FollowManager implements ApiCallback {

    public final ChatMessage chatMessage;
    /**
     * This is the list that was sent. It is used only for the JSON in the success log.
     */
    public final List list;

    public FollowManager(ChatMessage chatMessage, List list) {
        this.chatMessage = chatMessage;
        this.list = list;
    }

    @Override
    public void onSuccess(Object response) {
        VCProto.UpdateVCardResponse updateVCardResponse = (VCProto.UpdateVCardResponse) response;
        this.chatMessage.hideLoading();
        EventTracker.logDataResult("event_edit_video_save", new Gson().toJson(this.list));
        this.chatMessage.showLoading();
        ChatMessage.refreshAlbum(this.chatMessage);
        this.chatMessage.dirty = true;
    }


    @Override
    public void onFail(String err) {
        this.chatMessage.hideLoading();
        EventTracker.logResultFailure("event_edit_video_save", err);
    }
}
