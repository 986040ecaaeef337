/*
 * Full-screen dialog that announces a number of free matches given by the "count" argument.
 * onCreateView logs a show event, shows the count as a plain number and inside a formatted string,
 * and closes on a tap of textFour. onStart then gives the window a colour background and stretches
 * it to fill the screen in both directions.
 */
package app.match.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics3.EventTracker;
import app.call.connect.VideoChatDialog;
import app.databinding2.GiftPanelBaseBinding;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;

public class MatchGiveDialog extends VideoChatDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventTracker.sendEvent("event_receivecoin_show", EventTracker.createParams());
        applyTransparentWindow();
        // A missing arguments bundle, or one without "count", gives 0.
        int count = getArguments() == null ? 0 : getArguments().getInt("count");
        GiftPanelBaseBinding binding = (GiftPanelBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_mtach_give, null, false);
        binding.textTwo.setText(getString(R.string.match_give_matches, count));
        binding.textOne.setText(String.valueOf(count));
        // dismissAllowingStateLoss lets the tap close the dialog even after state has been saved.
        binding.textFour.setOnClickListener(view -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Set in onStart, when the dialog and its window exist; both are checked for null
            // first.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
