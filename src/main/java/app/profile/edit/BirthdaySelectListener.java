/*
 * Turns the date chosen in the picker into a birthday on the profile editor, setting the edit type
 * to 4 before saving.
 */
package app.profile.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.live.videochat.model.UserProfile;

public final class BirthdaySelectListener implements DatePickerDialog.OnDateSetListener {
    public final ProfileEditFragment owner;

    public BirthdaySelectListener(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // edit type 4: the birthday
        owner.editType = 4;
        // DatePicker months are zero-based, so adding one turns December's 11 into 12; year and
        // day pass through unchanged.
        UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, dayOfMonth);
        owner.saveField(birthday);
    }
}
