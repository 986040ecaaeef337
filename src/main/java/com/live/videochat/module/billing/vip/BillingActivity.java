/*
 * Screen that lists the active subscription SKUs under a VIP-status header and above a trailing
 * notice, and starts a subscription when a price row is clicked. A PurchaseManager built in
 * initViews2 loads the SKUs into onSkusLoaded, which fills BillingAdapter. A recharge-success
 * broadcast or a successful verify result shows the become-VIP overlay and animation. The
 * receiver, controller and call-message interceptor registered in initViews2 are each released in
 * onDestroy.
 */
package com.live.videochat.module.billing.vip;

import app.billing.IabVerifyHelper;
import app.common.chat.util.AppContext;
import app.databinding2.LotteryBillingBinding;
import app.billing.purchase.PurchaseManager;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PaymentScene;
import app.billing.purchase.MultiPaymentManager;
import app.payment.paytm.VipSuccessAnimation;
import app.payment.paytm.LuckDrawManager;
import vip.pager.sku.OnSkuClickListener;
import app.videochat.call.CallMessageHandler;
import app.analytics3.EventTracker;
import app.account.AccountManager;
import app.ui.base.SimpleListAdapter;
import app.base.ui.adapter.ViewItemHolder;
import vip.pager.SkuSelection;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import chat.event.ChatEvent;
import com.android.billingclient.api.Purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.vip.item.NotVipView;
import com.live.videochat.module.billing.vip.item.NoticeView;
import com.live.videochat.module.billing.vip.item.PriceView;
import com.live.videochat.module.billing.vip.item.VipView;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingActivity extends VideoChatActivity<LotteryBillingBinding>
    implements PurchaseCallback, OnSkuClickListener, CallMessageHandler.MessageInterceptor {

  public PurchaseManager skuDialogController;
  public BillingAdapter adapter;

  public VipSuccessAnimation vipStatusHelper;
  /**
   * On a recharge-success intent, shows the become-VIP overlay and plays the animation into
   * webpView; other intents are ignored.
   */
  public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
        binding.becomeVip.setVisibility(View.VISIBLE);
        vipStatusHelper.display(binding.webpView);
      }
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.activity_billing;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the three registrations made in initViews2: the receiver, the billing controller and
    // the interceptor entry.
    MultiPaymentManager.getInstance().unregisterReceiver(purchaseReceiver);
    if (skuDialogController != null) {
      skuDialogController.release();
    }
    CallMessageHandler.getInstance().interceptors.remove(this);
  }

  @Override
  public void initViews2() {
    // The adapter must exist before the controller is created below, because onSkusLoaded writes
    // straight into adapter.items.
    adapter = new BillingAdapter();
    UIHelper.fixStatusBar(binding.billingHeader);
    binding.recycleView.setAdapter(adapter);
    binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.billingHeader.setTargetName(getResources().getString(R.string.billing_title));
    skuDialogController = new PurchaseManager(this, this);
    // Source and extras are set before connectBilling, and the same extras Bundle is later handed
    // to showPayment by purchaseItem.
    skuDialogController.source = "vip_subscribe";
    skuDialogController.extras.putString("source", "vip_subscribe");
    skuDialogController.setRouteInfo(getSupportFragmentManager());
    skuDialogController.connectBilling();

    String source = getIntent().getStringExtra("source");
    Map<String, String> params = EventTracker.newParams();
    params.put("source", source);
    EventTracker.track("event_vip_page_show", params);
    MultiPaymentManager.getInstance().registerRechargeReceiver(purchaseReceiver);

    // The close button below hides the overlay and stops this helper's animation, undoing what the
    // receiver and handleVerifyResult start.
    vipStatusHelper = new VipSuccessAnimation(null, null);
    binding.btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.becomeVip.setVisibility(View.GONE);
        vipStatusHelper.stopAnimation();
      }
    });
    LuckDrawManager.getInstance().remainingData.observe(this, integer -> {
      // Shows the lottery entry with the count for any non-null, non-zero value; null or 0 hides
      // it.
      if (integer != null && integer != 0) {
        binding.lotteryEntryView.setVisibility(View.VISIBLE);
        binding.lotteryEntryView.setLotteryTimes(integer);
      } else {
        binding.lotteryEntryView.setVisibility(View.GONE);
      }
    });
    CallMessageHandler callMessageHandler = CallMessageHandler.getInstance();
    // The contains check keeps this activity in the interceptor list at most once.
    if (!callMessageHandler.interceptors.contains(this)) {
      callMessageHandler.interceptors.add(this);
    }
  }

  public static void start(Context context, String source) {
    Intent intent = new Intent(context, BillingActivity.class);
    intent.putExtra("source", source);
    context.startActivity(intent);
  }

  /** start under the name LearnMoreListener uses. */
  public static void launch(Context context, String source) {
    start(context, source);
  }

  /**
   * The ready, loading, restore, consume and inventory callbacks are no-ops here, so their Holder
   * callbacks are never invoked by this screen.
   */
  @Override
  public void setReady(boolean ready) {

  }

  @Override
  public void setLoading(boolean show) {

  }

  @Override
  public void restorePurchases(Holder<String> onComplete) {

  }

  @Override
  public void consumePurchase(Holder onComplete) {

  }

  @Override
  public void queryInventory(Holder<Map<String, Purchase>> onComplete) {

  }

  @Override
  public void purchaseItem(SkuItem item) {
    // Falls back to an empty Bundle when no controller exists.
    AppContext.showPayment(this, null, null, null, null, skuDialogController != null ? skuDialogController.extras : new Bundle());
  }

  @Override
  public void onSkusLoaded(Map<Integer, List<SkuItem>> scenes) {
    // Only the SUBSCRIBE scene is used; a null or empty list leaves the adapter's current rows
    // unchanged.
    List<SkuItem> skuItems = scenes.get(PaymentScene.SUBSCRIBE.value);
    if (skuItems != null && skuItems.size() > 0) {
      List<SkuSelection> selections = new ArrayList<>();
      for (int i = 0; i < skuItems.size(); i++) {
        SkuItem item = skuItems.get(i);
        // Inactive SKUs are dropped. If none are active, the list still gets the header, giving 2
        // rows: header and notice.
        if (item.isActive()) {
          selections.add(new SkuSelection(item, true));
        }
      }
      // header entry for the VIP status row
      selections.add(0, new SkuSelection());
      adapter.items.clear();
      adapter.items.addAll(selections);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void handleVerifyResult(VCProto.IABVerifyResponse res, boolean isReady,
                                 ProductType productType, Purchase purchaseRecord) {
    // Shows the overlay only for a successful verification that is not flagged ready and carries a
    // purchase record.
    if (IabVerifyHelper.isVerifySuccess(res) && !isReady && purchaseRecord != null) {
      binding.becomeVip.setVisibility(View.VISIBLE);
      vipStatusHelper.display(binding.webpView);
    }

  }

  @Override
  public boolean intercept(ChatEvent event) {
    // Answers true for every event while this activity is registered, from initViews2 until
    // onDestroy.
    return true;
  }

  @Override
  public void onSkuClick(SkuItem skuItem) {
    if (skuDialogController != null) {
      // Does nothing when no controller exists; this activity is passed as the launching host.
      skuDialogController.launchSubscription(this, skuItem, "source");
    }
  }

  /**
   * items holds the header at index 0 followed by price selections. The notice row has no entry
   * and sits one past the end.
   */
  public class BillingAdapter extends SimpleListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
      View view = ((ViewItemHolder) vh).view;
      // Only PriceView reads items. The NoticeView row at position items.size() matches no branch,
      // so it is never looked up in items.
      if (view instanceof PriceView) {
        ((PriceView) view).bindData((SkuSelection) items.get(position));
      } else if (view instanceof NotVipView) {
        ((NotVipView) view).bindData(null);
      } else if (view instanceof VipView) {
        ((VipView) view).bindData(null);
      }
    }

    // 0: VIP header, 1: non-VIP header, 2: price item, 3: trailing notice
    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        // VIP status is read each time the header's type is asked for, so the header switches
        // between VipView and NotVipView with the account state.
        return AccountManager.getInstance().isVip() ? 0 : 1;
      } else if (position == items.size()) {
        return 3;
      } else {
        return 2;
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
      // Any type other than 0, 1 or 3 builds a PriceView wired to this activity as its SKU click
      // listener.
      return itemType == 0
          ? new ViewItemHolder<>(new VipView(parent.getContext()))
          : itemType == 1 ? new ViewItemHolder<>(new NotVipView(parent.getContext()))
              : itemType == 3 ? new ViewItemHolder<>(new NoticeView(parent.getContext()))
                  : new ViewItemHolder<>(new PriceView(parent.getContext(),
                      BillingActivity.this));
    }

    @Override
    public int getItemCount() {
      // Adds one for the notice row. For example, 3 active SKUs give 4 items and 5 rows: header at
      // 0, prices at 1–3, notice at 4. With no items, no header or notice is shown.
      return items.isEmpty() ? 0 : items.size() + 1;
    }
  }

}
