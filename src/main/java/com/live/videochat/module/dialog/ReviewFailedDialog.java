/*
 * Shows a review-failed message whose title and body come from the fragment arguments. It has a
 * close icon and an edit button that is made visible here. Edit closes the dialog and opens the
 * user edit screen. Both the show and the edit click are logged. A missing title or body closes
 * the dialog before any view is built.
 */
package com.live.videochat.module.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.analytics3.EventTracker;
import app.databinding.ImageTextsBinding;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.module.mine.edit.UserEditActivity;
import com.live.videochat.utility.UIHelper;

import util.CountryFlags;
public class ReviewFailedDialog extends SafeDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyDialogStyle();
        String title;
        String body;
        String action;
        // With no arguments, all three texts stay null, and the check below turns that into an
        // immediate dismiss.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            body = getArguments().getString("body");
            action = getArguments().getString("action");
        } else {
            title = null;
            body = null;
            action = null;
        }
        // dismiss() does not return from here, so the method returns: no view with null or empty
        // texts is built and no show event is logged.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            dismiss();
            return null;
        }
        ImageTextsBinding imageTextsBinding = (ImageTextsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_manager_message_fail, null, false);
        // The title argument fills subtitleText and the body fills titleText, so each view's place
        // in the layout decides which text reads as the heading.
        imageTextsBinding.subtitleText.setText(title);
        imageTextsBinding.titleText.setText(body);
        imageTextsBinding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReviewFailedDialog.this.dismiss();
            }
        });
        EventTracker.trackEvent("event_review_dialog_failed_show");
        // The edit button's visibility and label are set here rather than taken from the
        // arguments.
        imageTextsBinding.valueText.setVisibility(View.VISIBLE);
        imageTextsBinding.valueText.setText(R.string.manager_message_edit);
        imageTextsBinding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReviewFailedDialog.this.dismiss();
                // Making the button unclickable keeps a second tap from opening the edit screen
                // again before the dialog is gone.
                view.setClickable(false);
                UserEditActivity.start(ReviewFailedDialog.this.getActivity());
                EventTracker.trackEvent("event_review_dialog_failed_edit_click");
            }
        });
        return imageTextsBinding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Only the window size is set here: the screen width minus 30dp on each side, with the
            // height wrapping the content.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(App.instance) - (CountryFlags.dpToPx(30.0f) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
