/*
 * Shows a coin store as a two-column grid, with a full-width balance header above the coin SKUs
 * that can be bought. initViews2 builds the grid and adapter, works out a launch source and gives
 * it to a PurchaseManager, then connects billing. The manager reports back through onSkusLoaded
 * with SKU lists keyed by payment scene, and through handleVerifyResult once a purchase is
 * checked. A tap on a SKU reaches the manager through onSkuClick. The recharge receiver, the chat
 * interceptor entry and the presenter are set up in initViews2 and torn down in onDestroy, while
 * the lucky-draw observers are tied to this activity's lifecycle.
 */
package com.live.videochat.module.billing.coin;

import app.billing.IabVerifyHelper;
import app.common.chat.util.AppContext;
import com.android.billingclient.api.Purchase;
import app.ui.base.SimpleListAdapter;
import app.base.ui.adapter.ViewItemHolder;
import app.databinding2.LotteryCouponBinding;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PaymentScene;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.PurchaseManager;
import app.payment.paytm.LuckDrawManager;
import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.videochat.call.CallMessageHandler;
import vip.pager.sku.OnSkuClickListener;
import chat.event.ChatEvent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.coin.item.BuyCoinsView;
import com.live.videochat.module.billing.coin.item.CoinNumberView;
import com.live.videochat.utility.UIHelper;

import java.util.List;
import java.util.Map;

/**
 * Serves as the purchase callback, the SKU click listener and a chat message interceptor, whose
 * intercept answers true for every ChatEvent while it stays registered.
 */
public class BuyCoinActivity extends VideoChatActivity<LotteryCouponBinding> implements PurchaseCallback, OnSkuClickListener, CallMessageHandler.MessageInterceptor {
    /**
     * Assigned only in initViews2, so code that can run earlier checks it for null.
     */
    public PurchaseManager presenter;
    public CoinListAdapter coinAdapter;
    /**
     * Registered with MultiPaymentManager in initViews2 and unregistered in onDestroy; on a
     * successful recharge it redraws the whole list, so the balance header refreshes along with
     * the items.
     */
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("extra_bundle");
            if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
                // Google purchases refresh the list through the verify callback instead
                if (!TextUtils.equals(bundle.getString("type"), "google")) {
                    coinAdapter.notifyDataSetChanged();
                }
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_coins;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is set only in initViews2.
        if (presenter != null) presenter.release();
        MultiPaymentManager.getInstance().unregisterReceiver(this.purchaseReceiver);
        EventTracker.logSingleEvent("event_billing_page_close");
        // Takes out the entry added at the end of initViews2, so the singleton handler stops
        // holding this activity.
        CallMessageHandler.getInstance().interceptors.remove(this);
    }

    @Override
    public void initViews2() {
        UIHelper.fixStatusBar(this.binding.header);
        this.coinAdapter = new CoinListAdapter();
        // A span count of 2 matches CoinSpanSizeLookup, which gives the header both columns and
        // each SKU one.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new CoinSpanSizeLookup());
        this.binding.header.setTargetName(this.getResources().getString(R.string.buy_coins));
        this.binding.recycleView.setAdapter(this.coinAdapter);
        this.binding.recycleView.setLayoutManager(layoutManager);
        this.presenter = new PurchaseManager(this, this);
        // Only sources starting with "game" are kept; everything else counts as the coin store
        String sourceString = "buy_coins";
        if (getIntent() != null) {
            try {
                sourceString = getIntent().getStringExtra("source");
                // For example "game_wheel" is kept, while null, "" or "chat" all become
                // "buy_coins".
                if (TextUtils.isEmpty(sourceString) || !sourceString.startsWith("game")) {
                    sourceString = "buy_coins";
                }
            } catch (Exception e) {
                sourceString = "buy_coins";
            }
        }
        // The source goes into both the presenter field and its extras bundle, and only after that
        // is connectBilling called.
        this.presenter.source = sourceString;
        this.presenter.extras.putString("source", sourceString);
        this.binding.lottery.setPageSource(sourceString);
        this.presenter.setRouteInfo(getSupportFragmentManager());
        this.presenter.connectBilling();
        // Reads the raw extra again, so the show event records the source as passed in (possibly
        // null or non-game), not the value worked out above.
        String source = getIntent().getStringExtra("source");
        Map<String, String> eventParams = EventTracker.createEventParams();
        eventParams.put("source", source);
        EventTracker.sendEvent("event_billing_page_show", eventParams);
        MultiPaymentManager.getInstance().registerRechargeReceiver(this.purchaseReceiver);
        SessionManager.getInstance().requestAccountInfo(null);
        // A gain of 20 shows the hint with "20%" filled in; zero or a negative value hides it;
        // null leaves the hint as it was.
        LuckDrawManager.getInstance().gainData.observe(this, input -> {
            if (input != null) {
                if (input > 0) {
                    this.binding.couponHint.setVisibility(View.VISIBLE);
                    this.binding.couponHint
                        .setText(this.getResources().getString(R.string.reward_coins_prize, input + "%"));
                } else {
                    this.binding.couponHint.setVisibility(View.GONE);
                }
            }
        });
        LuckDrawManager.getInstance().remainingData.observe(this, input -> {
            // Null or zero hides the lottery view; any other count, negative ones included, shows
            // it with that count.
            if (input != null && input != 0) {
                this.binding.lottery.setVisibility(View.VISIBLE);
                this.binding.lottery.setLotteryTimes(input);
            } else {
                this.binding.lottery.setVisibility(View.GONE);
            }
        });
        CallMessageHandler messageHandler = CallMessageHandler.getInstance();
        // The contains check stops a second registration if initViews2 runs again.
        if (!messageHandler.interceptors.contains(this)) {
            messageHandler.interceptors.add(this);
        }
    }

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, BuyCoinActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void purchaseItem(SkuItem item) {
        // Always passes the fixed scene "buy_coins", plus the presenter's extras that carry the
        // source, or an empty bundle if there is no presenter yet.
        AppContext.showPayment(BuyCoinActivity.this, this.getSupportFragmentManager(), item, "buy_coins", this.presenter != null ? this.presenter.extras : new Bundle());
    }

    /**
     * This callback and the readiness, inventory, restore and consume callbacks below are left
     * empty, so they have no effect on this screen.
     */
    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setReady(boolean ready) {

    }

    @Override
    public void queryInventory(Holder<Map<String, Purchase>> callback) {

    }

    @Override
    public void restorePurchases(Holder<String> callback) {

    }

    @Override
    public void onSkusLoaded(Map<Integer, List<SkuItem>> skusMap) {
        // Only the COINS_STORE list is used; if it is missing, the list on screen stays as it was.
        List<SkuItem> sourceCoins = skusMap.get(PaymentScene.COINS_STORE.value);
        if (sourceCoins != null) {
            // Placeholder at position 0 for the coin balance header
            SkuItem emptySkuItem = new SkuItem();
            sourceCoins.add(0, emptySkuItem);
            // The placeholder was inserted into the caller's own list; the adapter then replaces
            // its items with that list, header first.
            this.coinAdapter.items.clear();
            this.coinAdapter.items.addAll(sourceCoins);
            this.coinAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleVerifyResult(VCProto.IABVerifyResponse response, boolean fail, ProductType type, Purchase data) {
        // The list refreshes only for a verified in-app purchase with purchase data present; fail
        // == true suppresses the toast in both branches.
        if (IabVerifyHelper.isVerifySuccess(response) && type == ProductType.INAPP && data != null) {
            this.coinAdapter.notifyDataSetChanged();
            if (!fail)
                UIHelper.showToast(this.getString(R.string.purchase_success));
        } else if (!fail) {
            UIHelper.showToast(this.getString(R.string.purchase_failed));
        }
    }

    @Override
    public void consumePurchase(Holder callback) {

    }

    @Override
    public void onSkuClick(SkuItem item) {
        // Does nothing until initViews2 has created the presenter.
        if (presenter != null) presenter.startPurchase(this, item);
    }

    @Override
    public boolean intercept(ChatEvent chatEvent) {
        return true;
    }

    public class CoinListAdapter extends SimpleListAdapter {
        @Override
        public int getItemViewType(int position) {
            // Position 0 is always view type 0 (the balance header); every other position is type
            // 1 (a SKU).
            if (0 == position) {
                return 0;
            }
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (0 == viewType) {
                CoinNumberView coinNumberView = new CoinNumberView(viewGroup.getContext());
                return new ViewItemHolder<>(coinNumberView);
            }
            // Gets this activity, which is also an OnSkuClickListener.
            BuyCoinsView coinsItemView = new BuyCoinsView(viewGroup.getContext(), BuyCoinActivity.this);
            return new ViewItemHolder<>(coinsItemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewItemHolder innerViewHolder = (ViewItemHolder) viewHolder;
            View itemView = innerViewHolder.itemView;
            // Dispatches on the created view's class; the header binds with null, so the empty
            // SkuItem at position 0 is never read.
            if (itemView instanceof BuyCoinsView) {
                ((BuyCoinsView) innerViewHolder.view).bindDataByPosition((SkuItem) items.get(position), position);
            } else if (itemView instanceof CoinNumberView) {
                ((CoinNumberView) innerViewHolder.view).bindData(null);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class CoinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        // The header at position 0 spans both columns
        @Override
        public int getSpanSize(int position) {
            if (position == 0) {
                return 2;
            }
            return 1;
        }
    }
}
