/*
 * A full-screen dialog fragment that shows how a payment order turned out: success, pending, or
 * failure. The order details and result string are read from its arguments in onCreate and
 * rendered by renderResult on every onStart. onCreateView wires the buttons and schedules a status
 * poll on a main-looper Handler 30 s later. While the result is "pending", handleMessage asks the
 * host activity to recheck the order every 30 s and a countdown stream runs. releaseHandler stops
 * both; it is called for success and failure, on dismissal and on destroy. Dismissal also finishes
 * the hosting activity when it is still valid.
 */
package app.dialog;

import androidx.core.content.ContextCompat;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.billing.ui.intent.ActivityCallback;
import com.live.videochat.module.billing.ui.intent.IntentActionClickListener;
import com.live.videochat.utility.UIHelper;
import app.util.ViewAnimHelper;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.databinding.PaymentStatusBase;

import app.chat.entry.SwitchClickListener;

import reactive.ApiCall;

import io.reactivex.disposables.Disposable;
import operators.CallableTask;

import schedulers.SchedulerHolder;

import mainthread.SchedulerProvider;
public class PaymentResultDialog extends AppCompatDialogFragment implements Handler.Callback {

    /**
     * Cleared on dismissal so no status check reaches the activity afterwards. The shown code
     * casts it to ActivityCallback, so a host of any other class fails there.
     */
    public PaymentHost host;

    public PaymentStatusBase binding;
    public VCProto.OrderDetail orderDetail = null;
    /**
     * Only "success" and "pending" are recognized. Any other value, including null, is rendered as
     * a failure.
     */
    public String result;
    public Animation loadingAnimation;
    /**
     * Delivers to handleMessage on the main thread. releaseHandler sets it to null, which ends
     * polling.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    public Disposable pendingSubscription;

    @Override
    public final void dismissAllowingStateLoss() {
        // Clears the host and stops polling before the dismissal itself. Any exception from
        // dismissing is swallowed.
        try {
            host = null;
            releaseHandler();
            if (binding != null) {
                binding.loadingImage.clearAnimation();
            }
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        Objects.toString(msg);
        // Acts only on the poll message code, and only while the result is still "pending".
        if (msg.what == 10085 && "pending".equals(result)) {
            if (host != null) {
                ((ActivityCallback) host).activity.checkOrderStatus();
            }
            // Re-posts the same message every 30000 ms, so polling repeats until releaseHandler
            // clears the handler or the result stops being "pending".
            handler.sendEmptyMessageDelayed(10085, 30000L);
            return true;
        }
        // Returning false leaves every other message unhandled by this callback.
        return false;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the fullscreen no-title theme for the dialog window.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (getArguments() != null) {
            orderDetail = getArguments().getParcelable("order_detail");
            result = getArguments().getString("result");
        }
        loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.game_loading_rotation);
        // A repeat count of -1 is Animation.INFINITE, so the spinner rotates until clearAnimation
        // is called.
        loadingAnimation.setRepeatCount(-1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The returned root becomes the dialog fragment's content.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_success2, null, false);
        binding.confirmButton.setOnClickListener(new RechargeClickHandler(this, 2));
        binding.closeButton.setOnClickListener(new SwitchClickListener(this, 3));
        binding.pendingButton.setOnClickListener(new IntentActionClickListener(this, 1));
        // The first poll fires 30 s after the view is created and does nothing unless the result
        // is still "pending" at that time.
        handler.sendEmptyMessageDelayed(10085, 30000L);

        // Underlines the support link text, which opens the recharge support conversation when
        // tapped.
        binding.supportText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.supportText.setOnClickListener(new RechargeSupportClickListener());
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseHandler();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // On every dismissal the spinner is stopped. The hosting activity is finished only when
        // UIHelper reports it valid, and polling is released before that finish.
        super.onDismiss(dialog);
        if (binding != null) {
            binding.loadingImage.clearAnimation();
        }
        if (UIHelper.isValidActivity(getActivity())) {
            releaseHandler();
            getActivity().finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Re-renders on every start so the visible layout always matches the current result.
        renderResult();
        ViewAnimHelper.Holder.INSTANCE.start(binding.animView);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops the view animation that onStart began.
        ViewAnimHelper.Holder.INSTANCE.stop(binding.animView);
    }
    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!this.isAdded()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }

    }
    public final void renderResult() {
        if (binding == null) {
            return;
        }
        // The order fields are filled only when an order detail was passed. The amount line
        // additionally needs a non-empty currency code.
        if (orderDetail != null) {
            if (!TextUtils.isEmpty(orderDetail.currency)) {
                String symbol;
                try {
                    // A known ISO code is replaced by its symbol for the default locale. An
                    // unrecognized code makes Currency throw IllegalArgumentException, so the raw
                    // code text is shown instead.
                    symbol = Currency.getInstance(orderDetail.currency).getSymbol();
                } catch (IllegalArgumentException e) {
                    symbol = orderDetail.currency;
                }
                binding.amountText.setText(
                        getString(
                                R.string.payment_amount,
                                symbol,
                                orderDetail.amount));
            }
            // payTime is treated as epoch milliseconds and printed as day-month-year and 24-hour
            // time in the device's default locale and time zone.
            binding.payTimeText.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(orderDetail.payTime)));
            binding.userIdText.setText(String.valueOf(orderDetail.userId));
            binding.orderIdText.setText(orderDetail.orderId);
        }

        // The loading spinner is always stopped and hidden before one of the three result layouts
        // is shown.
        if (binding != null) {
            binding.loadingImage.clearAnimation();
            binding.loadingImage.setVisibility(View.INVISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);
        }

        if ("success".equals(result)) {
            // Success stops polling because the order status is final.
            releaseHandler();
            if (binding != null) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.pendingLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_payment_successful);
                binding.statusText.setTextColor(getResources().getColor(R.color.c_FF7ED321));
                binding.statusText.setText(getString(R.string.payment_success));
                // ContextCompat needs a context, so button styling is skipped while the fragment
                // is detached. The button is still made visible.
                if (isAdded() && getContext() != null) {
                    binding.confirmButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_btn_billing_payment_selector));
                    binding.confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                binding.confirmButton.setVisibility(View.VISIBLE);
            }
        } else if ("pending".equals(result)) {
            if (binding != null) {
                binding.resultLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.pendingLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_payment_waiting);
                binding.statusText.setTextColor(getResources().getColor(R.color.c_FFFFBB00));
                binding.statusText.setText(getString(R.string.payment_pending));
                binding.pendingButton.setVisibility(View.VISIBLE);
                // Any earlier countdown subscription is disposed first, so repeated renders on
                // each onStart do not stack countdowns.
                UIHelper.dispose(pendingSubscription);
                // The tick stream is mapped through CountdownMapper into six-minus-tick values. It
                // runs on the background scheduler and each value is delivered to
                // CountdownSubscriber on the main thread.
                new CallableTask<>(ApiCall.ticks(6L), new CountdownMapper()).
                        subscribeOn(SchedulerHolder.BACKGROUND).
                        observeOn(SchedulerProvider.mainThread()).
                        subscribe(new CountdownSubscriber(this));
            }

        } else {
            // Failure covers every result other than "success" and "pending", and polling is
            // stopped here as well.
            releaseHandler();
            if (binding != null) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.pendingLayout.setVisibility(View.GONE);
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_payment_failed);
                binding.statusText.setTextColor(getResources().getColor(R.color.c_FFFE6555));
                binding.statusText.setText(getString(R.string.payment_fail));
                if (isAdded() && getContext() != null) {
                    binding.confirmButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_payment_refresh_selector));
                    binding.confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.c_FFFFAD5C));
                }
                binding.confirmButton.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Disposes the countdown, removes every queued poll message and drops the handler. A later
     * call skips the null handler, so it can run more than once.
     */
    public final void releaseHandler() {
        UIHelper.dispose(pendingSubscription);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Does nothing before the view exists. Otherwise it shows only the spinner layout and asks the
     * host activity to check the order status again.
     */
    public final void showLoadingAnimation() {
        if (binding == null) {
            return;
        }
        binding.resultLayout.setVisibility(View.GONE);
        binding.pendingLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingImage.setVisibility(View.VISIBLE);
        binding.loadingImage.startAnimation(loadingAnimation);
        if (host != null) {
            ((ActivityCallback) host).activity.checkOrderStatus();
        }
    }

    /**
     * A marker type with no methods. Callers of the host still depend on it being an
     * ActivityCallback.
     */
    public interface PaymentHost {
    }
}
