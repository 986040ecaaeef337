package app.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's plain fragments and dialogs: a DialogFragment shows as a dialog when it is
 * shown on its own, and as a page when it is added to a container.
 */
public class BaseCommonFragment extends DialogFragment {
}
