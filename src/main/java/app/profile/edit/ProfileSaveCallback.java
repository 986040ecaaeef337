/*
 * Reports the outcome of saving the edited profile, logging an analytics event with the success
 * flag and hiding the loading indicator on both paths.
 */
package app.profile.edit;

import android.widget.Toast;

import app.analytics3.EventTracker;
import app.chat.model.ChatPayload;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;

public class ProfileSaveCallback implements ApiCallback<ChatPayload> {
    public final ProfileEditFragment holder;

    public ProfileSaveCallback(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onSuccess(ChatPayload chatPayload) {
        EventTracker.logResultEvent("event_edit_profile", true);
        this.holder.hideLoading2();
        // The payload's value is passed on to finish the save.
        this.holder.onProfileSaved(chatPayload.value);
    }

    @Override
    public void onFail(String str) {
        EventTracker.logResultEvent("event_edit_profile", false);
        this.holder.hideLoading2();
        // The 0 duration is Toast.LENGTH_SHORT; the failure reason is not shown.
        Toast.makeText(this.holder.getActivity(), R.string.upload_fail, 0).show();
    }
}
