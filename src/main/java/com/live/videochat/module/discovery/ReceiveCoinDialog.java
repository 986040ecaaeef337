/*
 * Dialog that shows how many matches were received, read from the "count" argument such as the one
 * MatchCountCallback puts, and offers one action through a RechargeClickHandler. It logs a show
 * event each time its view is created. In onStart it stretches its window over the screen with a
 * tinted background.
 */
package com.live.videochat.module.discovery;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.live.fragment.SafeDialogFragment;

import app.databinding2.GiftPanelBaseBinding;

import app.analytics3.EventTracker;

public class ReceiveCoinDialog extends SafeDialogFragment {

    public static final int INITIAL_COUNT = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EventTracker.sendEvent("event_receivecoin_show", EventTracker.newEventParams());
        applyDialogStyle();
        // Missing arguments fall back to INITIAL_COUNT, 0; a Bundle without the key also yields 0
        // from getInt.
        int matchCount = getArguments() == null ? INITIAL_COUNT : getArguments().getInt("count");

        GiftPanelBaseBinding binding = (GiftPanelBaseBinding)
                DataBindingUtil.inflate(inflater, R.layout.dialog_mtach_give, null, false);
        // The count fills both the formatted sentence and the large number, e.g. 3 puts "3" in
        // textOne.
        binding.textTwo.setText(getString(R.string.match_give_matches, matchCount));
        binding.textOne.setText(String.valueOf(matchCount));
        binding.textFour.setOnClickListener(new RechargeClickHandler(this, 5));
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // The background is replaced in onStart, after the dialog window exists, with the
                // parsed color.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.parseColor("#99000000")));
                // MATCH_PARENT for both sides, so the dimmed window covers the whole screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
