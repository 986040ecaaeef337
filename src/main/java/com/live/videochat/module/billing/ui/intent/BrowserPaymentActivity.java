package com.live.videochat.module.billing.ui.intent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.billing.purchase.MultiPaymentManager;
import app.dispatch.TaskDispatcher;
import app.intent.PaymentIntents;
import app.payment2.BasePaymentChannel;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Pays a created order in the browser: opens the order's page (intentString or targetURL), and when
 * the user comes back asks the server once whether the order was paid, then ends with that result.
 * Started by BrowserPaymentHandler with extra_data (the payment's event and request fields) and
 * extra_create_order_resp (the order response, as its bytes).
 */
public class BrowserPaymentActivity extends AppCompatActivity {

    /** Event and request fields of this payment (with the order id). */
    public Bundle extras;
    public VCProto.PaymentOrderResponse orderResponse;
    /** True once the page was opened; coming back then starts the verify. */
    public boolean pageOpened;
    public boolean verifying;
    /** True once this screen was left after the page was opened. */
    private boolean leftForPage;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        extras = intent.getBundleExtra("extra_data");
        if (extras == null) {
            extras = new Bundle();
        }
        byte[] orderBytes = intent.getByteArrayExtra("extra_create_order_resp");
        try {
            orderResponse = orderBytes == null ? null : MessageNano.mergeFrom(new VCProto.PaymentOrderResponse(), orderBytes);
        } catch (InvalidProtocolBufferNanoException e) {
            orderResponse = null;
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(new ProgressBar(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (orderResponse == null) {
            finishPayment("failed", "no order");
            return;
        }
        extras.putString("orderId", orderResponse.orderId);
        Intent page = PaymentIntents.createPaymentIntent(orderResponse, null, extras);
        try {
            startActivity(page);
            pageOpened = true;
        } catch (Exception e) {
            // No browser takes the page (or there is no page): the payment ends here.
            finishPayment("failed", "open page failed");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pageOpened && leftForPage && !verifying) {
            verifying = true;
            disposables.add(BasePaymentChannel.requestPaymentVerify(extras,
                    new TaskDispatcher(this, 5), new CallbackDispatcher(this, 7)));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageOpened) {
            leftForPage = true;
        }
    }

    /** Ends the payment with the given result ("success" or "failed") and reason. */
    public final void finishPayment(String result, String reason) {
        extras.putString("extra_result", result);
        extras.putString("extra_msg", reason);
        MultiPaymentManager.getInstance().sendRechargeResult(extras);
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
