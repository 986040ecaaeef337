/*
 * A full-screen, non-cancelable dialog fragment base that shows a purchase summary for one SKU,
 * either a VIP subscription or a coin pack, and leaves the rest of the screen to subclasses
 * through setupViews. shouldDismiss is checked in both onActivityCreated and onViewCreated, and
 * when it is true the fragment dismisses itself without binding any data. Once the views are set
 * up, the fragment registers dismissReceiver with MultiPaymentManager so that a recharge
 * notification closes the dialog, and onDestroy unregisters it. The caller must assign sku before
 * the view is created, because onViewCreated reads it without a null check.
 */
package com.live.videochat.module.billing.invoke;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding2.BaseProfileBinding;
import app.billing.channel.ui.UpiSelectDialog;
import app.call.connect.VideoChatDialog;
import app.billing.purchase.MultiPaymentManager;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.utility.UIHelper;

import java.util.Locale;

public abstract class BaseInvokeFragment extends VideoChatDialog implements UpiSelectDialog.BackPressListener {
    public BaseProfileBinding binding;
    public boolean isVip;
    public SkuItem sku;
    public String source;

    public abstract boolean shouldDismiss();
    public abstract void setupViews();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the host's state
        // has already been saved.
        if (shouldDismiss())
            dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new UpiSelectDialog(requireContext(), R.style.AppTheme_main);
        ((UpiSelectDialog)dialog).listener = this;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyTransparentWindow();
        // Back and outside touches cannot cancel the dialog, so the back image's click listener is
        // the usual way to close it.
        setCancelable(false);
        binding = DataBindingUtil.inflate(inflater, R.layout.pment_invoke_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MultiPaymentManager.getInstance().unregisterReceiver(dismissReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here skips the argument parsing, the sku reads and the receiver registration.
        if (shouldDismiss())
            return;
        UIHelper.fixStatusBar(binding.rootLayout);
        // Arguments must be present; if the "vip" key is missing, getBoolean yields false and the
        // coin-pack layout is used.
        isVip = getArguments().getBoolean("vip");
        source = getArguments().getString("source");
        if (isVip) {
            // Years take priority over weeks, then months. Example: 24 months gives "2" with the
            // year string, 0 months and 14 days gives 14/7 = "2" with the week string, 3 months
            // gives "3" with the months string, and 1 month gives "1" with the month string.
            binding.titleText.setText(String.format(Locale.US, "%d %s VIP", sku.getMonths() >= 12 ? sku.getMonths() / 12 :
                            (sku.getDays() > 0 ? sku.getDays() / 7 : sku.getMonths()),
                    getResources().getString(sku.getMonths() >= 12 ? R.string.vip_year : (sku.getDays() > 0 ? R.string.week :
                            (sku.getMonths() > 1 ? R.string.vip_months : R.string.month)))));
            binding.avatarImage.setVisibility(View.GONE);
        } else {
            // For a coin pack, the title shows the coin count and the avatar stays visible.
            binding.titleText.setText(String.valueOf(sku.getCounts()));
            // A missing "RewardCoins" argument reads as 0, which hides the badge.
            showRewardCoins(getArguments().getInt("RewardCoins"));
        }
        binding.nameText.setText(sku.getPrice());
        setupViews();
        binding.backImage.setOnClickListener(v -> dismiss());
        // Registration happens last, so only a fully bound dialog listens for recharge results.
        MultiPaymentManager.getInstance().registerRechargeReceiver(dismissReceiver);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        // If a fragment under the same tag is already visible, showing is skipped so the same
        // dialog is not stacked twice.
        if (fragment != null && fragment.isVisible())
            return;
        super.show(manager, tag);
    }

    public void showRewardCoins(int rewardCoins) {
        if (rewardCoins > 0) {
            binding.coinVipText.setText(String.format(Locale.US, "+%d", rewardCoins));
            binding.coinVipText.setVisibility(View.VISIBLE);
        } else {
            binding.coinVipText.setVisibility(View.GONE);
        }
    }

    public BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Dismisses only while the host activity passes UIHelper's validity check.
            if (UIHelper.isValidActivity(getActivity()))
                dismissAllowingStateLoss();
        }
    };
}
