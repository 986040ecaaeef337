/*
 * Handles the outcome of saving the album after a new picture has been added. Failure clears
 * loading, logs the error and shows an upload-failed toast. Success logs the album list, clears
 * loading and shows the new entry in the album view. It then resets the album title colour, shows
 * the save-success message and marks the profile as changed.
 */
package app.profile.edit;

import android.widget.Toast;

import com.google.gson.Gson;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;


import app.analytics3.EventTracker;

public final class AlbumSaveCallback implements ApiCallback {
    public final ProfileEditFragment owner;
    public final List<String> albums;

    public AlbumSaveCallback(ProfileEditFragment owner, List<String> albums) {
        this.owner = owner;
        this.albums = albums;
    }

    @Override
    public final void onFail(String error) {
        owner.dismissLoading();
        EventTracker.reportFailureEvent("event_edit_album_save", error);
        Toast.makeText(owner.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object o) {
        VCProto.UpdateVCardResponse resp = (VCProto.UpdateVCardResponse) o;
        EventTracker.reportSuccessEvent("event_edit_album_save", new Gson().toJson(albums));
        owner.dismissLoading();
        // pendingText is the body that AlbumUpdateFunction stored from the upload result, and it
        // is used as both key and value. It appears in the view only after the server has accepted
        // the update.
        owner.binding.albumView.addBitmap(owner.pendingText, owner.pendingText);
        owner.binding.albumView.setTitleColor(R.color.edit_text);
        ProfileEditFragment.showSaveSuccess(owner);
        owner.changed = true;
    }
}
