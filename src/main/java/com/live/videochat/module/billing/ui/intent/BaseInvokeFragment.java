package com.live.videochat.module.billing.ui.intent;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;

import java.util.Locale;

import app.databinding2.BaseProfileBinding;

import app.payment2.BasePaymentChannel;

/**
 * Base of the full-screen payment pages of a channel (pick a payment app, pick a channel): a
 * dialog whose content the subclass inflates into {@link Container#contentView}. It closes at
 * once when the subclass reports its data missing. The subclasses name the two hooks
 * differently; each name falls through to the next.
 */
public abstract class BaseInvokeFragment extends DialogFragment implements BackPressDialog.BackPressListener {

    /** The channel paying for {@link #skuItem}; set by the one who opens the page. */
    public BasePaymentChannel channel;
    public SkuItem skuItem;

    /** The page's root: subclasses inflate their layout into contentView (= contentLayout). */
    public Container container;
    public Container rootBinding;
    public BaseProfileBinding header;

    public static final class Container {
        public final ViewGroup contentView;
        public final ViewGroup contentLayout;

        Container(ViewGroup root) {
            contentView = root;
            contentLayout = root;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BackPressDialog dialog = new BackPressDialog(requireContext());
        dialog.backListener = this;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // The page frame of the payment pages (title = coins, price, reward, back); content goes into its container.
        header = new BaseProfileBinding(null, inflater.inflate(R.layout.pment_invoke_layout, parent, false));
        container = new Container(header.container);
        rootBinding = container;
        if (skuItem != null) {
            header.titleText.setText(String.valueOf(skuItem.getCounts()));
            header.nameText.setText(skuItem.getPrice());
        }
        applyRewards(0);
        header.backImage.setOnClickListener(v -> dismiss());
        return header.getRoot();
    }

    /** Shows "+N" extra coins of the chosen channel; zero or less hides the label. */
    public void applyRewards(int rewardCoins) {
        if (header == null) {
            return;
        }
        if (rewardCoins > 0) {
            header.coinVipText.setText(String.format(Locale.US, "+%d", rewardCoins));
            header.coinVipText.setVisibility(View.VISIBLE);
        } else {
            header.coinVipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldFinishWithoutApps()) {
            dismissAllowingStateLoss();
            return;
        }
        initView();
    }

    /** True when the page has nothing to show; it then closes. */
    public boolean shouldFinishWithoutApps() {
        return isDataMissing();
    }

    public boolean isDataMissing() {
        return skuItem == null;
    }

    public void initView() {
        initViews();
    }

    public void initViews() {
    }

    /** The root is ready from onCreateView; kept for the subclasses that call it first. */
    public void initBaseViews() {
    }
}
