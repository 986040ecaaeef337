/*
 * Lists the coins-store products of the Paytm channel and starts a payment through the shared
 * PaytmPayment singleton when one is tapped. initViews2 reads the launch extras, groups the cached
 * response's products by placement, and shows only the coins-store group. It then points the
 * singleton at this activity as its context and order-flow callback. onOrderStart and
 * onOrderFinish toggle a busy flag that blocks taps and shows or hides the progress bar. onDestroy
 * detaches the singleton only where it still refers here, and removes the balance listener and
 * recharge receiver.
 */
package com.live.videochat.module.billing;

import common.live.Callback;

import app.util.ViewAnimHelper;
import app.databinding2.HeaderListBinding;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.payment.paytm.LuckDrawManager;
import app.payment.paytm.PaytmPayment;
import app.payment.paytm.PtProductBinder;
import app.billing.payment.channel.PaymentChannelManager;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PTProductsActivity extends VideoChatActivity<HeaderListBinding> implements View.OnClickListener, PaytmPayment.OrderFlowListener, AccountInfoListener {

  public String source;
  public String targetJid;
  public String activityName;

  /**
   * True from onOrderStart until onOrderFinish, so a second tap cannot start another order while
   * one is running.
   */
  public boolean busy;

  public Animator animator;

  @Override public int getLayoutId() {
    return R.layout.activity_pt_products;
  }

  public static void start(Context context, String source, String targetJid, String activityName, Bundle sessionBundle) {
    Intent intent = new Intent(context, PTProductsActivity.class);
    intent.putExtra("source", source);
    intent.putExtra("targetJid", targetJid);
    intent.putExtra("activityName", activityName);
    intent.putExtra("purchase_info", sessionBundle);
    context.startActivity(intent);
  }

  /**
   * Same balance display as the GPay page: a direct bind on first show, then an animated countdown
   * that cancels any earlier one.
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
    targetJid = intent.getStringExtra("targetJid");
    activityName = intent.getStringExtra("activityName");

    binding.viewModel.title.setText(R.string.purchase);
    binding.viewModel.backButton.setOnClickListener(this);
    binding.viewModel.rightButton.setVisibility(View.INVISIBLE);

    updateCountdown(false);
    SessionManager.getInstance().addAccountInfoListener(this);
    MultiPaymentManager.getInstance().registerRechargeReceiver(finishReceiver);
    RecyclerView recyclerView = binding.recyclerView;
    ItemAdapter adapter = new ItemAdapter(new ArrayList());
    adapter.register(VCProto.PTMPyInfo.class, new PtProductBinder(itemClickListener));
    List items = new ArrayList<>();
    VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
    // Any of the three cases (no cached response, a null array or an empty array) leaves the list
    // empty.
    if (response != null && response.paytmPayInfo != null && response.paytmPayInfo.length > 0) {
      // Products are bucketed by placement, keeping input order within each bucket; only the
      // coins-store bucket reaches the adapter.
      Map<Integer, List<VCProto.PTMPyInfo>> rs = new HashMap<>();
      for (VCProto.PTMPyInfo product : response.paytmPayInfo) {
        List<VCProto.PTMPyInfo> list = rs.get(product.placement);
        if (list == null) {
          list = new ArrayList<>();
          list.add(product);
          rs.put(product.placement, list);
        } else {
          list.add(product);
        }
      }
      List<VCProto.PTMPyInfo> coinsStore = rs.get(PaymentScene.COINS_STORE.value);
      if (coinsStore != null) {
        items.addAll(coinsStore);
      }
    }
    adapter.setItems(items);
    recyclerView.setAdapter(adapter);

    // The singleton outlives this page, so its source, context, callback, jid, bundle and activity
    // name are overwritten each time initViews2 runs.
    PaytmPayment payment = PaytmPayment.getInstance();
    payment.source = source;
    payment.callback = this;
    payment.mContext = this;
    payment.targetJid = targetJid;
    payment.sessionBundle = intent != null ? intent.getBundleExtra("purchase_info") : new Bundle();
    payment.activityName = activityName;
    // Logged on every initViews2 call, unlike the GPay page, which guards its show event with a
    // flag in onResume.
    EventTracker.logSingleEvent("event_paytm_products_page_show");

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

  @Override public void onChange(VCProto.AccountInfo info) {
    updateCountdown(true);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.iv_back) {
      finish();
    }
  }

  public OnItemClickListener<VCProto.PTMPyInfo> itemClickListener = new OnItemClickListener<VCProto.PTMPyInfo>() {
    @Override public void onItemClick(VCProto.PTMPyInfo data) {
      // Taps are dropped while busy. Otherwise the click is logged and the proto's sku, price,
      // description and discount go to the singleton.
      if (!busy) {
        String sku = data.sku;

        Map<String, String> params = EventTracker.createEventParams();
        params.put("sku", sku);
        params.put("activityName", activityName);
        params.put("targetJid", targetJid);
        EventTracker.logEvent("event_paytm_item_click_purchase", params);

        PaytmPayment.getInstance().startPayment(data.sku, data.price, data.description, data.logPurchasediscount);
      }
    }
  };

  /**
   * Handles recharge broadcasts in the same way as the GPay page: successful ones of type google
   * are ignored, and the rest reach the finish check.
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

  @Override public void onDestroy() {
    super.onDestroy();
    SessionManager.getInstance().removeAccountInfoListener(this);

    if (animator != null) {
      animator.cancel();
    }
    // The callback and context are cleared only when they still refer to this instance, so a newer
    // page that has already reconfigured the singleton keeps its settings.
    PaytmPayment payment = PaytmPayment.getInstance();
    if (payment.callback == this) {
      payment.callback = null;
    }
    if (payment.mContext == this) {
      payment.mContext = null;
    }
    MultiPaymentManager.getInstance().unregisterReceiver(finishReceiver);
  }

  /**
   * Called through OrderFlowListener because initViews2 set this activity as the singleton's
   * callback.
   */
  @Override public void onOrderStart() {
    busy = true;
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override public void onOrderFinish() {
    busy = false;
    binding.progressBar.setVisibility(View.GONE);
  }
}
