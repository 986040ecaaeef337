/*
 * Payment callback that shows the host activity's progress bar when a payment flow starts and
 * hides it when the flow finishes.
 */
package app.payment.paytm;

import app.databinding2.HeaderListBinding;
import app.billing.payment.channel.PaymentCallback;

import android.view.View;

import com.live.videochat.module.billing.GProductsActivity;

public class ProgressView implements PaymentCallback {
    public final GProductsActivity host;

    public ProgressView(GProductsActivity host) {
        this.host = host;
    }

    @Override
    public void onStart() {
        // The binding is read at call time, so the host must have set it before payment starts.
        final HeaderListBinding binding = host.binding;
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        final HeaderListBinding binding = host.binding;
        binding.progressBar.setVisibility(View.GONE);
    }
}
