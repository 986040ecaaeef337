/*
 * Handles the server's reply to an album-list update in the profile editor. On failure it clears
 * the loading indicator and logs a failure event with the reason. On success it marks the
 * fragment's result OK and logs the saved album list as JSON. It then clears loading, shows the
 * save-success message and flags the profile as changed.
 */
package app.profile.edit;

import com.google.gson.Gson;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.analytics3.EventTracker;

public final class AlbumListSaveCallback implements ApiCallback {
    public final ProfileEditFragment owner;
    public final List<String> albums;

    public AlbumListSaveCallback(ProfileEditFragment owner, List<String> albums) {
        this.owner = owner;
        this.albums = albums;
    }

    @Override
    public final void onFail(String reason) {
        owner.dismissLoading();
        EventTracker.reportFailureEvent("event_edit_album_save", reason);
    }

    @Override
    public final void onSuccess(Object respBody) {
        VCProto.UpdateVCardResponse resp = (VCProto.UpdateVCardResponse) respBody;
        owner.setResultOk();
        EventTracker.reportSuccessEvent("event_edit_album_save", new Gson().toJson(albums));
        owner.dismissLoading();
        ProfileEditFragment.showSaveSuccess(owner);
        owner.changed = true;
    }
}
