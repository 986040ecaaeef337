/*
 * Tells the profile edit fragment whenever any button in the radio group changes, without passing
 * along which one was checked.
 */
package app.profile.edit;

import android.widget.RadioGroup;

public class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileEditFragment holder;

    public CheckedChangeListener(ProfileEditFragment profileEditFragment) {
        this.holder = profileEditFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        holder.onRadioChanged();
    }
}
