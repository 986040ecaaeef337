/*
 * Finishes an avatar upload started in UserEditFragment.onActivityResult: both outcomes report
 * event_edit_profile with the result and dismiss loading, success saves the returned body as the
 * avatar URL (field 1) through saveField, and failure shows a toast.
 */
package app.profile.edit;

import android.widget.Toast;

import chat.model.MessageDraft;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;

import app.analytics3.EventTracker;

public final class UploadCallback implements ApiCallback<MessageDraft> {
    public final UserEditFragment owner;

    public UploadCallback(UserEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(MessageDraft result) {
        EventTracker.reportResultEvent("event_edit_profile", true);
        owner.dismissLoading();
        String path = result.body;
        owner.saveField(path, 1);
    }

    @Override
    public void onFail(String error) {
        EventTracker.reportResultEvent("event_edit_profile", false);
        owner.dismissLoading();
        Toast.makeText(owner.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }
}
