/*
 * DialogFragment base that marks its dialog window secure and ignores IllegalStateException from
 * show and dismiss. It tells an optional listener when its view is destroyed. It also offers
 * helpers for a transparent, untitled, animated window style and for showing or dismissing the
 * host activity's loading indicator.
 */
package com.live.videochat.module.live.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

public class SafeDialogFragment extends DialogFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onViewDestroyed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The secure flag is set on every onStart, so it also holds after the dialog is shown
        // again.
        if (getDialog() != null && getDialog().getWindow() != null) {
            //forbid screenshot
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // The fallback adds the dialog only if it is not already added, and
            // commitAllowingStateLoss lets the add go through after state was saved, though it may
            // be lost on restore.
            if (!isAdded()) {
                // add the dialog (no container, op 1 = add) through a new transaction
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void dismiss() {
        try {
            // An IllegalStateException here is swallowed, so the dialog may stay open without any
            // error.
            super.dismiss();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Dismisses the host's loading indicator when the host is a VideoChatActivity.
     */
    public final void notifyActivityHidden() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * Window.requestFeature must run before the window's content is set, so this has to be called
     * early.
     */
    public void applyDialogStyle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
    }

    /**
     * Optional; when null, onDestroyView skips the notification.
     */
    public ViewDestroyListener listener;

    public final void notifyActivityShown() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).showLoading();
        }
    }

    public interface ViewDestroyListener {
        void onViewDestroyed();
    }
}
