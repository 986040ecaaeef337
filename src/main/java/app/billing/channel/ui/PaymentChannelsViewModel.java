package app.billing.channel.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.payment.channel.PaymentOption;
import app.billing.purchase.PurchaseManager;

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
    public boolean prePaymentEnabled;
    /** Whether the page sells a VIP subscription (the UPI app query depends on it). */
    public boolean vip;

    /**
     * Builds the option list once and caches it in channels. Later calls return that same list
     * without rebuilding it or picking a new selection.
     */
    public List<PaymentOption> getChannels() {
        if (channels == null) {
            // With pre-payment enabled, the list is the manager's own prePayOptions, shared with
            // every other reader of that manager.
            if (prePaymentEnabled) {
                PrePaymentManager manager = host.prePaymentManager;
                // The list is rebuilt only when empty, so options already on the manager are
                // reused as they are (the first option added is marked available).
                if (manager.channelItems.isEmpty()) {
                    manager.loadSecondChannels();
                }
                channels = manager.channelItems;
            } else {
                PrePaymentManager manager = host.prePaymentManager;
                channels = manager.otherItems;
            }
            // The first available option becomes the selection. If none is available,
            // selectedChannel keeps whatever value it had.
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
