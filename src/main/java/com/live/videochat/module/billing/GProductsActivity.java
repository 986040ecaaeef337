/*
 * Shows the coins-store products of one payment method served through GPayChannel, and starts a
 * purchase when one is tapped. The launcher passes a source, payment name, target jid, activity
 * name and purchase bundle as intent extras. initViews2 reads these extras, picks a product array
 * from the cached channel response by payment name, and feeds its coins-store subset to a list
 * adapter. Tapping an item logs an event and hands the item to a new GPayChannel built from the
 * same extras. Gem-balance changes animate the header counter, and a recharge receiver may close
 * the page; both are registered in initViews2 and removed in onDestroy.
 */
package com.live.videochat.module.billing;

import common.live.Callback;

import app.util.ViewAnimHelper;
import app.databinding2.HeaderListBinding;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.payment.paytm.GpProductItem;
import app.payment.paytm.LuckDrawManager;
import app.payment.paytm.ProgressView;
import app.billing.payment.channel.PaymentChannelManager;
import app.billing.payment.channel.provider.GPayChannel;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PaymentScene;
import app.ui.dialog2.OnItemClickListener;
import adapter.ItemAdapter;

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
import com.live.videochat.module.bi.SkuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GProductsActivity extends VideoChatActivity<HeaderListBinding> implements View.OnClickListener, AccountInfoListener {
  /**
   * Launch extras copied in initViews2; they stay null until then and are forwarded to analytics
   * and to the payment channel.
   */
  public String source;
  /**
   * Chooses which product array initViews2 shows; a name other than the four handled cases adds
   * nothing, so the list is empty.
   */
  public String paymentName;
  public String targetJid;
  public String activityName;

  /**
   * Holds the running balance countdown so that a later balance change or onDestroy can cancel it
   * before it keeps updating the view.
   */
  public Animator animator;

  /**
   * Limits the page-show event to the first onResume of this instance, because onResume runs again
   * every time the page returns to the foreground.
   */
  public boolean shownLogged;

  @Override public int getLayoutId() {
    return R.layout.activity_pt_products;
  }

  /**
   * These keys must match the ones read in initViews2, and purchase_info is read back as a Bundle
   * by the item click handler.
   */
  public static void start(Context context, String source, String paymentName, String targetJid, String activityName, Bundle sessionBundle) {
    Intent intent = new Intent(context, GProductsActivity.class);
    intent.putExtra("source", source);
    intent.putExtra("payment_name", paymentName);
    intent.putExtra("targetJid", targetJid);
    intent.putExtra("activityName", activityName);
    intent.putExtra("purchase_info", sessionBundle);
    context.startActivity(intent);
  }

  /**
   * With animate false the balance is bound straight into the layout. With true, any earlier
   * countdown is cancelled first, so two animators never drive hintView at once. The helper's
   * animator is started only if one was returned.
   */
  public final void updateCountdown(boolean animate) {
    if (animate) {
      if (animator != null) {
        animator.cancel();
      }
      animator = ViewAnimHelper.countdown(binding.hintView, AccountManager.getInstance().getGemsBalance());
      if (animator != null) {
        animator.start();
      }
    } else {
      binding.setItem(AccountManager.getInstance().getGemsBalance());
    }
  }

  @Override public void initViews2() {
    Intent intent = getIntent();
    source = intent.getStringExtra("source");
    paymentName = intent.getStringExtra("payment_name");
    targetJid = intent.getStringExtra("targetJid");
    activityName = intent.getStringExtra("activityName");

    binding.viewModel.title.setText(R.string.purchase);
    binding.viewModel.backButton.setOnClickListener(this);
    binding.viewModel.rightButton.setVisibility(View.INVISIBLE);

    // The first balance is shown without animation; later changes arrive through onChange and are
    // animated.
    updateCountdown(false);
    // Both registrations hold this activity and are undone in onDestroy.
    SessionManager.getInstance().addAccountInfoListener(this);
    MultiPaymentManager.getInstance().registerRechargeReceiver(finishReceiver);
    RecyclerView recyclerView = binding.recyclerView;
    ItemAdapter adapter = new ItemAdapter(new ArrayList());
    adapter.register(VCProto.GPInfo.class, new GpProductItem(itemClickListener));
    List items = new ArrayList<>();
    // Only an already cached channel response is used; when none is cached the list stays empty
    // and nothing is fetched.
    VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
    if (response != null) {
      // Example: krediKarti shows only the coins-store entries of gpayKredis, and havale shows
      // only those of gpayHavales.
      switch (paymentName) {
        case "gpay":
          items.addAll(filterCoinsStoreProducts(response.gpayInfos));
          break;
        case "krediKarti":
          items.addAll(filterCoinsStoreProducts(response.gpayKredis));
          break;
        case "mobilOdeme":
          items.addAll(filterCoinsStoreProducts(response.gpayMobilOdemes));
          break;
        case "havale":
          items.addAll(filterCoinsStoreProducts(response.gpayHavales));
          break;
      }
    }
    adapter.setItems(items);
    recyclerView.setAdapter(adapter);

    // The observer follows this activity's lifecycle. A value of zero or less hides the title,
    // while a positive value such as 15 is shown as 15% in the reward text.
    LuckDrawManager.getInstance().gainData.observe(this, new Callback<Integer>() {
      @Override public void onChanged(Integer value) {
        if (value != null) {
          if (value <= 0) {
            binding.titleView.setVisibility(View.GONE);
          } else {
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(getResources().getString(R.string.reward_coins_prize, value + "%"));
          }
        }
      }
    });
  }

  /**
   * The passed info is not used; the balance is re-read from AccountManager and animated.
   */
  @Override public void onChange(VCProto.AccountInfo info) {
    updateCountdown(true);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.iv_back) {
      finish();
    }
  }

  public OnItemClickListener<VCProto.GPInfo> itemClickListener = new OnItemClickListener<VCProto.GPInfo>() {
    @Override public void onItemClick(VCProto.GPInfo data) {
      String sku = data.sku;

      Map<String, String> params = EventTracker.createEventParams();
      params.put("sku", sku);
      params.put("payment_name", paymentName);
      params.put("activityName", activityName);
      params.put("targetJid", targetJid);
      EventTracker.logEvent("event_gpay_item_click_purchase", params);

      // A new channel is made for each tap, using the payment name that chose the list, so the
      // purchase goes through the same method that supplied the product.
      GPayChannel channel = new GPayChannel(GProductsActivity.this, null, paymentName);
      channel.source = source;
      channel.activityName = activityName;
      channel.targetJid = targetJid;
      channel.extras = getIntent() != null ? getIntent().getBundleExtra("purchase_info") : new Bundle();
      // The proto is converted to the purchase model by SkuItem.parseGPayInfo, and a ProgressView
      // is built on this activity for the purchase.
      channel.purchase(SkuItem.parseGPayInfo(data), new ProgressView(GProductsActivity.this));
    }
  };

  /**
   * Reacts only to successful recharges. Those whose bundle type is google return early and leave
   * the page open; the others reach the finish check.
   */
  public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Bundle bundle = intent.getBundleExtra("extra_bundle");
      if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
        if (TextUtils.equals(bundle.getString("type"), "google")) {
          return;
        }
        if (!TextUtils.equals(source, "buy_coins") || !TextUtils.equals(source, "vip_subscribe")) {
          finish();
        }
      }
    }
  };

  @Override public void onResume() {
    super.onResume();
    if (!shownLogged) {
      shownLogged = true;
      Map<String, String> params = EventTracker.createEventParams();
      params.put("payment_name", paymentName);
      params.put("activityName", activityName);
      params.put("targetJid", targetJid);
      EventTracker.logEvent("event_gpay_products_page_show", params);
    }
  }

  /**
   * Undoes the registrations made in initViews2 and stops the countdown, so no callback reaches
   * the destroyed views.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    SessionManager.getInstance().removeAccountInfoListener(this);

    if (animator != null) {
      animator.cancel();
    }

    MultiPaymentManager.getInstance().unregisterReceiver(finishReceiver);
  }

  // Groups the products by placement and returns the ones meant for the coins store.
  public final List<VCProto.GPInfo> filterCoinsStoreProducts(VCProto.GPInfo[] products) {
    // Products are bucketed by placement, keeping input order within each bucket. Only the
    // COINS_STORE bucket is returned, and the result is empty when no product has that placement.
    Map<Integer, List<VCProto.GPInfo>> rs = new HashMap<>();
    for (VCProto.GPInfo product : products) {
      List<VCProto.GPInfo> list = rs.get(product.placement);
      if (list == null) {
        list = new ArrayList<>();
        list.add(product);
        rs.put(product.placement, list);
      } else {
        list.add(product);
      }
    }
    // Returning a new list instead of null lets callers pass the result straight to addAll.
    List<VCProto.GPInfo> coinsStore = rs.get(PaymentScene.COINS_STORE.value);
    return coinsStore != null ? coinsStore : new ArrayList<VCProto.GPInfo>();
  }
}
