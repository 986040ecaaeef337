/*
 * A purchase dialog that shows a call price, a description and a short list of coin SKUs, and
 * drives the purchase through a PurchaseManager. newInstance packs the arguments; onCreateView
 * reads them back, builds the SKU list, connects billing, registers a recharge broadcast receiver
 * and logs a show event. Tapping a SKU starts the purchase or waits for billing, based on the
 * connection state. Verify results or a recharge-success broadcast then notify dismissListener and
 * close the dialog. A ViewSwitcher holds the list on child 0 and a shared loading/error page on
 * child 1. onDismiss releases the presenter and unregisters the receiver.
 */
package com.live.videochat.module.billing.coin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.chat.util.AppContext;
import com.android.billingclient.api.Purchase;
import app.common.text.StringHelper;
import app.constants.AppConstants;
import app.databinding2.PageContentBaseBinding;
import app.account.AccountManager;
import app.analytics3.EventTracker;
import app.billing.purchase.BillingManager;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PaymentScene;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PurchaseManager;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import app.live.call.callback.AppUtils;
import app.payment.paytm.LuckDrawManager;
import app.payment.paytm.PaymentStatusHolder;
import app.payment.paytm.ProgressCallback;
import app.billing.multipay.RechargeLayoutSelector;
import app.billing.multipay.RewardCoinsListener;
import app.billing.multipay.SkuRechargeBinder;
import app.billing.multipay.SuggestRechargeBinder;
import app.ui.dialog2.DividerDecoration;
import app.ui.dialog2.OnItemClickListener;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import adapter.ItemAdapter;
import app.ui.dialog2.multitype.binder.MessageBinder;
import app.util.DeviceUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 直播付费弹框
 */
public class LiveRechargeDialogFragment extends DialogFragment implements PurchaseCallback, View.OnClickListener {

    public PageContentBaseBinding binding;
    public String targetJid;
    public String description;
    public int prices;
    public String source;

    public String storyId;
    public String step;

    public ItemAdapter skuAdapter;
    public SkuItem selectedSku;
    public PurchaseManager presenter;
    public ProgressCallback dismissListener;

    /**
     * Builds the fragment with every value stored in its arguments Bundle, so the values are read
     * again in onCreateView rather than held in fields.
     */
    public static LiveRechargeDialogFragment newInstance(final String targetJid, final String description, final int prices, final String source, final String storyId, final String step, final String sourceType, final String sid) {
        LiveRechargeDialogFragment liveRechargeDialogFragment = new LiveRechargeDialogFragment();
        Bundle args = StringHelper.bundleOf(
                "source", source,
                "EXTRA_JID", targetJid);
        args.putString("EXTRA_DESCRIPTION", description);
        args.putInt("extra_prices", prices);
        args.putString("step", step);
        args.putString("story_id", storyId);
        args.putString("source_type", sourceType);
        args.putString("sid", sid);
        liveRechargeDialogFragment.setArguments(args);
        return liveRechargeDialogFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_live_recharge, container, false);

        // When there are no arguments, the text fields fall back to "" and prices falls back to
        // -1, so the price row is hidden below.
        targetJid = getArguments() == null ? "" : getArguments().getString("EXTRA_JID");
        description = getArguments() == null ? "" : getArguments().getString("EXTRA_DESCRIPTION");
        prices = getArguments() == null ? -1 : getArguments().getInt("extra_prices");
        source = AppUtils.getSourceFromBundle(getArguments());
        storyId = getArguments().getString("story_id");
        step = getArguments().getString("step");
        binding.recycleView.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.vip_item_divider)));
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        skuAdapter = new SkuAdapter(itemClickListener);
        binding.recycleView.setAdapter(skuAdapter);
        binding.closeImage.setOnClickListener(this);
        // Only a positive price is shown, formatted through the video_chat_price string. Zero or
        // the -1 fallback hides the whole price container.
        if (prices > 0) {
            binding.priceText.setText(App.instance.getString(R.string.video_chat_price, prices));
        } else {
            binding.priceContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(description)) {
            binding.descText.setText(description);
        }
        // Back presses and outside taps cannot close the dialog. It closes only through the close
        // button, a verified purchase or a recharge-success broadcast.
        setCancelable(false);
        showContentPage();
        LuckDrawManager.getInstance().gainData.observe(this, new RewardCoinsListener(this));
        // Window styling is applied only when the dialog and its window already exist at this
        // point.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }

        // Clears any earlier choice, so consumePurchase does nothing until the user taps a SKU.
        selectedSku = null;
        // The presenter receives routing, source, target and story info before connectBilling, so
        // the billing callbacks in this class see a fully configured manager.
        presenter = new PurchaseManager(getActivity(), this);
        presenter.setRouteInfo(getChildFragmentManager());
        presenter.setSource(source);
        presenter.setTargetJid(targetJid);
        presenter.setStoryInfo(storyId, step);
        presenter.connectBilling();
        // This registration is paired with the unregister in onDismiss.
        MultiPaymentManager.getInstance().registerRechargeReceiver(purchaseReceiver);
        String source = this.source;
        String jid = this.targetJid;
        Map evenMap = EventTracker.createEventParams();
        evenMap.put("source", source);
        evenMap.put("target_jid", jid);
        EventTracker.sendEvent("event_live_recharge_dialog_show", evenMap);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (presenter != null) {
            presenter.release();
        }
        MultiPaymentManager.getInstance().unregisterReceiver(purchaseReceiver);
        dismissListener = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (manager.findFragmentByTag(tag) != null) {
                return;
            }
            super.show(manager, tag);
            PaymentStatusHolder.getInstance().setStatus(258);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void setLoading(final boolean loading) {

    }

    @Override
    public void queryInventory(Holder<Map<String, Purchase>> holder) {
        if (!AppUtils.isSpecialStatus(holder)) {
            showContentPage();
        }
    }

    @Override
    public void consumePurchase(Holder holder) {
        if (selectedSku != null) {
            if (!holder.isSuccess() || getActivity() == null || DeviceUtils.isActivityDestroyed(getActivity())) {
                showErrorPage();
            } else {
                presenter.startPurchase(getActivity(), selectedSku);
            }
        }
    }

    @Override
    public void restorePurchases(Holder<String> holder) {

    }

    @Override
    public void handleVerifyResult(VCProto.IABVerifyResponse resp, boolean background, ProductType purchaseType, Purchase record) {
        // A purchase counts as successful only when the response exists, its status is 1 and its
        // ownerType equals AppConstants.STATE_THREE. Any other combination takes the failure
        // branch.
        final boolean success = (resp != null && resp.status == 1 && resp.ownerType == AppConstants.STATE_THREE);
        // On success the dialog shows a toast, tells the listener true, records a payment status
        // and closes with state loss allowed.
        if (success) {
            ImageBindingAdapter.makeCenterToast(getActivity(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
            if (dismissListener != null) {
                dismissListener.onVisibilityChange(true);
            }
            PaymentStatusHolder.getInstance().setStatus(257);
            dismissAllowingStateLoss();
        } else if (!background && AppUtils.isActivityAlive(getActivity())) {
            showContentPage();
            ImageBindingAdapter.makeCenterToast(getActivity(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();
            if (dismissListener != null) {
                dismissListener.onVisibilityChange(false);
            }
        }
    }

    @Override
    public void setReady(final boolean ready) {

    }

    /**
     * Shows child 1 with the progress bar visible and the learn-more view hidden. The guard skips
     * the work when that state is already showing.
     */
    public static void showLoadingPage(LiveRechargeDialogFragment fragment) {
        if (fragment.binding.viewSwitcher.getDisplayedChild() != 1 || fragment.binding.progressBar.getVisibility() != View.VISIBLE) {
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
            fragment.binding.learnMoreBinding.getRoot().setVisibility(View.GONE);
            fragment.binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    /**
     * Shares child 1 with the loading page but swaps the progress bar for the learn-more view and
     * routes its button to this onClick.
     */
    public final void showErrorPage() {
        if (binding.viewSwitcher.getDisplayedChild() != 1 || binding.learnMoreBinding.getRoot().getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
            binding.learnMoreBinding.learnMoreButton.setOnClickListener(this);
            binding.learnMoreBinding.getRoot().setVisibility(View.VISIBLE);
            binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    public final void showContentPage() {
        if (binding.viewSwitcher.getDisplayedChild() != 0) {
            binding.viewSwitcher.setDisplayedChild(0);
        }
    }

    /**
     * Stores the tapped SKU first, so that consumePurchase and the confirm button can reuse it
     * later.
     */
    public OnItemClickListener<SkuItem> itemClickListener = new OnItemClickListener<SkuItem>() {
        @Override
        public void onItemClick(SkuItem item) {
            selectedSku = item;
            // SKUs that need pre-payment skip the billing connection check and go straight to
            // startPurchase.
            if (presenter.isPrePaymentRequired(item)) {
                presenter.startPurchase(getActivity(), item);
            } else {
                BillingManager.ConnectionState state = presenter.billingManager.connectionState;
                EventTracker.logBillingServiceState("event_live_recharge_dialog_click_purchase", source, state, selectedSku);
                // CONNECTING waits on the loading page. DISCONNECTED also shows loading and
                // reconnects. CONNECTED purchases at once. ERROR and any unknown state show the
                // error page.
                switch (state) {
                    case CONNECTING:
                        showLoadingPage(LiveRechargeDialogFragment.this);
                        break;
                    case DISCONNECTED:
                        showLoadingPage(LiveRechargeDialogFragment.this);
                        presenter.connectBilling();
                        break;
                    case CONNECTED:
                        presenter.startPurchase(getActivity(), item);
                        break;
                    case ERROR:
                    default:
                        showErrorPage();
                        break;
                }
            }
        }
    };

    /**
     * A list adapter for SkuItem rows. Two binders are registered for the one type, and
     * RechargeLayoutSelector picks which binder draws each item. Both binders forward taps to the
     * listener passed in.
     */
    public class SkuAdapter extends ItemAdapter {

        public OnItemClickListener clickListener;

        public SkuAdapter(OnItemClickListener clickListener) {
            super(new ArrayList<>());
            this.clickListener = clickListener;
            register(SkuItem.class);
            MessageBinder<SkuItem> builder = new MessageBinder<>(this, SkuItem.class);
            builder.binders = new ItemBinder[]{new SkuRechargeBinder(clickListener), new SuggestRechargeBinder(clickListener)};
            builder.withLinker(new RechargeLayoutSelector(this));
        }
    }

    /**
     * Dismisses on a recharge-success broadcast from MultiPaymentManager, but only while the
     * fragment still has a FragmentManager, i.e. it is still attached.
     */
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent) && getFragmentManager() != null) {
                if (dismissListener != null) {
                    dismissListener.onVisibilityChange(true);
                }
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skuMap) {
        List<SkuItem> data;
        if ((data = skuMap.get(PaymentScene.COINS_STORE.value)) != null) {
            if (data.size() > 0) {
                AccountManager accountManager = AccountManager.getInstance();
                // VIP and lifetime VIP accounts see only the first SKU. Other accounts see up to
                // two, e.g. five SKUs give items 0 and 1, and a single SKU gives just that one.
                if (accountManager.isVip() || accountManager.isLifetimeVip()) {
                    skuAdapter.setItems(new ArrayList<>(Collections.singleton(data.get(0))));
                } else {
                    skuAdapter.setItems(new ArrayList<>(data.subList(0, Math.min(2, data.size()))));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns to the list and opens the payment screen for the stored SKU, which may still
            // be null. The presenter's extras are passed, or an empty Bundle if there is no
            // presenter.
            case R.id.confirm:
                showContentPage();
                AppContext.showPayment(getActivity(), getChildFragmentManager(), selectedSku, source, presenter != null ? presenter.extras : new Bundle());
                break;
            // Logs the close with source and target, calls onShow on the listener (not
            // onVisibilityChange), then dismisses.
            case R.id.iv_close: {
                String source = this.source;
                String jid = this.targetJid;
                Map evenMap = EventTracker.createEventParams();
                evenMap.put("source", source);
                evenMap.put("target_jid", jid);
                EventTracker.sendEvent("event_live_recharge_dialog_click_close", evenMap);
                if (dismissListener != null) {
                    dismissListener.onShow();
                }
                dismissAllowingStateLoss();
            }
            break;
        }
    }

    @Override
    public void purchaseItem(SkuItem item) {
        AppContext.showPayment(getActivity(), getChildFragmentManager(), item, source, targetJid, presenter != null ? presenter.extras : new Bundle());
    }
}
