/*
 * Shows a review-failure notice built from the title and body arguments, with a close icon and an
 * edit action that opens UserEditActivity. It logs a show event when built and an edit-click event
 * when the action is tapped. Without both a title and a body it closes at once and builds nothing.
 * onStart sets its width to the screen width less a side margin.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ImageTextBaseBinding;
import app.call.connect.VideoChatDialog;
import app.analytics3.EventTracker;
import app.util2.DpUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.edit.UserEditActivity;
import com.live.videochat.utility.UIHelper;

/**
 * 消息审核失败提示
 */
public class MessageFailDialog extends VideoChatDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();     //设置布局透明
        String title = null, body = null, action = null;

        // All three values stay null when the dialog was created without arguments, which leads to
        // the early close below.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            body = getArguments().getString("body");
            action = getArguments().getString("action");
        }

        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(body)) {
            // dismiss() does not return from this method, so it returns here: no view is built
            // and no show event is logged.
            dismiss();
            return null;
        }

        ImageTextBaseBinding binding = (ImageTextBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_fail, null, false);
        binding.titleText.setText(title);
        binding.bodyText.setText(body);

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        EventTracker.logSingleEvent("event_review_dialog_failed_show");


        // The action text is always shown, with the fixed edit label.
        binding.actionText.setVisibility(View.VISIBLE);
        binding.actionText.setText(R.string.manager_message_edit);
        final String finalAction = action;
        binding.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Clickability is turned off right after the tap, so further taps on the view no
                // longer trigger this handler.
                v.setClickable(false);
                UserEditActivity.start(getActivity());
                EventTracker.logSingleEvent("event_review_dialog_failed_edit_click");
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen width minus 30dp on each side.
            int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx( 30) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
