/*
 * Builds the channel option list once from paymentOptions and keeps the selected option alongside
 * it.
 */
package com.live.videochat.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.payment2.BasePaymentChannel;

public final class ChannelViewModel extends ViewModel {
    /**
     * Set by getChannels to the first option flagged selected; null before the first call.
     */
    public ChannelOption selectedChannel;
    public ArrayList channels;
    public List<BasePaymentChannel> paymentOptions;

    public final List<ChannelOption> getChannels() {
        // The list is built only on the first call; later changes to paymentOptions are not picked
        // up.
        if (this.channels == null) {
            this.channels = new ArrayList();
            List<BasePaymentChannel> list = this.paymentOptions;
            if (list != null) {
                for (BasePaymentChannel channel : list) {
                    // Channels with no attached option are skipped.
                    if (channel.channelCallback != null) {
                        // The first available option starts out selected
                        if (this.channels.isEmpty()) {
                            channel.channelCallback.selected = true;
                        }
                        this.channels.add(channel.channelCallback);
                    }
                }
            }
            // The first added option was just flagged, so this picks it; with no options
            // selectedChannel keeps its previous value.
            for (Object item : this.channels) {
                ChannelOption channelOption = (ChannelOption) item;
                if (channelOption.selected) {
                    this.selectedChannel = channelOption;
                    break;
                }
            }
        }
        return this.channels;
    }
}
