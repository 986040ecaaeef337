/*
 * Base purchase screen that reads its launch extras, shows the gems balance, and installs the list
 * adapter a subclass supplies. It also shows a reward percentage taken from LuckDrawManager. It
 * listens for account changes, replaying a progress animation on the hint view with the new
 * balance. It also listens for recharge broadcasts, which may close the page. Order start and
 * finish callbacks toggle a progress bar and the progressShown flag, which subclasses read.
 * onDestroy removes both listener registrations and cancels any running animator.
 */
package com.live.videochat.module.billing.upi;

import app.databinding2.HeaderListBinding;
import app.billing.purchase.MultiPaymentManager;
import app.payment.paytm.PaytmPayment;
import app.payment.paytm.LuckDrawManager;
import app.account.AccountManager;
import app.account.SessionManager;
import app.account.AccountInfoListener;
import app.util.ViewAnimHelper;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

public abstract class BaseProductActivity extends VideoChatActivity<HeaderListBinding> implements View.OnClickListener, AccountInfoListener, PaytmPayment.OrderFlowListener {
    /**
     * Each is filled from the same-named intent extra in initViews2 and is null when the extra is
     * absent; source also decides whether rechargeReceiver closes the page.
     */
    public String source, targetJid, activityName;

    /**
     * Only the latest animator is kept; it is cancelled before being replaced and in onDestroy, so
     * no old animation keeps driving the hint view.
     */
    public Animator animator;
    /**
     * True from onOrderStart until onOrderFinish; subclasses use it to ignore clicks while an
     * order is running.
     */
    public boolean progressShown;

    /**
     * Called once, from initViews2, after the listeners are registered.
     */
    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_products;
    }

    @Override
    public void initViews2() {
        source = getIntent().getStringExtra("source");
        targetJid = getIntent().getStringExtra("targetJid");
        activityName = getIntent().getStringExtra("activityName");
        binding.viewModel.titleText.setText(R.string.purchase);
        binding.viewModel.backButton.setOnClickListener(this);
        binding.viewModel.actionView.setVisibility(View.INVISIBLE);
        // false binds the current balance directly, so the first display has no animation.
        updateCountdown(false);
        // Both registrations here are undone in onDestroy.
        SessionManager.getInstance().addAccountInfoListener(this);
        MultiPaymentManager.getInstance().registerRechargeReceiver(rechargeReceiver);
        binding.recyclerView.setAdapter(createAdapter());

        // Observed with this activity as the owner, so each new percentage goes to bindGainView.
        LuckDrawManager.getInstance().gainData.observe(this, this::bindGainView);
    }

    /**
     * A null value leaves the title untouched, and zero or a negative value hides it. For example,
     * 20 shows the reward string formatted with "20%".
     */
    private void bindGainView(Integer percent) {
        if (percent != null) {
            if(percent <= 0){
                binding.titleView.setVisibility(View.GONE);
            }else {
                binding.titleView.setVisibility(View.VISIBLE);
                binding.titleView.setText(getResources().getString(R.string.reward_coins_prize, percent + "%"));
            }
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo info) {
        // Any account change restarts the animation with the balance read at that moment.
        updateCountdown(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionManager.getInstance().removeAccountInfoListener(this);
        if (animator != null) {
            animator.cancel();
        }
        MultiPaymentManager.getInstance().unregisterReceiver(rechargeReceiver);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onOrderStart() {
        progressShown = true;
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOrderFinish() {
        progressShown = false;
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * With restartAnim true, the running animator is cancelled and a new one is built from the
     * current balance. With false, the balance is only bound to the layout.
     */
    public final void updateCountdown(boolean restartAnim) {
        if (restartAnim) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ViewAnimHelper.createProgressAnimator(binding.hintView, AccountManager.getInstance().getGemsBalance());
            // createProgressAnimator's result is null-checked before starting, and a null result
            // leaves animator null.
            if (animator != null) {
                animator.start();
            }
        } else {
            binding.setItem(AccountManager.getInstance().getGemsBalance());
        }
    }

    // Closes the page after a successful non-Google recharge, unless it was opened for buying coins or a VIP subscription.
    public BroadcastReceiver rechargeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            // Only a successful recharge whose bundle type is not "google" is considered.
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent) && !TextUtils.equals(bundle.getString("type"), "google")) {
                if (!TextUtils.equals(source, "buy_coins") && !TextUtils.equals(source, "vip_subscribe")) {
                    finish();
                }
            }
        }
    };
}
