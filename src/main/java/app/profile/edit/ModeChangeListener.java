/*
 * Saves privacy settings on the owner whenever any radio button in the group changes, ignoring
 * which one was checked.
 */
package app.profile.edit;

import android.widget.RadioGroup;

public final class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileEditFragment owner;

    public ModeChangeListener(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.savePrivacy();
    }
}
