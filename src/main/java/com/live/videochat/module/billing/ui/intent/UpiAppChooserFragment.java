/*
 * Shows a grid of installed payment apps for one channel and starts payment through the app the
 * user taps. newInstance packs package names, icon URL, the serialized order response and reward
 * coins into arguments, and sets the channel and skuItem fields on the instance.
 * shouldFinishWithoutApps restores the package list and order response and decides whether the
 * page can be shown. initView reads that list, so it depends on that method having run first; it
 * builds one option per package, preselects the first and shows backup channel details when the
 * SKU validates. onItemClick marks the tapped option, logs it and hands the package to the
 * channel.
 */
package com.live.videochat.module.billing.ui.intent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.util.Flagged;
import com.live.videochat.ui.widgets.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.adapter.AppListAdapter;

import app.databinding2.UpiPayFragmentBinding;

import app.chat.entry.SwitchClickListener;

import app.format.GiftHelper;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.payment2.BasePaymentChannel;
import app.payment2.BrowserPaymentHandler;
import app.payment2.IntentChannel;

import app.analytics3.EventTracker;

public class UpiAppChooserFragment extends BaseInvokeFragment implements ItemClickListener2 {
    public static final int REQUEST_CODE = 0;
    public AppListAdapter adapter;
    /**
     * Package names restored from arguments by shouldFinishWithoutApps; initView iterates over it.
     */
    public ArrayList appList;
    public UpiPayFragmentBinding binding;
    /**
     * Decoded from the argument bytes; null when they are missing or cannot be decoded. Only
     * browser payments receive it.
     */
    public VCProto.PaymentOrderResponse orderResponse;
    /**
     * The option last tapped, or the first option once initView has built the list.
     */
    public PaymentOption selectedApp;

    /**
     * channel and skuItem are set as fields rather than arguments, so a fragment rebuilt from its
     * arguments alone has them null, and shouldFinishWithoutApps then returns true.
     */
    public static UpiAppChooserFragment newInstance(ArrayList<String> packageNames, BasePaymentChannel channel, SkuItem skuItem, String iconUrl, VCProto.PaymentOrderResponse response) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("appList", packageNames);
        bundle.putString("extra_icon_url", iconUrl);
        // A nano message is no Parcelable: it travels as its bytes.
        if (response != null) {
            bundle.putByteArray("extra_create_order_resp", MessageNano.toByteArray(response));
        }
        // Reward coins are stored only when the channel has an attached option.
        if (!(channel == null || channel.channelCallback == null)) {
            bundle.putInt("RewardCoins", channel.channelCallback.rewardCoins);
        }
        UpiAppChooserFragment upiAppChooserFragment = new UpiAppChooserFragment();
        upiAppChooserFragment.setArguments(bundle);
        upiAppChooserFragment.channel = channel;
        upiAppChooserFragment.skuItem = skuItem;
        return upiAppChooserFragment;
    }

    @Override
    public final void onItemClick(Object option) {
        // Options are matched by package id, so every option with the tapped id becomes selected
        // and all others are cleared.
        this.selectedApp = (PaymentOption) option;
        for (int i = 0; i < this.adapter.items.size(); i++) {
            PaymentOption item = (PaymentOption) this.adapter.items.get(i);
            item.selected = TextUtils.equals(this.selectedApp.id, item.id);
        }
        RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
        Objects.requireNonNull(adapter);
        // The whole list is redrawn because both the old and the new selection change.
        adapter.notifyDataSetChanged();
        // Logging and starting the payment happen only while the activity is alive; the selection
        // change above happens regardless.
        if (GiftHelper.isActivityAlive(getActivity())) {
            // Event params are a copy of the channel extras plus the chosen package name, with the
            // sku added.
            Bundle bundle = new Bundle(this.channel.extras);
            bundle.putString("package_name", this.selectedApp.id);
            String productId = this.skuItem.getProductId();
            Map<String, String> params = EventTracker.newEventParams();
            params.putAll(EventTracker.bundleToParams(bundle));
            params.put("sku", productId);
            EventTracker.sendEvent("event_payment_choose_app_click", params);
            BasePaymentChannel basePaymentChannel = this.channel;
            // Browser channels also receive the order response, intent channels only the package
            // and SKU; other channel types start nothing here.
            if (basePaymentChannel instanceof BrowserPaymentHandler) {
                ((BrowserPaymentHandler) basePaymentChannel).openBrowserPayment(this.selectedApp.id, this.skuItem, this.orderResponse, false);
            } else if (basePaymentChannel instanceof IntentChannel) {
                ((IntentChannel) basePaymentChannel).startIntentPage(this.selectedApp.id, this.skuItem, false);
            }
        }
    }

    @Override
    public final boolean shouldFinishWithoutApps() {
        // Besides deciding, this restores appList and orderResponse from the arguments, which
        // initView relies on.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.appList = arguments.getStringArrayList("appList");
            byte[] orderBytes = arguments.getByteArray("extra_create_order_resp");
            try {
                // Missing bytes give null, and bytes that fail to decode are caught and also give
                // null.
                this.orderResponse = orderBytes == null ? null : MessageNano.mergeFrom(new VCProto.PaymentOrderResponse(), orderBytes);
            } catch (InvalidProtocolBufferNanoException e) {
                this.orderResponse = null;
            }
        }
        // Without arguments, a SKU or a channel the page cannot work, so it finishes.
        if (arguments == null || this.skuItem == null || this.channel == null) {
            return true;
        }
        List list = this.appList;
        // XOR with true negates isEmpty; for example one package gives hasApps true, so false is
        // returned and the page stays.
        boolean hasApps = list != null && list.isEmpty() ^ true;
        return !hasApps;
    }

    @Override
    public final void initView() {
        // Inflates into the container's content view and attaches there immediately.
        this.binding = (UpiPayFragmentBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.upi_pay_fragment, this.container.contentView, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.binding.recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new AppListAdapter();
        // PaymentOption items are rendered by UpiItemAdapter, which is given this fragment.
        this.adapter.register(PaymentOption.class, new UpiItemAdapter(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        String iconUrl = getArguments() != null ? getArguments().getString("extra_icon_url") : null;
        EmptyViewModel viewModel = new ViewModelProvider(this).get(EmptyViewModel.class);
        Context context = getContext();
        List list = this.appList;
        Objects.requireNonNull(viewModel);
        // Build one option per installed app, reading its icon and label
        PackageManager packageManager = (context == null ? App.instance : context).getPackageManager();
        ArrayList<Object> options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String packageName = (String) list.get(i);
            // Only the first package starts selected, matching selectedApp below.
            PaymentOption option = new PaymentOption(packageName, i == 0);
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    PackageItemInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        option.icon = applicationInfo.loadIcon(packageManager);
                        option.label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            options.add(option);
        }
        // With no options the adapter keeps its previous items and selectedApp stays unset.
        if (!options.isEmpty()) {
            this.selectedApp = (PaymentOption) options.get(0);
            this.adapter.items = options;
        }
        String productId = this.skuItem != null ? this.skuItem.getProductId() : "";
        // Without a channel the SKU counts as invalid, with reason unKnown.
        Flagged validateSku = this.channel != null ? this.channel.validateSku(productId) : new Flagged(false, "unKnown");
        String backupIconUrl = null;
        String backupDescription = null;
        String backupTrackingName = null;
        // Backup details come from the first backup channel; if that lookup throws, the exception
        // is swallowed and all three stay null.
        if (validateSku.flag) {
            try {
                if (!(this.channel == null || this.channel.paymentChannel == null)) {
                    VCProto.PaymentChannel paymentChannel = this.channel.paymentChannel.backUpChannels[0];
                    backupIconUrl = paymentChannel.icon2;
                    backupDescription = paymentChannel.description;
                    // The name and type are joined by an underscore, so name card with type 2
                    // gives card_2.
                    backupTrackingName = paymentChannel.channelName + "_" + paymentChannel.channelType;
                }
            } catch (Exception unused) {
            }
        }
        BasePaymentChannel basePaymentChannel = this.channel;
        Bundle extras = basePaymentChannel == null ? null : basePaymentChannel.extras;
        // The report carries the channel extras plus sku, and logs the validation flag and reason
        // whether or not the SKU is valid.
        Bundle bundle = new Bundle(extras);
        bundle.putString("sku", this.skuItem.getProductId());
        EventTracker.reportSparePaymentShowResult(validateSku.flag, (String) validateSku.value, bundle, backupTrackingName, false);
        if (!validateSku.flag) {
            // The backup info and icon only show for a valid SKU.
            this.binding.infoLayout.setVisibility(View.GONE);
            this.binding.iconLayout.setVisibility(View.GONE);
        } else {
            this.binding.titleView.setText(backupDescription);
            this.binding.infoLayout.setVisibility(View.VISIBLE);
            this.binding.iconLayout.setVisibility(View.VISIBLE);
            // The placeholder stays until Glide delivers the backup icon.
            this.binding.iconView.setImageResource(R.drawable.ic_payment_placeholder);
            RequestBuilder requestBuilder = Glide.with(this.binding.iconView).load(backupIconUrl);
            requestBuilder.into(new CustomTarget() {
                @Override
                public final void onLoadCleared(Drawable drawable) {
                }

                @Override
                public final void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    // The drawable is applied only if the binding is still set when the image
                    // arrives.
                    if (UpiAppChooserFragment.this.binding != null) {
                        UpiAppChooserFragment.this.binding.iconView.setImageDrawable(drawable);
                    }
                }
            });
            // Icon taps go to SwitchClickListener kind 2 with this fragment as the target.
            this.binding.iconView.setOnClickListener(new SwitchClickListener(this, 2));
        }
        // The page-show event is sent whether or not the backup section is visible.
        EventTracker.trackEvent("event_upi_payment_page_show");
    }
}
