/*
 * Turns the date chosen in the picker into a birthday and passes it to the user edit screen's save
 * method with field code 4.
 */
package app.profile.edit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.live.videochat.model.UserProfile;

public final class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    public final UserEditFragment host;

    public BirthdayPickerListener(UserEditFragment host) {
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months start at 0, so March arrives as 2 and is stored as 3.
        UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, day);
        host.saveField(birthday, 4);
    }
}
