/*
 * Hosts the payment web page for a created order and decides the result by comparing the gems
 * balance before and after. onCreate reads the order URL from the extra_bundle extra, finishing at
 * once when it is empty, records the VIP state and balance, adds a PaymentWebFragment once, and
 * refreshes the balance baseline from the server. Back button, back press, onResult and onFinish
 * all call checkPaymentResult, which schedules one accountCheckTask 500 ms later. That task
 * reloads the account, reports once through reportResult and finishes; reportResult writes the
 * outcome into extraBundle, logs it and hands the bundle to MultiPaymentManager.
 */
package com.live.videochat.module.billing;

import app.config.AppConfig;
import app.databinding2.FrameProgressBinding;
import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.billing.purchase.MultiPaymentManager;
import app.payment.paytm.PaymentListener;
import app.payment.paytm.PaymentWebFragment;
import app.live.call.callback.AppUtils;
import app.util.AppLog;
import app.util.ValueCallback2;
import app.common.chat.util.AppContext;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.LocaleSetter;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CoDaWebPActivity extends AppCompatActivity implements PaymentListener {
    public String orderUrl = null;
    /**
     * Every account request is added here so onDestroy can dispose all of them.
     */
    public Set<Disposable> subscriptions = new HashSet<>();
    public FrameProgressBinding binding = null;
    /**
     * 2 for lifetime VIP, 1 for VIP, 0 otherwise, taken in onCreate before payment.
     */
    public int purchaseType;
    /**
     * -1 until onCreate reads the balance; the check task compares the new balance against it.
     */
    public long gemsBalanceBefore = -1;
    /**
     * Only the first account reply reports and finishes, even if the check task ran more than
     * once.
     */
    public boolean resultReported = false;
    public Handler mainHandler;
    // Reloads the account and reports success when the gems balance grew since the page was opened.
    public Runnable accountCheckTask = new Runnable() {
        @Override
        public void run() {
            subscriptions.add(SessionManager.getInstance().requestAccountInfo(new ValueCallback2<VCProto.AccountInfo>() {
                @Override
                public void onValue(VCProto.AccountInfo account) {
                    if (!resultReported) {
                        resultReported = true;
                        try {
                            if (account != null && account.userAccount != null) {
                                // Example: before 100 and now 150 is success; still 100 with
                                // lifetime VIP now but purchaseType not 2 is also success; still
                                // 100 otherwise fails with coins_not_increased.
                                if (account.userAccount.gemsBalance > gemsBalanceBefore) {
                                    AppConfig.getInstance().putString2("last_success_payment", "CODA");
                                    reportResult(CoDaWebPActivity.this, "success", "success");
                                } else {
                                    if (AccountManager.getInstance().isLifetimeVip() && purchaseType != 2){
                                        reportResult(CoDaWebPActivity.this, "success", "success");
                                    }else {
                                        AppConfig.getInstance().putString2("last_success_payment", "");
                                        reportResult(CoDaWebPActivity.this, "failed", "coins_not_increased");
                                    }
                                }
                            } else {
                                reportResult(CoDaWebPActivity.this, "failed", "invalid_response");
                            }
                        } catch (Exception e){
                            AppLog.logError(e);
                            // The exception message is appended, giving a msg such as exception_
                            // followed by that message.
                            String msg = String.format(Locale.US, "%s_%s", "exception" , e.getMessage());
                            reportResult(CoDaWebPActivity.this, "failed", msg);
                        }finally {
                            // The page finishes after the first reply whatever the outcome,
                            // including exceptions.
                            finish();
                        }
                    }
                }
            }));
        }
    };
    public Bundle extraBundle;
    
    public static void start(Context context, Bundle extra) {
        // Only the key's presence is checked here; onCreate still finishes when the URL value is
        // empty.
        if (extra == null || !extra.containsKey("EXTRA_URL")){
            throw new RuntimeException("invalid order url, please set up url through Intents.EXTRA_URL");
        }
        Intent intent = new Intent(context, CoDaWebPActivity.class);
        intent.putExtra("extra_bundle", extra);
        context.startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // From API N on, the context is wrapped with the user locale, or the current locale when
        // no user locale is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleSetter localeSetter = LocaleSetter.getInstance();
            Locale userLocale = localeSetter.userLocale;
            if (userLocale == null){
                userLocale = localeSetter.currentLocale;
            }
            newBase = LocaleSetter.createLocalizedContext(newBase, userLocale);
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close directly; the page finishes only after the delayed balance check has
        // reported.
        checkPaymentResult();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        extraBundle = getExtraBundle();
        Intent intent = getIntent();
        // Null when the intent, the bundle or its EXTRA_URL key is missing.
        orderUrl = (intent == null || intent.getBundleExtra("extra_bundle") == null || !intent.getBundleExtra("extra_bundle").containsKey("EXTRA_URL"))
                ? null : intent.getBundleExtra("extra_bundle").getString("EXTRA_URL");
        
        // Logged before the URL check, so pages that close at once are counted too.
        EventTracker.logUrlClick("event_show_coda_wep_pay",  AppUtils.getSourceFromBundle(getExtraBundle()), orderUrl,
                extraBundle.getString("targetJid"), extraBundle.getString("activityName"));
        
        if (TextUtils.isEmpty(orderUrl)) {
            finish();
            return;
        }
        
        binding = (FrameProgressBinding) DataBindingUtil.setContentView(this, R.layout.web_payment_layout);
        
        if (AppContext.needsFix(this)) {
            AppContext.applyFix(this);
        }
        
        if (AccountManager.getInstance().isLifetimeVip()) {
            purchaseType = 2;
        } else if (AccountManager.getInstance().isVip()) {
            purchaseType = 1;
        } else {
            purchaseType = 0;
        }
        
        // Local snapshot used as the baseline until the server reply below replaces it.
        gemsBalanceBefore = AccountManager.getInstance().getGemsBalance();
        
        binding.holder.titleText.setText(R.string.coda_p);
        binding.holder.rightButton.setVisibility(View.INVISIBLE);
        binding.holder.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPaymentResult();
            }
        });
        
        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // adding again would duplicate it.
        if (savedInstanceState == null) {
            PaymentWebFragment fragment = PaymentWebFragment.newInstance(orderUrl, true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment, String.format(Locale.US, "fragment_tag_%s", CoDaWebPActivity.class.getSimpleName()));
            transaction.commit();
        }
        
        subscriptions.add(SessionManager.getInstance().requestAccountInfo(new ValueCallback2<VCProto.AccountInfo>() {
            @Override
            public void onValue(VCProto.AccountInfo result) {
                // The baseline is read from AccountManager after the reply, not from the result
                // object itself.
                gemsBalanceBefore = AccountManager.getInstance().getGemsBalance();
            }
        }));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending check so it cannot report or finish after destruction.
        mainHandler.removeCallbacks(accountCheckTask);
        AppUtils.disposeAll(subscriptions);
    }
    
    @Override
    public void onResult(boolean isSuccess) {
        checkPaymentResult();
    }
    
    @Override
    public void onFinish() {
        checkPaymentResult();
    }
    
    // Shows the progress bar and checks the balance shortly after leaving the payment page.
    public void checkPaymentResult() {
        // Both are null when onCreate returned early, and then no check is scheduled.
        if (mainHandler != null && binding != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Removing the earlier post first means several triggers within 500 ms still give a
            // single check.
            mainHandler.removeCallbacks(accountCheckTask);
            mainHandler.postDelayed(accountCheckTask, 500);
        }
    }
    
    public final Bundle getExtraBundle() {
        return getIntent() != null ? getIntent().getBundleExtra("extra_bundle") : null;
    }
    
    public static void reportResult(CoDaWebPActivity activity, String result, String msg) {
        // Creates the bundle when missing; extra_result and extra_msg overwrite any earlier
        // values.
        if (activity.extraBundle == null) {
            activity.extraBundle = new Bundle();
        }
        activity.extraBundle.putString("extra_result", result);
        activity.extraBundle.putString("extra_msg", msg);
        EventTracker.logVerifyResultFromBundle("event_coda_recharge_result", result, msg, activity.extraBundle);
        MultiPaymentManager.getInstance().sendRechargeResult(activity.extraBundle);
    }
}
