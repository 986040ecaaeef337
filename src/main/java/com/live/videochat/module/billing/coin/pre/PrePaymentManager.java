/*
 * Prepares payment channels for one SkuItem and the retry flow around it. The constructor
 * registers eventReceiver for recharge broadcasts, so every instance needs release, which
 * unregisters it and resets every channel handler. channelsCallback receives the channel response:
 * it creates currentChannel from the first channel, tells the PrepareCallback whether one exists,
 * and then drops the callback. loadSecondChannels builds channelItems and channelHandlers from the
 * response's second channels. When a recharge broadcast does not report success, the payment sheet
 * is shown again, and the manager releases itself if channelInfo is unset.
 */
package com.live.videochat.module.billing.coin.pre;

import androidx.fragment.app.FragmentManager;

import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PurchaseManager;
import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.payment.channel.PaymentOption;
import app.topup.payment.MainInfoConsumer;
import app.util.ValueCallback2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrePaymentManager {

    public Context context;
    /**
     * Maps each option's label to its handler. A repeated label replaces the earlier handler,
     * while both options stay in channelItems.
     */
    public Map<String, PaymentChannel> channelHandlers;
    public List<PaymentOption> channelItems;
    public List<PaymentOption> otherItems;
    /**
     * Called at most once, because channelsCallback clears it after the first response.
     */
    public PrepareCallback callback;
    public String channelCode;
    public String channelName;
    public SkuItem skuItem;
    public PaymentChannelManager paymentChannelManager;
    public PurchaseManager paymentSession;
    /** Where the payment sheets are shown. */
    public FragmentManager paymentChannel;
    /**
     * Sent with every showPayment call from eventReceiver.
     */
    public Bundle extras = new Bundle();
    public PaymentChannel currentChannel;
    public PurchaseManager channelInfo;
    /** The purchase callback of the session, for a Google purchase started after release. */
    public app.billing.purchase.PurchaseCallback listener;

    public PrePaymentManager(Context context) {
        this.context = context;
        channelHandlers = new ArrayMap();
        channelItems = new ArrayList();
        otherItems = new ArrayList();
        paymentChannelManager = PaymentChannelManager.getInstance();
        MultiPaymentManager.getInstance().registerRechargeReceiver(eventReceiver);
    }

    public void release() {
        PaymentChannelManager.getInstance().removeListener(channelsCallback);
        // Cancel the pending channels request
        PaymentChannelManager manager = PaymentChannelManager.getInstance();
        // Cancels any pending channels request and nulls the field, so the manager holds no
        // disposed request.
        Disposable disposable = manager.request;
        if (disposable != null) {
            disposable.dispose();
            manager.request = null;
        }
        if (paymentSession != null) {
            paymentSession = null;
        }
        if (context != null) {
            // With context null, eventReceiver no longer opens the payment sheet.
            context = null;
        }

        MultiPaymentManager.getInstance().unregisterReceiver(eventReceiver);
        if (channelItems != null) {
            channelItems.clear();
        }
        if (otherItems != null) {
            otherItems.clear();
        }
        if (channelHandlers != null) {
            // Each handler is reset before the map is cleared, so no handler stays active after
            // release.
            for (PaymentChannel handler : channelHandlers.values()) {
                handler.reset();
            }
            channelHandlers.clear();
        }
        if (currentChannel != null){
            currentChannel.reset();
            currentChannel = null;
        }
    }

    public void loadSecondChannels() {
        // Runs only when a response exists, its status is not -1 and it has at least one second
        // channel. Otherwise both lists are left as they were.
        if (PaymentChannelManager.getInstance().response != null && PaymentChannelManager.getInstance().response.status != -1 &&  PaymentChannelManager.getInstance().response.secondChannels != null &&  PaymentChannelManager.getInstance().response.secondChannels.length > 0) {
            VCProto.PayChannel[] channels = PaymentChannelManager.getInstance().response.secondChannels;
            channelItems.clear();
            channelHandlers.clear();
            for (int i = 0; i < channels.length; i++) {
                PaymentChannel handler = MainInfoConsumer.createChannel(context, channels[i].channelType);
                if (handler != null) {
                    PaymentOption item = handler.getPaymentOption(this.skuItem);
                    if (item != null) {
                        // Only the first option actually added is marked available: if channel 0
                        // yields no handler, channel 1's option gets the flag.
                        if (channelItems.isEmpty()) {
                            item.available = true;
                        }
                        this.channelHandlers.put(item.label, handler);
                        channelItems.add(item);
                    }

                }
            }


        }
    }

    public BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on broadcasts that do not report a recharge success.
            if (!MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                if (PrePaymentManager.this.context != null) {
                    // With no channel name set, channelInfo.targetJid is used in its place.
                    if (TextUtils.isEmpty(channelName) && channelInfo != null) {
                        channelName = channelInfo.targetJid;
                    }
                    MultiPaymentManager.getInstance().showPayment(paymentChannel, skuItem, channelCode, channelName, PrePaymentManager.this.context.getClass().getSimpleName(), extras);
                }
                // Releases itself even after showing the sheet, but only when channelInfo is null.
                if (channelInfo == null) {
                    release();
                }
            }
        }
    };

    public boolean isGooglePayment() {
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        // A missing response counts as Google. Otherwise the first channel's type must be exactly
        // "GOOGLE".
        return response == null || TextUtils.equals(response.firstChannel.channelType, "GOOGLE");
    }


    public interface PrepareCallback {
        void onResult(boolean hasFirstChannel);
    }

    public ValueCallback2<VCProto.NewPaymentChannelsResponse> channelsCallback = new ValueCallback2<VCProto.NewPaymentChannelsResponse>() {
        @Override
        public void onValue(VCProto.NewPaymentChannelsResponse response) {
            if (callback != null) {
                // A null response or status -1 reports false. A first channel creates
                // currentChannel before reporting true, so the callback can use it right away.
                if (response == null || response.status == -1) {
                    callback.onResult(false);
                } else {
                    VCProto.PayChannel firstChannel = response.firstChannel;
                    if (firstChannel != null) {
                        currentChannel = MainInfoConsumer.createChannel(context, firstChannel.channelType);
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                }
            }
            // Cleared even when it was already null, so any later response calls nothing.
            callback = null;
        }
    };
}
