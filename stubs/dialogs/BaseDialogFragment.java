package dialogs;

import android.os.Bundle;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.DispatchCallback), which no registry serves: a screen whose extra state is written when its state is saved (AndroidX saved-state provider owner).
public class BaseDialogFragment {
    public final StateHolder stateHolder = new StateHolder();

    public static class StateHolder {
        public final Bundle state = new Bundle();

        public void saveState(Bundle bundle) {
            bundle.putAll(state);
        }
    }
}
