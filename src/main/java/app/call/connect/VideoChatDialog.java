/*
 * DialogFragment whose show and dismiss absorb IllegalStateException. It also has helpers that
 * forward loading calls to a hosting VideoChatActivity and style the dialog window.
 */
package app.call.connect;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class VideoChatDialog extends DialogFragment {

    @Override
    public void dismiss() {
        // The exception is swallowed, so a dismiss the fragment manager rejects leaves the dialog
        // showing, with no signal to the caller.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // Falls back to a transaction committed with commitAllowingStateLoss, which tolerates
            // an already saved host state. The isAdded check stops the same instance from being
            // added twice.
            if (!this.isAdded()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Shows the host's loading indicator; it does nothing when the host is not a
     * VideoChatActivity.
     */
    public void dismissActivityWindow() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).showLoading();
        }
    }

    /**
     * Hides the host's loading dialog, again only when the host is a VideoChatActivity.
     */
    public void minimizeCall() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public void applyTransparentWindow() {
        // Android requires requestFeature to run before the window content is set. The null checks
        // turn this into a no-op before the dialog exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
    }
}
