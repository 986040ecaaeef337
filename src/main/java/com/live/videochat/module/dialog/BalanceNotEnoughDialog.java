/*
 * Shows a modal prompt telling the user their coins are too few. It offers a close icon and a
 * button that opens the coin purchase screen with the source "coins_insufficient". Showing the
 * prompt and clicking to buy are both logged as analytics events.
 */
package com.live.videochat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.analytics3.EventTracker;
import app.databinding.ButtonImageTextBinding;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.coin.BuyCoinActivity;

public final class BalanceNotEnoughDialog {
    public static void show(final Context context) {
        final ButtonImageTextBinding buttonImageTextBinding = (ButtonImageTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_balance_not_enough, null, false);
        final Dialog dialog = new AlertDialog.Builder(context).setView(buttonImageTextBinding.getRoot()).create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do nothing, so the close icon and the buy button are the
        // two ways out.
        dialog.setCancelable(false);
        buttonImageTextBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        buttonImageTextBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.trackEvent("event_chatroom_coins_insufficient_click_paid");
                BuyCoinActivity.start(context, "coins_insufficient");
                dialog.dismiss();
            }
        });
        dialog.show();
        EventTracker.trackEvent("event_chatroom_coins_insufficient");
    }
}
