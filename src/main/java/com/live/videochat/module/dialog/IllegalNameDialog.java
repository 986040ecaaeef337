/*
 * Shows a non-cancelable dialog after a profile text was rejected, offering cancel or re-edit. The
 * requestCode argument picks which field the analytics events name: 2 for name, 3 for about-me, 4
 * for greetings and 5 for talent. Other codes log nothing. Cancel closes the dialog and finishes
 * the host activity, while re-edit closes only the dialog and leaves the host activity open.
 */
package com.live.videochat.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.analytics3.EventTracker;
import app.databinding.TwoTextBinding2;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.UIHelper;

import util.CountryFlags;
public class IllegalNameDialog extends SafeDialogFragment {
    /**
     * Read from the arguments in onCreateView. It stays 0 when no arguments are set, and 0 logs no
     * events.
     */
    public int requestCode;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getArguments() != null) {
            this.requestCode = getArguments().getInt("requestCode", 0);
        }
        // The show event is sent each time the view is created, so a recreated fragment logs it
        // again.
        int i = this.requestCode;
        if (i == 2) {
            EventTracker.trackEvent("event_rechange_name_failed_show");
        } else if (i == 3) {
            EventTracker.trackEvent("event_rechange_aboutme_failed_show");
        } else if (i == 4) {
            EventTracker.trackEvent("event_rechange_greetings_failed_show");
        } else if (i == 5) {
            EventTracker.trackEvent("event_rechange_talent_failed_show");
        }
        TwoTextBinding2 twoTextBinding2 = (TwoTextBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_illegal_name, viewGroup, false);
        twoTextBinding2.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int code = IllegalNameDialog.this.requestCode;
                if (code == 2) {
                    EventTracker.trackEvent("event_rechange_name_failed_cancel_click");
                } else if (code == 3) {
                    EventTracker.trackEvent("event_rechange_aboutme_failed_cancel_click");
                } else if (code == 4) {
                    EventTracker.trackEvent("event_rechange_greetings_failed_cancel_click");
                } else if (code == 5) {
                    EventTracker.trackEvent("event_rechange_talent_failed_cancel_click");
                }
                IllegalNameDialog.this.dismiss();
                // The host is finished after the dismiss. The isFinishing check avoids finishing
                // an activity that is already closing.
                Activity activity = IllegalNameDialog.this.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
        twoTextBinding2.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int code = IllegalNameDialog.this.requestCode;
                if (code == 2) {
                    EventTracker.trackEvent("event_rechange_name_failed_re-edit_click");
                } else if (code == 3) {
                    EventTracker.trackEvent("event_rechange_aboutme_failed_re-edit_click");
                } else if (code == 4) {
                    EventTracker.trackEvent("event_rechange_greetings_failed_re-edit_click");
                } else if (code == 5) {
                    EventTracker.trackEvent("event_rechange_talent_failed_re-edit_click");
                }
                // Only the dialog closes here; the host activity stays where it was.
                IllegalNameDialog.this.dismiss();
            }
        });
        applyDialogStyle();
        return twoTextBinding2.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Back presses and outside taps are both blocked, so the user must pick one of the two
            // buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Width is the screen width less 30dp on each side. On a 1080px screen where 30dp is
            // 90px, the width is 900px.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(App.instance) - (CountryFlags.dpToPx(30.0f) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
