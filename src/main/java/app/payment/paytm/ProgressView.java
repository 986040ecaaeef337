package app.payment.paytm;

import app.databinding2.HeaderListBinding;
import app.billing.payment.channel.PaymentCallback;

import android.view.View;

import com.live.videochat.module.billing.GProductsActivity;

/**
 * Shows the header progress bar while a payment runs and hides it when the payment finishes.
 */
public class ProgressView implements PaymentCallback {
    public final GProductsActivity.PaymentHandler host;

    public ProgressView(GProductsActivity.PaymentHandler host) {
        this.host = host;
    }

    @Override
    public void onStart() {
        // The cast assumes the activity's binding is a HeaderListBinding; any other binding throws
        // ClassCastException.
        final HeaderListBinding binding = (HeaderListBinding) GProductsActivity.getBindingAlt(host.activity);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        final HeaderListBinding binding = (HeaderListBinding) GProductsActivity.getBindingAlt2(host.activity);
        binding.progressBar.setVisibility(View.GONE);
    }
}
