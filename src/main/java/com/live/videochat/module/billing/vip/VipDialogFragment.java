/*
 * Shows a VIP offer dialog with a banner pager that advances on its own, plus a list of
 * subscription SKUs and one coin package, and drives their purchase through a PurchaseManager.
 * onCreateView reads the arguments, builds the views, records whether the user is already VIP,
 * configures the presenter, connects billing and registers a recharge broadcast receiver. The
 * presenter then calls back into this fragment to fill the SKU list, report consume and verify
 * results and hand over non-VIP items. Both purchase success paths notify the callback, set status
 * 257 on PaymentStatusHolder and dismiss. onDismiss then undoes what onCreateView set up.
 */
package com.live.videochat.module.billing.vip;

import app.billing.IabVerifyHelper;
import support.binding.BindingInflater;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.chat.util.AppContext;
import app.common.text.StringHelper;
import com.android.billingclient.api.Purchase;
import app.databinding2.BannerBinding2;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PaymentScene;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PurchaseManager;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import app.payment.paytm.PaymentStatusHolder;
import app.videochat.main.module.payment.VipResultCallback;
import app.live.call.callback.AppUtils;
import app.analytics3.EventTracker;
import app.account.AccountManager;
import app.ui.dialog2.OnItemClickListener;
import vip.pager.VipPagerAdapter;
import vip.pager.VipPagerListener;
import vip.pager.VipSkuAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipDialogFragment
        extends DialogFragment
        implements View.OnTouchListener, PurchaseCallback, View.OnClickListener {
    /**
     * Main-looper handler created in onCreateView and shared by autoScrollRunnable and onTouch, so
     * onTouch and onDismiss assume the view has already been created.
     */
    public Handler handler;
    public BannerBinding2 binding;
    public String source;
    public String targetJid;
    public VipResultCallback callback;

    public PurchaseManager presenter;
    public VipSkuAdapter skuAdapter;
    public VipPagerAdapter pagerAdapter;
    /**
     * Set by skuClickListener; the confirm button and consumePurchase both reuse it, and
     * consumePurchase ignores results while it is null.
     */
    public SkuItem selectedItem;
    /**
     * Snapshot of VIP or lifetime-VIP status taken in onCreateView, so a later VIP state can be
     * told apart from one the user already had.
     */
    public boolean isRestricted;

    /**
     * Child 0 of the view switcher is the loading state and child 1 the error state that
     * consumePurchase shows; the child is switched only when it differs.
     */
    public final void showLoading() {
        if (binding.viewSwitcher.getDisplayedChild() != 0) {
            binding.viewSwitcher.setDisplayedChild(0);
        }

    }

    // Banner page to open first, chosen by where the dialog was opened from
    public final int getInitialPage() {
        // For example, a source containing "unlock_video" gives page 1, "free_message_dialog"
        // gives page 2, and a null, empty or other source stays on page 0.
        int page = 0;
        if (!TextUtils.isEmpty(source)) {
            if (source.contains("unlock_video")) {
                page = 1;
            } else if (TextUtils.equals(source, "chatroom_dialog_vip") || TextUtils.equals(source, "free_message_dialog")) {
                page = 2;
            }
        }

        return Math.min(2147483646, page);
    }

    // True when the user became VIP while this dialog was open
    public final boolean IsVipPromptEnabled() {
        return !isRestricted && (AccountManager.getInstance().isLifetimeVip() || AccountManager.getInstance().isVip());
    }

    /**
     * The arguments are read back in onCreateView, where the source goes through
     * AppUtils.getSourceFromBundle rather than a plain getString.
     */
    public static VipDialogFragment newInstance(String source, String targetJid) {
        VipDialogFragment dialog = new VipDialogFragment();
        Bundle br = new Bundle();
        br.putString("source", source);
        br.putString("targetJid", targetJid);
        dialog.setArguments(br);

        return dialog;
    }

    /** The name the chat-room VIP prompts call; same as newInstance(source, targetJid). */
    public static VipDialogFragment create(String source, String targetJid) {
        return newInstance(source, targetJid);
    }

    /**
     * Also stores story_id and step, which onCreateView passes to presenter.setStoryInfo; with the
     * two-argument overload those keys are absent and getString yields null.
     */
    public static VipDialogFragment newInstance(String source, String targetJid, String step, String storyId) {
        VipDialogFragment dialog = new VipDialogFragment();
        Bundle br = StringHelper.bundleOf("source", source, "targetJid", targetJid);
        br.putString("story_id", storyId);
        br.putString("step", step);
        dialog.setArguments(br);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases the presenter and clears the callback so no later result reaches the caller,
        // stops any pending auto-scroll and unregisters the receiver registered in onCreateView.
        // It then notifies status listeners, tagging the notification with this class name.
        super.onDismiss(dialog);
        if (null != presenter) {
            presenter.release();
        }

        callback = null;
        handler.removeCallbacks(autoScrollRunnable);
        MultiPaymentManager.getInstance().unregisterReceiver(purchaseReceiver);
        PaymentStatusHolder.getInstance().notifyListeners("VipDialogFragment");
    }

    @Override
    public void onClick(View v) {
        // Confirm shows the loading state and starts the purchase of selectedItem again; close
        // logs the event, dismisses and then calls callback.onShow. Other view ids do nothing.
        int id = v.getId();
        if (id != R.id.confirm) {
            if (id == R.id.iv_close) {
                EventTracker.logSourceEvent("event_dialog_click_vip_close", source);
                dismissAllowingStateLoss();
                if (null != callback) {
                    callback.onShow();
                }
            }
        } else {
            showLoading();
            presenter.startPurchase(getActivity(), selectedItem);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE cancel the pending auto-scroll, while UP schedules it again after 4
        // seconds, so the pager does not move under the user's finger. Returning false in every
        // case leaves the event to the pager.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                handler.postDelayed(autoScrollRunnable, 4000L);
                return false;
            }

            if (action != MotionEvent.ACTION_MOVE) {
                return false;
            }
        }

        handler.removeCallbacks(autoScrollRunnable);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInflater.inflate(inflater, R.layout.dialog_vip, container, false);
        source = AppUtils.getSourceFromBundle(getArguments());
        targetJid = getArguments().getString("targetJid");
        pagerAdapter = new VipPagerAdapter(getActivity());
        binding.viewPager.setAdapter(pagerAdapter);
        // The indicator gets one dot per page and starts at the pager's current item modulo the
        // page count, and the next two lines move both to the initial page.
        binding.indicator.setIndicatorSize(pagerAdapter.pageCount(), binding.viewPager.getCurrentItem() % pagerAdapter.pageCount());
        binding.indicator.setCurrentPosition(getInitialPage());
        binding.viewPager.setCurrentItem(getInitialPage());
        binding.viewPager.addOnPageChangeListener(new VipPagerListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        skuAdapter = new VipSkuAdapter(skuClickListener);
        binding.recyclerView.setAdapter(skuAdapter);
        binding.recyclerView.setClipChildren(false);
        binding.recyclerView.setClipToPadding(false);
        binding.bannerImage.setOnClickListener(this);
        // Back presses and outside touches cannot close the dialog; only the close button and the
        // success paths dismiss it.
        setCancelable(false);
        showLoading();
        UIHelper.setViewPagerScrollSmooth(binding.viewPager, 800);
        isRestricted = AccountManager.getInstance().isVip() || AccountManager.getInstance().isLifetimeVip();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }

        handler = new Handler(Looper.getMainLooper());
        selectedItem = null;
        // The presenter receives source, target, story info and the child fragment manager before
        // connectBilling starts the billing connection.
        presenter = new PurchaseManager(getActivity(), this);
        presenter.setSource(source);
        presenter.setTargetJid(targetJid);
        // Without arguments both story values become empty strings.
        presenter.setStoryInfo(getArguments() == null ? "" : getArguments().getString("story_id"), getArguments() == null ? "" : getArguments().getString("step"));
        presenter.setRouteInfo(getChildFragmentManager());
        presenter.connectBilling();
        EventTracker.logSourceEvent("event_vip_dialog_show", source);
        // Paired with unregisterReceiver in onDismiss.
        MultiPaymentManager.getInstance().registerRechargeReceiver(purchaseReceiver);

        return binding.getRoot();
    }

    @Override
    public void consumePurchase(Holder result) {
        // Does nothing until the user has picked a SKU.
        if (null == selectedItem) {
            return;
        }

        // On success the purchase of selectedItem is started again, but only while the activity is
        // alive. On failure the progress bar is hidden and the error view with its retry button is
        // shown, unless the switcher already shows that error view.
        if (result.isSuccess()) {
            Activity act = getActivity();
            if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                presenter.startPurchase(act, selectedItem);
            }
        } else if (binding.viewSwitcher.getDisplayedChild() != 1 || binding.pagerHolder.errorView.getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
            binding.pagerHolder.retryButton.setOnClickListener(this);
            binding.pagerHolder.errorView.setVisibility(View.VISIBLE);
            binding.viewSwitcher.setDisplayedChild(1);
        }

    }

    @Override
    public void handleVerifyResult(VCProto.IABVerifyResponse response, boolean dismiss, ProductType loan, Purchase record) {
        // On success this may show the VIP prompt, reports true to the callback, sets status 257
        // and dismisses. A failed verify with dismiss false and a live activity returns to
        // loading, shows a failure toast and reports false. A failed verify with dismiss true
        // changes nothing.
        if (IabVerifyHelper.isVerifySuccess(response)) {
            if (IsVipPromptEnabled()) {
                app.format.VipSubscribeDialogs.show(getActivity()).show();
            }

            if (null != callback) {
                callback.onVisibilityChange(true);
            }

            PaymentStatusHolder.getInstance().setStatus(257);
            dismissAllowingStateLoss();
        } else if (!dismiss && AppUtils.isActivityAlive(getActivity())) {
            showLoading();
            ImageBindingAdapter.makeCenterToast(getActivity(), R.string.subscribe_failed, 0).show();
            if (null != callback) {
                callback.onVisibilityChange(false);
            }
        }

    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> map) {
        // A missing or empty subscription list returns early and leaves the adapter as it was.
        List<SkuItem> list = map.get(PaymentScene.SUBSCRIBE.value);
        if (list == null || list.size() == 0) {
            return;
        }

        // Example: subscriptions [A active, B inactive, C active] and coins [X, Y, Z] give [A, C,
        // Y]; with fewer than two coin packages only the active subscriptions are shown.
        List<SkuItem> item = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            SkuItem sk = list.get(i);
            if (sk.isActive()) {
                item.add(sk);
            }
        }

        // The second coin package is offered next to the subscriptions
        List<SkuItem> sk = map.get(PaymentScene.COINS_STORE.value);
        if (sk != null && !sk.isEmpty() && sk.size() > 1) {
            item.add(sk.get(1));
        }

        skuAdapter.setItems(new ArrayList<>(item));
    }

    @Override
    public void setLoading(boolean enable) {
    }

    @Override
    public void purchaseItem(SkuItem item) {
        // VIP items are ignored here. Other items open the payment sheet with the presenter's
        // extras, or an empty bundle when there is no presenter.
        if (!item.isVipItem()) {
            MultiPaymentManager.getInstance().showPayment(getFragmentManager(), item, source, targetJid, getActivity().getClass().getSimpleName(), presenter != null ? presenter.extras : new Bundle());
        }
    }

    @Override
    public void setReady(boolean enable) {
    }

    @Override
    public void queryInventory(Holder<Map<String, Purchase>> result) {
        // Returns to the loading state unless AppUtils reports the result as a special status.
        if (!AppUtils.isSpecialStatus(result)) {
            showLoading();
        }
    }

    @Override
    public void restorePurchases(Holder<String> result) {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Status 258 is set only when the normal show succeeds; the fallback adds the fragment
        // with container id 0 and only when it is not already added.
        try {
            super.show(manager, tag);
            PaymentStatusHolder.getInstance().setStatus(258);
        } catch (IllegalStateException e) {
            // State already saved: add the dialog through a transaction instead
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(0, this, tag);
                transaction.commitAllowingStateLoss();
            }
        }

    }

    /**
     * Stores the choice first so that consumePurchase and the confirm button can reuse it. VIP
     * items start a subscription and other items a one-time purchase, and the click is logged with
     * the billing connection state.
     */
    public OnItemClickListener<SkuItem> skuClickListener = bo -> {
        selectedItem = bo;
        if (bo.isVipItem()) {
            presenter.launchSubscription(getActivity(), bo, source);
        } else {
            presenter.startPurchase(getActivity(), bo);
        }

        EventTracker.logBillingServiceState("event_vip_dialog_click_subscription", source, presenter.billingManager.connectionState, bo);
    };
    /**
     * Reschedules itself every 4 seconds before moving one page forward with a smooth scroll;
     * removing callbacks first keeps at most one run pending.
     */
    public Runnable autoScrollRunnable = () -> {
        handler.removeCallbacks(this.autoScrollRunnable);
        handler.postDelayed(this.autoScrollRunnable, 4000L);
        int next = Math.min(binding.viewPager.getCurrentItem() + 1, 2147483646);
        binding.viewPager.setCurrentItem(next, true);
    };
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents that do not report a recharge success are ignored; on success the steps
            // match a successful verify, but the VIP prompt also requires a live activity.
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                if (null != callback) {
                    callback.onVisibilityChange(true);
                }

                PaymentStatusHolder.getInstance().setStatus(257);
                if (IsVipPromptEnabled() && AppUtils.isActivityAlive(getActivity())) {
                    app.format.VipSubscribeDialogs.show(getActivity()).show();
                }

                dismissAllowingStateLoss();
            }

        }
    };
}
