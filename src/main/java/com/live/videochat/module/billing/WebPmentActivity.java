/*
 * Hosts a web checkout page in a fragment and decides the payment result by comparing the gems
 * balance before and after. start requires a bundle holding EXTRA_URL and nests it in the intent;
 * onCreate reads the URL back, finishes at once if it is empty, and otherwise records the starting
 * balance and VIP level before adding PaymentWebFragment. The back key, the title back button,
 * onResult and onFinish all go through checkPaymentResult, which shows a spinner and schedules
 * accountCheckTask. That task fetches account info, reports one result through MultiPaymentManager
 * and finishes; onDestroy cancels the pending task and disposes the requests.
 */
package com.live.videochat.module.billing;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.chat.util.AppContext;
import app.config.AppConfig;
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

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.LocaleSetter;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class WebPmentActivity extends AppCompatActivity implements PaymentListener {

    public Handler handler;
    public Bundle extraBundle;
    public String orderUrl = null;
    /**
     * Holds the account-info requests so onDestroy can dispose all of them and no callback
     * outlives the activity.
     */
    public Set<io.reactivex.disposables.Disposable> subscriptions = new HashSet<>();

    public FrameProgressBinding viewBinding = null;

    /**
     * Stays at -1 until onCreate reads the balance; accountCheckTask compares the fresh balance
     * against it.
     */
    public long originGems = -1;
    public int originCrystals = -1;

    /**
     * Lets only the first account-info reply report a result, since the check can be triggered
     * several times.
     */
    public boolean resultReported = false;

    /**
     * VIP level captured before paying: 2 for lifetime VIP, 1 for VIP, 0 otherwise.
     */
    public int paymentType;

    public String targetJid;
    public String activityName;

    public static void start(Context context, Bundle bundle) {
        if (bundle == null || !bundle.containsKey("EXTRA_URL")) {
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }

        Intent webPayIntent = new Intent(context, WebPmentActivity.class);
        // The whole bundle is nested under "extra_bundle", the key that getExtraBundle and
        // onCreate read back.
        webPayIntent.putExtra("extra_bundle", bundle);
        context.startActivity(webPayIntent);
    }

    @Override
    public void attachBaseContext(Context base) {
        // From API 24 the base context is rebuilt with the user's chosen locale, falling back to
        // the current locale when none is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().userLocale;
            if (locale == null) {
                locale = LocaleSetter.getInstance().currentLocale;
            }
            super.attachBaseContext(LocaleSetter.createLocalizedContext(base, locale));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the page directly; the result check runs first and finishes the
        // activity itself.
        checkPaymentResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());

        extraBundle = getExtraBundle();
        // Null-safe read of the URL from the nested bundle.
        orderUrl = (getIntent() != null && getIntent().getBundleExtra("extra_bundle") != null &&
                getIntent().getBundleExtra("extra_bundle").containsKey("EXTRA_URL"))
                ? getIntent().getBundleExtra("extra_bundle").getString("EXTRA_URL") : null;
        targetJid = getIntent().getStringExtra("targetJid");
        activityName = getIntent().getStringExtra("activityName");

        // Logged before the empty-URL check, so opens without a URL are tracked too.
        EventTracker.logUrlClick("event_show_wep_pay", AppUtils.getSourceFromBundle(getExtraBundle()),
                orderUrl, targetJid, activityName);
        if (TextUtils.isEmpty(orderUrl)) {
            finish();
            return;
        }
        viewBinding = DataBindingUtil.setContentView(this, R.layout.web_payment_layout);

        if (AppContext.needsFix(this)) {
            AppContext.applyFix(this);
        }

        // Snapshot of the balance before the page loads, so a top-up later shows up as an
        // increase.
        originGems = AccountManager.getInstance().getGemsBalance();

        if (AccountManager.getInstance().isLifetimeVip()) {
            paymentType = 2;
        } else if (AccountManager.getInstance().isVip()) {
            paymentType = 1;
        } else {
            paymentType = 0;
        }

        viewBinding.holder.titleText.setText(R.string.gp);
        viewBinding.holder.rightAction.setVisibility(View.INVISIBLE);
        viewBinding.holder.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPaymentResult();
            }
        });

        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so no second copy is added.
        if (savedInstanceState == null) {
            PaymentWebFragment webFragment = PaymentWebFragment.newInstance(orderUrl, true);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, webFragment,
                    String.format(Locale.US, "fragment_tag_%s", WebPmentActivity.class.getSimpleName()));
            fragmentTransaction.commit();
        }

        // Replaces the snapshot with the balance read again after the server reply arrives.
        subscriptions.add(SessionManager.getInstance().requestAccountInfo(accountInfo -> {
            originGems = AccountManager.getInstance().getGemsBalance();
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending check so it cannot run after destruction.
        handler.removeCallbacks(accountCheckTask);
        AppUtils.disposeAll(subscriptions);
    }

    public void checkPaymentResult() {
        // Both are null when onCreate finished early for an empty URL, so nothing is scheduled in
        // that case.
        if (handler != null && viewBinding != null) {
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            // Removing before posting collapses repeated triggers: back at 0 ms and onFinish at
            // 300 ms give a single check at 800 ms.
            handler.removeCallbacks(accountCheckTask);
            handler.postDelayed(accountCheckTask, 500);
        }
    }

    public final Bundle getExtraBundle() {
        return getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
    }

    // Decides the payment result by comparing the current gems balance with the one before paying.
    public Runnable accountCheckTask = new Runnable() {
        @Override
        public void run() {
            subscriptions.add(SessionManager.getInstance().requestAccountInfo(new ValueCallback<VCProto.AccountInfo>() {
                @Override
                public void onValue(VCProto.AccountInfo accountInfo) {
                    // Later replies are ignored once a result has been reported.
                    if (resultReported) {
                        return;
                    }

                    resultReported = true;
                    try {
                        if (accountInfo != null && accountInfo.userAccount != null) {
                            // check result
                            long gems = accountInfo.userAccount.gemsBalance;
                            AppLog.format(null, "Finish: gemsBalance = " + gems +
                                    ", originGems = " + originGems +
                                    ", originCrystals = " + originCrystals);
                            // Any rise counts as success, e.g. 100 before and 160 now; 100 now
                            // falls through to the next checks.
                            if (gems > originGems) {
                                AppConfig.getInstance().putString("last_success_payment", extraBundle.getString("extra_payment"));
                                finishWithResult(WebPmentActivity.this, "success", "success");
                            } else if (AccountManager.getInstance().isLifetimeVip() && paymentType != 2) {
                                finishWithResult(WebPmentActivity.this, "success", "success");
                            } else {
                                AppConfig.getInstance().putString("last_success_payment", "");
                                finishWithResult(WebPmentActivity.this, "failed", "coins_not_increased");
                            }
                        } else {
                            // Reached when the reply or its userAccount is null.
                            finishWithResult(WebPmentActivity.this, "failed", "invalid_response");
                        }
                    } catch (Exception e) {
                        AppLog.logError(e);
                        finishWithResult(WebPmentActivity.this, "failed", String.format(Locale.US, "%s_%s", "exception", e.getMessage()));
                    } finally {
                        // Runs whether a result was reported normally or through the exception
                        // path, so the page always closes after the first reply.
                        finish();
                    }
                }
            }));
        }
    };

    /**
     * Creates the bundle if it is missing, stores the result and message in it, logs the event and
     * forwards the bundle to MultiPaymentManager.
     */
    public static void finishWithResult(WebPmentActivity activity, String result, String resultMsg) {
        if (activity.extraBundle == null) {
            activity.extraBundle = new Bundle();
        }
        activity.extraBundle.putString("extra_result", result);
        activity.extraBundle.putString("extra_msg", resultMsg);

        EventTracker.logVerifyResultFromBundle("event_gpay_recharge_result", result, resultMsg, activity.extraBundle);

        MultiPaymentManager.getInstance().sendRechargeResult(activity.extraBundle);
    }

    @Override
    public void onResult(boolean success) {
        // The success flag is not used; the result is always decided from the balance check.
        checkPaymentResult();
    }

    @Override
    public void onFinish() {
        checkPaymentResult();
    }
}
