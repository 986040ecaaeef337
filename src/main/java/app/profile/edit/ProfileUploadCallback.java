/*
 * Reports the outcome of a profile upload. Both outcomes log the result event and clear the
 * loading indicator. Failure also shows an upload-failed toast, while success passes the body of
 * the returned draft on to saveField.
 */
package app.profile.edit;

import android.widget.Toast;

import app.analytics3.EventTracker;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;

import chat.model.MessageDraft;

public final class ProfileUploadCallback implements ApiCallback {
    public final ProfileEditFragment owner;

    public ProfileUploadCallback(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFail(String error) {
        EventTracker.reportResultEvent("event_edit_profile", false);
        owner.dismissLoading();
        Toast.makeText(owner.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object o) {
        // The success value must be a MessageDraft; any other type throws ClassCastException here.
        MessageDraft draft = (MessageDraft) o;
        EventTracker.reportResultEvent("event_edit_profile", true);
        owner.dismissLoading();
        String url = draft.body;
        owner.saveField(url);
    }
}
