/*
 * On every non-null main info, forces a payment channel refetch for the currency country read from
 * config.
 */
package app.billing.store;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.account.MainInfoListener;
import app.config.AppConfig;

public final class MainInfoRefreshListener implements MainInfoListener {
    public final PaymentChannelManager paymentChannelManager;

    public MainInfoRefreshListener(PaymentChannelManager paymentChannelManager) {
        this.paymentChannelManager = paymentChannelManager;
    }

    @Override
    public final void onMainInfo(VCProto.MainInfoResponse mainInfo) {
        if (mainInfo != null) {
            // Zeroing the fetch time makes the ten-minute age check in fetchPaymentChannels treat
            // the cache as stale once device uptime passes ten minutes.
            paymentChannelManager.fetchTimeMillis = 0L;
            String countryCode = AppConfig.getInstance().getStringOrDefault("gp_currency");
            paymentChannelManager.fetchPaymentChannelsFor(countryCode);
        }
    }
}
