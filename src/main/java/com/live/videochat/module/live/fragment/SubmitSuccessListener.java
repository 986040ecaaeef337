/*
 * Finishes the complaint dialog when the slide animation ends and shows the success toast.
 */
package com.live.videochat.module.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

public final class SubmitSuccessListener extends AnimatorListenerAdapter {
    public final ComplainDialog dialog;

    public SubmitSuccessListener(ComplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.trackClose("submit");
        dialog.finish();
        // The toast uses the application context, so it still shows after the dialog has finished.
        Toast.makeText(App.instance, R.string.live_rating_submit_success, Toast.LENGTH_LONG).show();
    }
}
