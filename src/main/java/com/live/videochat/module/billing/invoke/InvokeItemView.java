/*
 * A row of a payment-method list that is bound either from a PaymentOption or from a
 * ChannelOption, depending on which constructor built it. In both cases the check box marks the
 * selected row. A tap on an unchecked row notifies the listener and then checks the box, a tap on
 * a checked row does nothing, and this class never unchecks a box on click. For the "PAYTM_UPI"
 * option, the row also shows a strip of UPI app icons that load asynchronously into
 * settingsLayout. The strip is built only once, and later binds just show it again.
 */
package com.live.videochat.module.billing.invoke;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.databinding2.SettingsItemBinding;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.payment.channel.PaymentOption;
import app.ui.dialog2.OnItemClickListener;
import com.live.videochat.module.billing.ui.intent.ChannelOption;
import com.live.videochat.ui.widgets.ItemClickListener2;
import app.util.DeviceUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import java.util.Locale;

public class InvokeItemView extends FrameLayout {
    public SettingsItemBinding dataBinding;
    public OnItemClickListener<PaymentOption> itemClickListener;
    public boolean isVip;
    public InvokeItemView(Context context, OnItemClickListener<PaymentOption> itemClickListener, boolean vip) {
        super(context);
        isVip = vip;
        this.itemClickListener = itemClickListener;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attaching to this view makes the binding's root the FrameLayout's child.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.invoke_item_layout, this, true);
    }

    /** Row of the channel list (ui.intent.PaymentSelectFragment): the listener gets the ChannelOption. */
    public ItemClickListener2<ChannelOption> channelClickListener;

    public InvokeItemView(Context context, ItemClickListener2<ChannelOption> channelClickListener) {
        // The PaymentOption listener stays null and isVip stays false, so a row built this way
        // must be bound with updateView(ChannelOption) and handleClick.
        this(context, (OnItemClickListener<PaymentOption>) null, false);
        this.channelClickListener = channelClickListener;
    }

    public void updateView(ChannelOption option) {
        dataBinding.checkBox.setChecked(option.selected);
        // The channel's icon (channelName holds its URL, position the drawable shown meanwhile).
        dataBinding.arrowIcon.setImageResource(option.position);
        ImageBindingAdapter.loadImage(dataBinding.arrowIcon, option.channelName);
        // The text is set only for a positive reward. Otherwise the old text is left in place, but
        // the next line hides it.
        if (option.rewardCoins > 0)
            dataBinding.titleText.setText(String.format(Locale.US, "+%d", option.rewardCoins));
        dataBinding.settingsIcon.setVisibility((option.rewardCoins > 0) ? View.VISIBLE : View.GONE);
        dataBinding.titleText.setVisibility((option.rewardCoins > 0) ? View.VISIBLE : View.GONE);
        // Channel rows never show the UPI icon strip or its divider.
        dataBinding.divider.setVisibility(GONE);
        dataBinding.settingsLayout.setVisibility(GONE);
        // As for PaymentOption rows: only a tap on an unchecked row selects it.
        dataBinding.getRoot().setOnClickListener(v -> {
            if (!dataBinding.checkBox.isChecked()) {
                channelClickListener.onItemClick(option);
                dataBinding.checkBox.setChecked(true);
            }
        });
    }

    // Puts the loaded icon into the image view at the same position
    public class IconLoadTarget extends SimpleTarget {
        /**
         * Position of the target image view inside settingsLayout, equal to the icon's index in
         * upiAppIcons.
         */
        public int index;

        public IconLoadTarget(int index) {
            this.index = index;
        }

        @Override
        public void onResourceReady(@NonNull Object bitmap, @Nullable Transition transition) {
            ((RoundedImageView)InvokeItemView.this.dataBinding.settingsLayout.getChildAt(index)).setImageBitmap((Bitmap) bitmap);
        }
    }

    private RoundedImageView createImageView() {
        RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setOval(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBorderColor(getResources().getColor(R.color.black_alpha_50));
        imageView.setBorderWidth(R.dimen.dp_0_5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceUtils.getDimenPixelSize(24), DeviceUtils.getDimenPixelSize(24));
        layoutParams.leftMargin = DeviceUtils.getDimenPixelSize(3);
        layoutParams.rightMargin = DeviceUtils.getDimenPixelSize(3);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private void showInstalledApps() {
        VCProto.UPIConfig upiConfig = null;
        // VIP rows take the UPI config from the subscription channel response, which may not have
        // arrived yet. Other rows use the general config.
        if (isVip) {
            if (PaymentChannelManager.getInstance().subChannelResponse != null)
                upiConfig = PaymentChannelManager.getInstance().subChannelResponse.upiConfig;
        } else {
            upiConfig = PaymentChannelManager.getInstance().getUpiConfig();
        }
        
        // With no config, no icons are added, so the child count stays 0 and the next bind of a
        // "PAYTM_UPI" row tries again.
        if (upiConfig != null) {
            for (int i = 0; i < upiConfig.upiAppIcons.length; i++) {
                ImageView view = createImageView();
                dataBinding.settingsLayout.addView(view);
                ImageBindingAdapter.loadBitmapTarget(getContext(), upiConfig.upiAppIcons[i], new IconLoadTarget(i));
            }
            // A trailing "more" icon goes after the app icons. For example, 3 app icons fill
            // children 0 to 2, and this one becomes child 3.
            ImageView extraIcon = createImageView();
            extraIcon.setImageResource(R.drawable.ic_upi_payment_more);
            dataBinding.settingsLayout.addView(extraIcon);
            dataBinding.settingsLayout.setVisibility(VISIBLE);
            dataBinding.divider.setVisibility(VISIBLE);
        }
    }

    public void updateView(PaymentOption option) {
        // The check box mirrors option.available, so an available option is bound as already
        // selected.
        dataBinding.checkBox.setChecked(option.available);
        dataBinding.arrowIcon.setImageResource(option.iconRes);
        // A positive remaining count shows as a "+N" badge. For example, 50 becomes "+50".
        if (option.remaining > 0)
            dataBinding.titleText.setText(String.format(Locale.US, "+%d", option.remaining));
        dataBinding.settingsIcon.setVisibility((option.remaining > 0) ? View.VISIBLE : View.GONE);
        dataBinding.titleText.setVisibility((option.remaining > 0)? View.VISIBLE : View.GONE);
        dataBinding.getRoot().setOnClickListener(v -> {
            if (!dataBinding.checkBox.isChecked()) {
                itemClickListener.onItemClick(option);
                // This runs only when the box was unchecked, so the toggle always checks it.
                dataBinding.checkBox.setChecked(!dataBinding.checkBox.isChecked());
            }
        });
        if (TextUtils.equals(option.label, "PAYTM_UPI")) {
            // A rebound row, such as a recycled one, already holds the icons, so they are only
            // made visible again instead of being added a second time.
            if (dataBinding.settingsLayout.getChildCount() == 0) {
                showInstalledApps();
            } else {
                dataBinding.divider.setVisibility(VISIBLE);
                dataBinding.settingsLayout.setVisibility(VISIBLE);
            }
        } else {
            dataBinding.divider.setVisibility(GONE);
            dataBinding.settingsLayout.setVisibility(GONE);
        }
    }

    /** The row click ClickDispatcher kind 1 runs: as in updateView(ChannelOption), only an unchecked row is selected. */
    public static void handleClick(InvokeItemView view, ChannelOption option, View v) {
        // This keeps the same rule as the lambda in updateView(ChannelOption): it notifies first,
        // then checks, and ignores rows that are already checked.
        if (!view.dataBinding.checkBox.isChecked()) {
            view.channelClickListener.onItemClick(option);
            view.dataBinding.checkBox.setChecked(true);
        }
    }
}
