/*
 * An abstract activity that hosts a payment web page in a PaymentWebFragment and decides whether
 * the purchase worked by comparing the account's gems balance before and after. onCreate reads the
 * URL from the intent's "extra_bundle", logs a page-show event, records the starting balance and a
 * paymentType from the user's VIP level, and adds the fragment. The system back key, the toolbar
 * back button and both PaymentListener callbacks lead to checkPaymentResult. After a 500 ms delay
 * it requests account info, and checkResultTask reports one result through reportResult and closes
 * the activity. onDestroy drops the pending task and disposes every account request.
 */
package com.live.videochat.module.billing;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.databinding.DataBindingUtil;

import app.common.chat.util.AppContext;
import app.databinding2.FrameProgressBinding;
import app.billing.purchase.MultiPaymentManager;
import app.payment.paytm.PaymentListener;
import app.payment.paytm.PaymentWebFragment;
import app.live.call.callback.AppUtils;
import app.analytics3.EventTracker;
import app.account.AccountManager;
import app.account.SessionManager;
import app.util.AppLog;
import app.live.call.util.ValueCallback;
import app.config.AppConfig;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.fpay.FPWebResultActivity;
import com.live.videochat.utility.LocaleSetter;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class BaseWebPResultActivity extends AppCompatActivity implements PaymentListener {
    /**
     * Read from "EXTRA_URL"; when it is empty, onCreate finishes before the handler and binding
     * are created.
     */
    public String url = null;
    public Bundle extras;

    /**
     * Collects the disposable of every requestAccountInfo call so onDestroy can dispose them
     * together.
     */
    public Set<io.reactivex.disposables.Disposable> subscriptions = new HashSet<>();

    /**
     * Stays null when onCreate finishes early, and checkPaymentResult relies on that null to do
     * nothing.
     */
    public FrameProgressBinding binding = null;

    /**
     * Holds -1 until onCreate reads the cached balance, and is set again when the first account
     * request answers.
     */
    public long originGems = -1;
    public Handler handler;
    /**
     * Set by the first account response so that later checks, such as a back press followed by
     * onFinish, report nothing more.
     */
    public boolean resultHandled = false;

    /**
     * Set to 2 for lifetime VIP, 1 for VIP and 0 otherwise, taken in onCreate, so it describes the
     * user before paying.
     */
    public int paymentType;

    // Compares the gems balance after the payment with the balance before it.
    public Runnable checkResultTask = new Runnable() {
        @Override
        public void run() {
            // The disposable is stored so that a request still running when the activity is
            // destroyed is disposed in onDestroy.
            subscriptions.add(SessionManager.getInstance().requestAccountInfo(new ValueCallback<VCProto.AccountInfo>() {
                @Override
                public void onValue(VCProto.AccountInfo response) {
                    if (!resultHandled) {
                        resultHandled = true;
                        try {
                            if (response != null && response.userAccount != null) {
                                long gemsBalance = response.userAccount.gemsBalance;
                                android.util.Log.d("VideoChat", AppLog.format(null, "Finish: gemsBalance = " + gemsBalance + ", originGems = " + originGems));
                                // Example: with originGems 100, a balance of 160 counts as
                                // success, while a balance of 100 moves on to the VIP check.
                                if (gemsBalance > originGems) {
                                    AppConfig.getInstance().putString2("last_success_payment", extras.getString("extra_payment"));
                                    reportResult(BaseWebPResultActivity.this, "success", "success");
                                } else if (AccountManager.getInstance().isLifetimeVip() && paymentType != 2) {
                                    AppConfig.getInstance().putString2("last_success_payment", extras.getString("extra_payment"));
                                    reportResult(BaseWebPResultActivity.this, "success", "success");
                                } else {
                                    // On failure the remembered payment name is cleared, so
                                    // "last_success_payment" only names a payment that raised the
                                    // balance or granted lifetime VIP.
                                    AppConfig.getInstance().putString2("last_success_payment", "");
                                    reportResult(BaseWebPResultActivity.this, "failed", "coins_not_increased");
                                }

                            } else {
                                // A null response or a null userAccount gives the reason
                                // "invalid_response".
                                reportResult(BaseWebPResultActivity.this, "failed", "invalid_response");
                            }
                        } catch (Exception e) {
                            AppLog.logError(e);
                            reportResult(BaseWebPResultActivity.this, "failed",
                                String.format(Locale.US, "%s_%s", "exception", e.getMessage()));
                        } finally {
                            // The activity closes in every branch, including after an exception.
                            finish();
                        }
                    }
                }
            }));
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // On Android N and later the base context uses the user's chosen locale, or the current
        // locale when none is chosen. Older versions keep the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().userLocale;
            locale = locale == null ? LocaleSetter.getInstance().currentLocale : locale;
            super.attachBaseContext(LocaleSetter.createLocalizedContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the page directly; the delayed balance check reports the result and
        // then finishes.
        checkPaymentResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no "extra_bundle", extras and url stay null and the activity finishes below.
        extras = getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
        url = extras != null ? extras.getString("EXTRA_URL") : null;
        new StringBuilder("onCreate mExtras [ ").append(extras).append(" ] mUrl [ ").append(url).append(" ]").toString();
        // The show event takes its fields from the extras of this activity seen as an
        // FPWebResultActivity, so any other subclass would throw ClassCastException here.
        Bundle showExtras = ((FPWebResultActivity) this).extras;
        String source = showExtras.getString("source");
        String sku = showExtras.getString("sku");
        String countryCode = showExtras.getString("country_code");
        String count = showExtras.getString("count");
        String targetJid = showExtras.getString("targetJid");
        String activityName = showExtras.getString("activityName");
        // The event is sent before the empty-URL check, so the page-show is logged even when the
        // activity closes at once.
        Map<String, String> showParams = EventTracker.createEventParams();
        showParams.put("source", source);
        showParams.put("fortumo_product_id", sku);
        showParams.put("countrycode", countryCode);
        showParams.put("count", count);
        showParams.put("activityName", activityName);
        showParams.put("targetJid", targetJid);
        EventTracker.sendEvent("event_fortumo_web_pay_page_show", showParams);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (AppContext.needsFix(this)) {
            AppContext.applyFix(this);
        }
        // The handler runs on the main looper, so checkResultTask and its view changes happen on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        binding = (FrameProgressBinding) DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        // The starting balance comes first from the local account cache.
        originGems = AccountManager.getInstance().getGemsBalance();
        if (AccountManager.getInstance().isLifetimeVip()) {
            paymentType = 2;
        } else if (AccountManager.getInstance().isVip()) {
            paymentType = 1;
        } else {
            paymentType = 0;
        }
        binding.holder.titleView.setText(R.string.purchase);
        binding.holder.actionView.setVisibility(View.INVISIBLE);
        binding.holder.backView.setOnClickListener((View v) -> checkPaymentResult());

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the one already added.
        if (savedInstanceState == null) {
            PaymentWebFragment paymentFragment = PaymentWebFragment.newInstance(url, true);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, paymentFragment,
                    String.format(Locale.US, "fragment_tag_%s", WebPmentActivity.class.getSimpleName()));
            transaction.commit();
        }
        subscriptions.add(SessionManager.getInstance().requestAccountInfo(new ValueCallback<VCProto.AccountInfo>() {
            @Override
            public void onValue(VCProto.AccountInfo response) {
                // The response is ignored; the balance is read again from AccountManager when the
                // request answers.
                originGems = AccountManager.getInstance().getGemsBalance();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending task stops a delayed check from running after the activity is
            // gone.
            handler.removeCallbacks(checkResultTask);
        }
        AppUtils.disposeAll(subscriptions);
    }

    /**
     * Shows the progress bar and schedules one check in 500 ms. Because the pending check is
     * removed first, several triggers in that window lead to a single account request.
     */
    public void checkPaymentResult() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        handler.removeCallbacks(checkResultTask);
        handler.postDelayed(checkResultTask, 500);
    }

    /**
     * Writes result and msg into the activity's extras (creating them if null) and sends a
     * tracking event built from the FPWebResultActivity extras. It then passes the activity's
     * extras to MultiPaymentManager as the recharge result.
     */
    public static void reportResult(BaseWebPResultActivity activity, String result, String msg) {
        if (activity.extras == null) {
            activity.extras = new Bundle();
        }
        activity.extras.putString("extra_result", result);
        activity.extras.putString("extra_msg", msg);
        Bundle extras = ((FPWebResultActivity) activity).extras;
        Map<String, String> params = EventTracker.createEventParams();
        String productIdString = extras.getString("sku");
        params.put("fortumo_product_id", productIdString);
        params.put("source", EventTracker.getBundleStringOrEmpty(extras, "source"));
        params.put("url", EventTracker.getBundleStringOrEmpty(extras, "EXTRA_URL"));
        params.put("payment_name", EventTracker.getBundleStringOrEmpty(extras, "extra_payment"));
        params.put("name", extras.getString("EXTRA_TITLE"));
        params.put("countrycode", extras.getString("country_code"));
        params.put("count", extras.getString("count"));
        params.put("result", result);
        params.put("msg", msg);
        params.put("service_id", extras.getString("service_id"));
        params.put("type", extras.getString("type"));
        params.put("activityName", extras.getString("activityName"));
        params.put("targetJid", extras.getString("targetJid"));
        EventTracker.sendEvent("event_fortumo_report_sdk_result", params);
        MultiPaymentManager.getInstance().sendRechargeResult(activity.extras);
    }

    @Override
    public void onResult(boolean success) {
        checkPaymentResult();
    }

    @Override
    public void onFinish() {
        checkPaymentResult();
    }
}
