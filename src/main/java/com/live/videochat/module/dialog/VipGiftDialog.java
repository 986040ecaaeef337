/*
 * Builds and shows a VIP gift alert over a transparent window. setCancelable(false) blocks closing
 * by back key or outside touch. The dialog therefore closes only through the icon, which just
 * dismisses, or the action button, which opens BillingActivity with source "vip_gift" and then
 * dismisses.
 */
package com.live.videochat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.vip.BillingActivity;

import app.databinding.ImageTextBinding2;

public final class VipGiftDialog {
    public static void showVipGiftDialog(final Context context) {
        ImageTextBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_vip_gift,
                null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());

        final AlertDialog dialog = builder.create();
        // The window exists once create() has run; the transparent background lets the layout's
        // own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Billing is started with the caller's context before the dialog is dismissed.
                BillingActivity.start(context, "vip_gift");
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
