/*
 * Holds the state of a payment-channel picker for one SKU. getChannels builds the option list
 * lazily from the host's PrePaymentManager and selects its first available entry. The list comes
 * from the manager's otherItems on a VIP page or from its channelItems otherwise. progressState
 * and errorState are LiveData flags that callbacks such as PaymentChannelCallback flip. host and
 * host.prePaymentManager must be set before getChannels is called, or it throws a
 * NullPointerException.
 */
package app.billing.channel.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.payment.channel.PaymentOption;
import app.billing.purchase.PurchaseManager;
import app.topup.payment.MainInfoConsumer;

import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.coin.pre.PrePaymentManager;

import java.util.List;

public class PaymentChannelsViewModel extends ViewModel {
    public PurchaseManager host;
    public List<PaymentOption> channels;
    public PaymentOption selectedChannel;
    public MutableLiveData<Boolean> progressState = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> errorState = new MutableLiveData<>(false);
    public SkuItem skuItem;
    public boolean loading = false;
    /** Whether the page sells a VIP subscription (its channel list and the UPI app query depend on it). */
    public boolean vip;

    /**
     * Builds the list only while channels is null. Both branches assign a non-null manager list,
     * so an empty result is cached and never rebuilt. Because the manager's own list is
     * referenced, later changes to it show through channels.
     */
    public List<PaymentOption> getChannels() {
        if (channels == null) {
            // A VIP page lists the channels that sell subscriptions (the manager's otherItems),
            // shared with every other reader of that manager.
            if (vip) {
                PrePaymentManager manager = host.prePaymentManager;
                // A non-empty otherItems filled earlier is reused as is. If the channel manager or
                // its VIP array is null, the list stays empty and no channel gets selected.
                if (manager.otherItems.isEmpty()) {
                    PaymentChannelManager channelManager = manager.paymentChannelManager;
                    if (channelManager != null && channelManager.getVipChannels() != null) {
                        manager.otherItems.clear();
                        // Each VIP channel type becomes one option. A null channel or a null
                        // default option is skipped, so the list can be shorter than the array.
                        // Handlers are keyed by label, so a repeated label replaces the earlier
                        // handler while both options stay listed.
                        for (int i = 0; i < manager.paymentChannelManager.getVipChannels().length; i++) {
                            PaymentChannel channel = MainInfoConsumer.createChannel(manager.context,
                                    manager.paymentChannelManager.getVipChannels()[i].channelType);
                            if (channel != null) {
                                PaymentOption option = channel.getDefaultOption();
                                if (option != null) {
                                    // only the first option added is marked
                                    option.available = manager.otherItems.isEmpty();
                                    manager.otherItems.add(option);
                                    manager.channelHandlers.put(option.label, channel);
                                }
                            }
                        }
                    }
                }
                channels = manager.otherItems;
            } else {
                PrePaymentManager manager = host.prePaymentManager;
                if (manager.channelItems.isEmpty()) {
                    // If loading leaves channelItems empty, channels becomes that empty list and
                    // selectedChannel stays null.
                    manager.loadSecondChannels();
                }
                channels = manager.channelItems;
            }
            // For example, [A(available), B(not)] selects A. With no available option,
            // selectedChannel keeps its previous value.
            for (PaymentOption e : channels) {
                if (e.available) {
                    selectedChannel = e;
                    break;
                }
            }
        }
        return channels;
    }
}
