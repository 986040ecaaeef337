/*
 * Handles the reply to a video update. Failure clears loading and logs a failure event with the
 * reason. Success clears loading, logs the video list, marks the result OK, shows the save-success
 * message and flags the profile as changed.
 */
package app.profile.edit;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.analytics3.EventTracker;

public final class VideoSaveCallback2 implements ApiCallback {
    public final ProfileEditFragment owner;
    public final List<AnchorVideoInfo> albums;

    public VideoSaveCallback2(ProfileEditFragment owner, List<AnchorVideoInfo> albums) {
        this.owner = owner;
        this.albums = albums;
    }

    @Override
    public final void onFail(String reason) {
        owner.dismissLoading();
        EventTracker.reportFailureEvent("event_edit_video_save", reason);
    }

    @Override
    public final void onSuccess(Object respBody) {
        VCProto.UpdateVCardResponse resp = (VCProto.UpdateVCardResponse) respBody;
        owner.dismissLoading();
        // Gson serialises each AnchorVideoInfo's fields, so the event carries the full list passed
        // to the constructor.
        EventTracker.reportSuccessEvent("event_edit_video_save", new Gson().toJson(albums));
        owner.setResultOk();
        ProfileEditFragment.showSaveSuccess(owner);
        owner.changed = true;
    }

}
