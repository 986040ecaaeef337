/*
 * Holds the selected call mode, starting at 0, and maps it to a key: 2 gives "flash_video", 3
 * gives "match_flash", and null or any other value gives "private_video".
 */
package app.match;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MatchModeViewModel extends ViewModel {
  public MutableLiveData<Integer> modeState = new MutableLiveData<>(0);

  public MutableLiveData<Integer> countState = new MutableLiveData<>();

  /**
   * Left null here; it must be assigned before FollowCallback writes to it.
   */
  public MutableLiveData<Boolean> matchingState;

  public CountdownObserver repository;

  public final String getModeKey() {
    Integer mode = modeState.getValue();
    if (mode == null) {
      return "private_video";
    }
    switch (mode) {
      case 2:
        return "flash_video";
      case 3:
        return "match_flash";
      default:
        return "private_video";
    }
  }

  public final void setMode(int mode) {
    modeState.setValue(mode);
  }
}
