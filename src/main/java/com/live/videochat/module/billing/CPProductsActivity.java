/*
 * Lists the product entries cached in the payment-channel response and turns a tapped entry into a
 * server order, then opens CoDaWebPActivity with the returned link. initViews2 reads the extras
 * written by start, fills a MultiTypeAdapter with CodaPProductAdapter rows, shows the gems
 * balance, and registers a recharge receiver and an account listener that onDestroy removes again.
 * A tap goes through itemClickListener, which uses the progress bar as a busy flag; onOrderCreated
 * or onOrderFailed hides the bar and logs the outcome. Account changes animate the balance, and
 * purchaseResultReceiver may close the page after a recharge.
 */
package com.live.videochat.module.billing;

import app.databinding2.ProductBaseBinding;
import app.databinding2.ToolbarRecyclerLayoutBinding;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.billing.purchase.MultiPaymentManager;
import app.billing.payment.channel.PaymentChannelManager;
import app.live.call.callback.AppUtils;
import app.core.base.module.util.CountryUtil;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.util.ViewAnimHelper;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CPProductsActivity extends VideoChatActivity<ToolbarRecyclerLayoutBinding>
        implements View.OnClickListener, AccountInfoListener {
    /**
     * Count animation currently running on the balance, kept so a newer one or onDestroy can
     * cancel it.
     */
    public Animator animator;
    /**
     * Set in initViews2 from the launch extras and passed with every tracking event on this page.
     */
    public String countryCode;
    public String targetJid;
    public String activityName;

    /**
     * Besides logging, source decides in purchaseResultReceiver whether a recharge closes the
     * page, and it is copied into the order bundle.
     */
    public String source;
    /**
     * This one listener is given to the row binder, so every product row funnels taps through the
     * busy check below.
     */
    public OnItemClickListener<VCProto.CodaPInfo> itemClickListener = new OnItemClickListener<VCProto.CodaPInfo>() {
        @Override
        public void onItemClick(VCProto.CodaPInfo info) {
            // An order request is already running while the progress bar is shown.
            if (binding.progressBar.getVisibility() == View.VISIBLE) {
                return;
            }

            // Showing the bar before the request marks the page busy; both order callbacks hide
            // it, so taps during a running request return early above.
            ViewAnimHelper.setVisible(binding.progressBar, true, View.GONE);
            // The order carries type and sku from the entry's iabSku plus its stored price and
            // currency; success goes to onOrderCreated and errors to onOrderFailed.
            ImageBindingAdapter.subscribe(ApiProvider.requestCodaPayOrder(RequestParams.create()
                    .put("type", info.iabSku.type)
                    .put("price", info.price)
                    .put("currency", info.currency)
                    .put("product_id", info.iabSku.sku)),
                    response -> onOrderCreated(info, response), error -> onOrderFailed(info, error));

            // The click is logged as soon as the request is subscribed, before its outcome is
            // known.
            EventTracker.logCodaItemClick(info, source, countryCode, targetJid, activityName);
        }
    };
    
    /**
     * Each extra is stored under a key that initViews2 or getPurchaseInfo reads back.
     */
    public static void start(Context context, String source, String countryCode, String jid, String activityName, Bundle purchaseInfo) {
        Intent intent = new Intent(context, CPProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("targetJid", jid);
        intent.putExtra("activityName", activityName);
        intent.putExtra("purchase_info", purchaseInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fortumo_products;
    }
    
    // Closes the page after a successful non-Google recharge, unless it was opened from coin or VIP purchase.
    public BroadcastReceiver purchaseResultReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
		    String type = null;
		    Bundle extras = intent.getBundleExtra("extra_bundle");
		    if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
			    type = extras.getString("type");
			    // A google-type recharge leaves the page open whatever the source; other types
			    // close it unless the source is one of the two named.
			    if (TextUtils.equals(type, "google")) {
			    } else if (TextUtils.equals(CPProductsActivity.this.source, "buy_coins") || TextUtils.equals(CPProductsActivity.this.source, "vip_subscribe")) {
			    } else {
				    CPProductsActivity.this.finish();
			    }
		    }
	    }
    };
    
    @Override
    public void onClick(View v) {
        // Only the iv_back id finishes the page; any other clicked view is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    public void onChange(VCProto.AccountInfo account) {
        // Any account update re-reads the gems balance and animates toward it instead of setting
        // it directly.
        showLoading(true);
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the listener and receiver that initViews2 registered, so the destroyed activity
		// gets no more callbacks.
		SessionManager.getInstance().removeAccountInfoListener(this);
		if (animator != null){
		    animator.cancel();
        }
        MultiPaymentManager.getInstance().unregisterReceiver(purchaseResultReceiver);
	}
    
    // Shows the gems balance, animated to the new value when requested.
    public final void showLoading(boolean animated) {
        if (animated) {
            // Cancelling first keeps two count animations from writing the title at the same time.
            if (animator != null) {
                animator.cancel();
            }
            animator = ViewAnimHelper
                    .createCountAnimator(binding.titleText, AccountManager.getInstance().getGemsBalance());
            // When no animator comes back, this call changes nothing on screen.
            if (animator != null) {
                animator.start();
            }
        } else {
            // Plain path, used once from initViews2, sets the count through the binding without
            // animation.
            binding.setCount(AccountManager.getInstance().getGemsBalance());
        }
    }
    
    /**
     * Row binder for CodaPInfo entries: inflates item_view_coda_p_product and gives each row both
     * the item and this binder as product.
     */
    public class CodaPProductAdapter extends ItemBinder<VCProto.CodaPInfo, ProductBaseBinding> {
        public OnItemClickListener<VCProto.CodaPInfo> clickListener;
        
        public CodaPProductAdapter(OnItemClickListener<VCProto.CodaPInfo> clickListener) {
            this.clickListener = clickListener;
        }
        
        @Override
        public int getItemVariableId() {
            return 55;
        }
        
        @Override
        public int getItemLayoutId() {
            return R.layout.item_view_coda_p_product;
        }
        
        @Override
        public void bindItem(BindingHolder<ProductBaseBinding> holder, VCProto.CodaPInfo item) {
            ViewDataBinding binding = holder.binding;
            // The item is bound once through the generic variable id and once through setInfo;
            // executePendingBindings applies the generic binding immediately in between.
            binding.setVariable(getItemVariableId(), item);
            binding.executePendingBindings();
            holder.binding.setProduct(this);
            holder.binding.setInfo(item);
        }
    }
    
    public Bundle getPurchaseInfo() {
        // With an intent but no purchase_info extra this returns null; an empty Bundle comes back
        // only when there is no intent.
        return getIntent() != null ? getIntent().getBundleExtra("purchase_info") : new Bundle();
    }
    
    @Override
    public void initViews2() {
        Intent intent = getIntent();

        // Only source tolerates a missing intent; the later reads call getIntent() directly.
        source = AppUtils.getSourceFromBundle(intent == null ? null : intent.getExtras());
        countryCode = CountryUtil.getIntentExtra(getIntent(), "country_code");
        targetJid = getIntent().getStringExtra("targetJid");
        activityName = getIntent().getStringExtra("activityName");
        binding.layoutToolbar.titleText.setText(R.string.purchase);
        binding.layoutToolbar.backButton.setOnClickListener(this);
        binding.layoutToolbar.rightButton.setVisibility(View.INVISIBLE);

        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList());
        adapter.register(VCProto.CodaPInfo.class, new CodaPProductAdapter(itemClickListener));

        List<VCProto.CodaPInfo> data = new ArrayList();
        // Products come only from the response cached in PaymentChannelManager; when it is null or
        // has no codaPayInfos the list stays empty.
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        if (response != null && response.codaPayInfos != null && response.codaPayInfos.length > 0) {
            data.addAll(Arrays.asList(response.codaPayInfos));
        }
        adapter.setItems(data);
        binding.recyclerView.setAdapter(adapter);
        // The first balance is set without animation; later changes arrive through onChange.
        showLoading(false);
        MultiPaymentManager.getInstance().registerRechargeReceiver(purchaseResultReceiver);
        SessionManager.getInstance().addAccountInfoListener(this);
        // The logged count is the number of rows actually placed in the adapter, 0 when the cache
        // was empty.
        EventTracker.logCodaProductsPageShow("event_coda_products_page_show", source, countryCode, binding.recyclerView.getAdapter().getItemCount(),targetJid, activityName);
    }

    public void onOrderCreated(VCProto.CodaPInfo info, VCProto.CPayCreateOrderResponse response) throws Exception {
        ViewAnimHelper.setVisible(binding.progressBar, false, View.GONE);
        // Only status 1 counts as a created order; any other status or a null response just hides
        // the bar and logs.
        if (response != null && response.status == 1) {
            Bundle bundle = new Bundle();
            // EXTRA_URL must be present because CoDaWebPActivity.start rejects bundles without it.
            bundle.putString("EXTRA_URL", response.link);
            bundle.putString("sku", info.iabSku.sku);
            bundle.putString("extra_order_id", response.orderId);
            bundle.putString("source", source);
            bundle.putString("extra_currency", info.currency);
            bundle.putString("extra_price_micros", String.valueOf(info.price));
            bundle.putString("extra_payment", "CODA");
            if (getPurchaseInfo() != null) {
                // Purchase info is merged last, so any of its keys with the same name replace the
                // values set above.
                bundle.putAll(getPurchaseInfo());
            }
            CoDaWebPActivity.start(this, bundle);
        }
        // Logged for every response, with an empty error message.
        EventTracker.logCPayOrderCreateResult(response, source, info.iabSku.sku, "", targetJid, activityName);

    }

    public void onOrderFailed(VCProto.CodaPInfo info, Throwable throwable) throws Exception {
        ViewAnimHelper.setVisible(binding.progressBar, false, View.GONE);

        // The throwable's message becomes the error text in the failure log.
        EventTracker.logCPayOrderCreateResult(null, source, info.iabSku.sku,
                throwable.getMessage(), targetJid, activityName);
    }
}
