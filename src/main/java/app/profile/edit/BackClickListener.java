/*
 * Forwards a click to ProfileEditFragment.validateProfile and does nothing else with the view.
 */
package app.profile.edit;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

  public final ProfileEditFragment panel;

  public BackClickListener(ProfileEditFragment panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View v) {
    panel.validateProfile();
  }
}
