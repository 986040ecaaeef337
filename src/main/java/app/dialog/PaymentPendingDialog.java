/*
 * A bottom sheet that polls a payment-verification API for one order until it reports success. It
 * starts polling when its view is created. Each non-success result passed to handleResult
 * schedules another verification five seconds later. Once the elapsed time passes the configured
 * timeout, polling continues as a second stage with a different layout. The argument bundle is
 * shared state: it supplies the order and request parameters, collects the latest result and
 * message, and feeds every analytics event. Dismissing the sheet logs how long it was open and
 * finishes the host activity.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.billing.util.BillingUtils;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback.ErrorConsumer;

import app.databinding.DialogButtonsBinding2;

import app.chat.entry.SwitchClickListener;

import app.intent.PaymentIntents;

import app.task.TaskResultHandler;

import io.reactivex.disposables.CompositeDisposable;
import app.analytics3.EventTracker;

import request.RequestHelper;

public class PaymentPendingDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_STATE = 0;
    /**
     * Seconds after startTime before polling switches to stage two; read from "pendingTimeOut" and
     * defaults to 30.
     */
    public int timeoutSeconds;
    public DialogButtonsBinding2 binding;
    public Bundle args;
    /**
     * Wall-clock millis when the view was created; zero means polling never started, and onDismiss
     * then skips the close event.
     */
    public long startTime = 0;
    /**
     * Ensures the timeout analytics event fires at most once per dialog, even though stage-two
     * polls repeat.
     */
    public boolean timeoutShown = false;
    /**
     * Holds every in-flight verification request so that onDestroy can cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet is only treated as valid when the arguments carry a non-empty "orderId";
        // otherwise it asks to be dismissed.
        boolean isValidParams = false;
        if (getArguments() != null) {
            args = getArguments();
            String orderId = getArguments().getString("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                isValidParams = true;
                timeoutSeconds = getArguments().getInt("pendingTimeOut", 30);
            }
        }
        if (!isValidParams) {
            dismissAllowingStateLoss();
        }
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_payment_pending, null, false);
        binding.closeIcon.setOnClickListener(new ClickHandler(this, 1));
        binding.cancelButton.setOnClickListener(new RechargeClickHandler(this, 3));
        binding.confirmButton.setOnClickListener(new SwitchClickListener(this, 4));
        binding.footer.setVisibility(View.GONE);
        binding.body.setVisibility(View.GONE);
        binding.header.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.processing_payment);
        binding.closeIcon.setVisibility(View.VISIBLE);
        // Start the clock before the first request so the timeout and close-duration measurements
        // both count from view creation.
        startTime = System.currentTimeMillis();
        // The first poll is sent with no delay; later polls come from handleResult with a
        // five-second delay.
        verifyPayment(args.getString("orderId"), "PaymentPendingStage1", 0);
        return binding.mRoot;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels outstanding verification requests so their handlers do not touch the binding
        // after the fragment is gone.
        disposables.dispose();
        disposables.clear();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (startTime != 0 && args != null) {
            // Math.abs keeps the elapsed seconds non-negative even if the wall clock moves
            // backward.
            long duration = TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - startTime));
            Map<String, String> params = EventTracker.createParams();
            params.putAll(EventTracker.paramsFromBundle(args));
            params.put("duration", String.valueOf(duration));
            EventTracker.logEvent("event_upi_payment_polling_dialog_close", params);
        }
        // Closing the sheet in any way also ends the host activity, whenever that activity is
        // still valid.
        if (UIHelper.isValidActivity(getActivity())) {
            getActivity().finish();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the argument bundle, including any result and message written by handleResult,
        // into the saved state.
        outState.putAll(args);
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Does nothing for an empty order number. The request parameters come from the whole argument
     * bundle, not from orderNo alone. The requestType string and the action code 2 are passed to
     * both the success and error handlers.
     */
    public final void verifyPayment(String orderNo, String requestType, int delayTimeInSeconds) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        RequestParams params = PaymentIntents.toRequestParams(args);
        disposables.add(RequestHelper.execute(ApiProvider.requestPaymentVerify(params, delayTimeInSeconds),
                new TaskResultHandler(this, requestType, 2), new ErrorConsumer(this, requestType, 2)));
    }

    /**
     * Stores the result and message in args first, so the broadcast, analytics and saved state all
     * see them.
     */
    public final void handleResult(String result, String msg) {
        args.putString("extra_result", result);
        args.putString("extra_msg", msg);
        // The comparison is case-sensitive, so only the exact string "success" ends polling; any
        // other value, including null, polls again.
        if (TextUtils.equals("success", result)) {
            BillingUtils.getInstance().sendGpayResultBroadcast(args);
            binding.footer.setVisibility(View.VISIBLE);
            binding.header.setVisibility(View.GONE);
            binding.body.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.GONE);
            binding.titleText.setText(R.string.payment_successful);
            EventTracker.reportUpiPaymentSuccessDialogShow(args);
        } else {
            // keep polling; once the timeout has passed, switch to the second stage
            String requestType = "PaymentPendingStage1";
            long duration = TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - startTime));
            // Example: with timeoutSeconds 30, a result at 31 seconds shows the body view and tags
            // the next poll "PaymentPendingStage2"; at 12 seconds the view stays as it is and
            // stage one continues.
            if (duration >= timeoutSeconds) {
                binding.footer.setVisibility(View.GONE);
                binding.header.setVisibility(View.GONE);
                binding.body.setVisibility(View.VISIBLE);
                binding.closeIcon.setVisibility(View.GONE);
                requestType = "PaymentPendingStage2";
                if (!timeoutShown) {
                    timeoutShown = true;
                    Map<String, String> params = EventTracker.createParams();
                    params.putAll(EventTracker.paramsFromBundle(args));
                    EventTracker.logEvent("event_upi_payment_polling_timeout_show", params);
                }
            }
            // Every non-success result schedules another poll, so polling stops only on success or
            // when onDestroy disposes the requests.
            verifyPayment(args.getString("orderId"), requestType, 5);
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        // Swallows IllegalStateException so a dismiss at an awkward lifecycle moment does not
        // crash.
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
