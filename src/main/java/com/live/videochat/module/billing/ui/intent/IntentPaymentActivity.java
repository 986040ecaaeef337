package com.live.videochat.module.billing.ui.intent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.analytics3.EventTracker;
import app.billing.purchase.MultiPaymentManager;
import app.callbacks.CallbackDispatcher;
import app.callbacks.RxActionDispatcher;
import app.dialog.PaymentResultDialog;
import app.dispatch.TaskDispatcher;
import app.intent.PaymentIntents;
import app.payment2.BasePaymentChannel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Pays one order in an outside payment app (UPI intent channel). It creates the order, opens the app
 * the order names, and once the user is back asks whether the payment went through: "completed" starts
 * the polling dialog (PaymentPendingDialog), "incomplete" closes the page.
 * Started by IntentChannel with extra_data (the payment's event and request fields), pendingTimeOut
 * (seconds the polling may take) and startType (1 starts the app for a result, else a plain start).
 */
public class IntentPaymentActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_PAY = 1001;

    /** Event and request fields of this payment; the order id is added once the order exists. */
    public Bundle paymentBundle;
    public int timeoutSeconds;
    public int startType;
    /** True once the payment app was opened; the completed/incomplete question shows after it. */
    public boolean appLaunched;
    public View questionView;
    public View progressView;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        paymentBundle = intent.getBundleExtra("extra_data");
        if (paymentBundle == null) {
            paymentBundle = new Bundle();
        }
        timeoutSeconds = intent.getIntExtra("pendingTimeOut", 30);
        startType = intent.getIntExtra("startType", 0);
        setContentView(buildContent());
        Consumer<VCProto.PaymentOrderResponse> onOrder = this::onOrderCreated;
        disposables.add(BasePaymentChannel.requestPaymentOrder(paymentBundle, null, onOrder,
                new RxActionDispatcher(this, paymentBundle, 3)));
    }

    /** A progress while the order is made; the two answers (ids tv_completed / tv_incomplete) after. */
    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        progressView = new ProgressBar(this);
        root.addView(progressView);
        LinearLayout question = new LinearLayout(this);
        question.setOrientation(LinearLayout.VERTICAL);
        question.setGravity(Gravity.CENTER);
        ActionClickListener listener = new ActionClickListener(this, 0);
        question.addView(answer(R.id.tv_completed, R.string.payment_success, listener));
        question.addView(answer(R.id.tv_incomplete, R.string.payment_fail, listener));
        question.setVisibility(View.GONE);
        questionView = question;
        root.addView(question);
        return root;
    }

    private TextView answer(int id, int text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setId(id);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setOnClickListener(listener);
        return view;
    }

    public final void onOrderCreated(VCProto.PaymentOrderResponse response) {
        if (response == null || response.status != 1) {
            EventTracker.reportPaymentCreateOrder("failed", paymentBundle, "error response", null);
            finishPayment();
            return;
        }
        paymentBundle.putString("orderId", response.orderId);
        EventTracker.reportPaymentCreateOrder("success", paymentBundle, null, null);
        Intent payIntent = PaymentIntents.createPaymentIntent(response, paymentBundle.getString("package_name"), paymentBundle);
        try {
            if (startType == 1) {
                startActivityForResult(payIntent, REQUEST_PAY);
            } else {
                startActivity(payIntent);
            }
            appLaunched = true;
        } catch (Exception e) {
            // No app takes the intent (or there is none): the payment ends here.
            EventTracker.reportPaymentCreateOrder("failed", paymentBundle, "launch failed", String.valueOf(e));
            finishPayment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appLaunched) {
            progressView.setVisibility(View.GONE);
            questionView.setVisibility(View.VISIBLE);
        }
    }

    /** Asks the server once for the order's state; the answer arrives in showResult. */
    public final void checkOrderStatus() {
        disposables.add(BasePaymentChannel.requestPaymentVerify(paymentBundle,
                new CallbackDispatcher(this, 5), new TaskDispatcher(this, 6)));
    }

    /** Shows the order's outcome ("success", "pending" or "failed"); the dialog finishes this page when closed. */
    public final void showResult(String result, String reason, VCProto.OrderDetail orderDetail) {
        paymentBundle.putString("extra_result", result);
        paymentBundle.putString("extra_msg", reason);
        if (isFinishing()) {
            return;
        }
        PaymentResultDialog dialog = new PaymentResultDialog();
        dialog.result = result;
        dialog.orderDetail = orderDetail;
        dialog.host = new ActivityCallback(this);
        dialog.show(getSupportFragmentManager(), "PaymentResultDialog");
    }

    /** Ends the payment without a result from the server (no order, or the app could not open). */
    public final void finishPayment() {
        if (!paymentBundle.containsKey("extra_result")) {
            paymentBundle.putString("extra_result", "failed");
        }
        MultiPaymentManager.getInstance().sendRechargeResult(paymentBundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
