package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose action button (ActionClickListener kind 0) dismisses it and then passes the
 * click on to clickListener, when one is set.
 */
public class ClickActionDialog extends DialogFragment {
    public View.OnClickListener clickListener;
}
