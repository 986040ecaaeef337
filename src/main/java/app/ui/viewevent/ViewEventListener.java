package app.ui.viewevent;

import android.view.View;

/**
 * The profile-edit rows' click callbacks, each receiving the view that raised it.
 */
public interface ViewEventListener {
    void onAboutClick(View view);
    void onBirthdayClick(View view);
    void onAvatarClick(View view);
    void onCountryClick(View view);
    void onGenderClick(View view);
    void onNameClick(View view);
    void onTalentClick(View view);
    void onWelcomeClick(View view);
}
