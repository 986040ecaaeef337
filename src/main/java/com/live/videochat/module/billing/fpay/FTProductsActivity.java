/*
 * Lists the FT products of one country, taken from the payment channel response cached in
 * PaymentChannelManager, and starts a web order when one is tapped. initViews2 keeps the products
 * of countries matching the country_code extra, shows the current gems balance and subscribes to
 * account changes. After that, each change animates the balance in the title. A product tap
 * cancels any order request still running, shows the progress bar and sends a create-order
 * request. The result goes to the order and error handlers built with this activity and the item.
 * onDestroy unregisters the listener and stops the animator and any pending request.
 */
package com.live.videochat.module.billing.fpay;

import app.databinding2.ToolbarRecyclerLayoutBinding;
import app.databinding2.ProductItemBinding2;
import app.core.base.module.util.CountryUtil;
import app.analytics3.EventTracker;
import app.account.AccountManager;
import app.account.SessionManager;
import app.account.AccountInfoListener;
import app.ui.dialog2.OnItemClickListener;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.adapter.BindingHolder;
import app.billing.fpay.checkout.FortumoOrderHandler;
import app.billing.fpay.checkout.FortumoErrorHandler;
import app.util.ViewAnimHelper;
import io.reactivex.disposables.Disposable;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import app.billing.payment.channel.PaymentChannelManager;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FTProductsActivity extends VideoChatActivity<ToolbarRecyclerLayoutBinding> implements AccountInfoListener, View.OnClickListener {

    public String source;
    public String countryCode;
    public String targetJid;
    public String activityName;
    /**
     * Only one count animation runs at a time: showLoading cancels the previous one before
     * creating the next, and onDestroy cancels the last.
     */
    public Animator loadingAnimator;
    /**
     * The create-order request currently in flight, if any; it is replaced on every product tap
     * and disposed on destroy.
     */
    public Disposable purchaseDisposable;


    @Override
    public int getLayoutId() {
        return R.layout.activity_fortumo_products;
    }

    public OnItemClickListener<VCProto.FTProduct> productClickListener = new OnItemClickListener<VCProto.FTProduct>() {
        @Override
        public void onItemClick(VCProto.FTProduct item) {
            // Disposing the earlier request first means a second tap abandons the first order, so
            // only the latest tap's handlers receive a result.
            if (purchaseDisposable != null && !purchaseDisposable.isDisposed()) {
                purchaseDisposable.dispose();
            }
            binding.progressBar.setVisibility(View.VISIBLE);
            // The order request carries only the product's sku, sku type and currency; the country
            // and tracking extras go to the event below instead.
            RequestParams params = new RequestParams();
            params.put("product_id", item.iabSku.sku);
            params.put("type", item.iabSku.type);
            params.put("currency", item.currency);
            purchaseDisposable = ImageBindingAdapter.subscribeWithScope(ApiProvider.requestFPayWebCreateOrder(params),
                    new FortumoOrderHandler(FTProductsActivity.this, item), new FortumoErrorHandler(FTProductsActivity.this, item));
            String message = "onItemClick use purchase " + item;
            Map<String, String> eventParams = EventTracker.newParams();
            VCProto.IabSku iabSku = item.iabSku;
            // When the product has no sku data, the event logs empty strings for product id and
            // count rather than leaving them out.
            eventParams.put("fortumo_product_id", iabSku == null ? "" : iabSku.sku);
            eventParams.put("source", source);
            eventParams.put("countrycode", countryCode);
            eventParams.put("price", item.price);
            eventParams.put("activityName", activityName);
            eventParams.put("targetJid", targetJid);
            eventParams.put("count", item.iabSku != null ? String.valueOf(item.iabSku.counts) : "");
            EventTracker.logEvent("event_fortumo_item_click_purchase", eventParams);
        }
    };

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        // Any account info change replays the balance as an animation; the passed info itself is
        // not read.
        showLoading(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionManager.getInstance().removeAccountInfoListener(this);
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        if (purchaseDisposable != null && !purchaseDisposable.isDisposed()) {
            purchaseDisposable.dispose();
        }
    }

    /**
     * With animate false, the balance is written straight into the binding's count. With true, an
     * animator is built over titleText and the current balance and started, unless
     * createCountAnimator returns null.
     */
    public final void showLoading(boolean animate) {
        if (animate) {
            if (loadingAnimator != null) {
                loadingAnimator.cancel();
            }
            loadingAnimator = ViewAnimHelper.createCountAnimator(binding.titleText, AccountManager.getInstance().getGemsBalance());
            if (loadingAnimator != null) {
                loadingAnimator.start();
            }
        } else {
            binding.setCount(Long.valueOf(AccountManager.getInstance().getGemsBalance()));
        }
    }

    public Bundle getPurchaseInfo() {
        // Returns the bundle the country page forwarded, or a new empty Bundle only when there is
        // no Intent; a missing extra gives null from getBundleExtra.
        return getIntent() != null ? getIntent().getBundleExtra("purchase_info"): new Bundle();
    }

    @Override
    public void initViews2() {
        Intent intent = getIntent();
        source = CountryUtil.getSourceFromBundle(intent == null ? null : intent.getExtras());
        // country_code is the filter key below. TextUtils.equals treats two nulls as equal, so a
        // null code matches only countries whose code is also null.
        countryCode = CountryUtil.getIntentExtra(getIntent(), "country_code");
        targetJid = getIntent().getStringExtra("targetJid");
        activityName = getIntent().getStringExtra("activityName");

        binding.layoutToolbar.titleView.setText(R.string.purchase);
        binding.layoutToolbar.backButton.setOnClickListener(this);
        binding.layoutToolbar.rightButton.setVisibility(View.INVISIBLE);

        RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(VCProto.FTProduct.class, new ProductItemBinder(productClickListener));
        List<Object> products = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        if (response != null) {
            // Every country with a matching code contributes, so duplicate codes concatenate their
            // product lists. With no cached response the list stays empty, and no fetch is made
            // here.
            for (VCProto.FTCountry ftCountry : response.fTCountries) {
                if (TextUtils.equals(ftCountry.countryCode, countryCode)) {
                    products.addAll(Arrays.asList(ftCountry.fTProducts));
                }
            }
        }
        adapter.setItems(products);
        recyclerView.setAdapter(adapter);
        // The static balance is shown first; animation starts only when the account listener
        // registered next reports a change.
        showLoading(false);
        SessionManager.getInstance().addAccountInfoListener(this);
        // The item count is read after setItems, so it is the number of products kept by the
        // filter.
        EventTracker.logCountrySizeEvent("event_fortumo_products_page_show", source, countryCode, binding.recyclerView.getAdapter().getItemCount(), targetJid, activityName);
    }


    public static void start(Context context, String source, String countryCode, String targetJid, String activityName, Bundle bundle) {
        Intent intent = new Intent(context, FTProductsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("activityName", activityName);
        intent.putExtra("purchase_info", bundle);
        context.startActivity(intent);
    }

    /**
     * Binds one FTProduct into item_view_ft_product using variable id 55, the value
     * getItemVariableId reports, and sets this binder as the row's presenter. Both bindItem
     * overloads do this, each for its own holder type.
     */
    public class ProductItemBinder extends ItemBinder {
        public OnItemClickListener<VCProto.FTProduct> productClickListener;

        public ProductItemBinder(OnItemClickListener<VCProto.FTProduct> productClickListener) {
            this.productClickListener = productClickListener;
        }

        @Override
        public int getItemVariableId() {
            return 55;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_view_ft_product;
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, Object object) {
            BindingHolder productBinding = (BindingHolder) holder;
            VCProto.FTProduct product = (VCProto.FTProduct) object;
            productBinding.binding.setVariable(55, product);
            productBinding.binding.executePendingBindings();
            ProductItemBinding2 viewBinding = (ProductItemBinding2) productBinding.binding;
            viewBinding.setPresenter(this);
        }


        @Override
        public void bindItem(BindingHolder holder, Object object) {
            VCProto.FTProduct product = (VCProto.FTProduct) object;
            holder.binding.setVariable(55, product);
            holder.binding.executePendingBindings();
            ProductItemBinding2 viewBinding = (ProductItemBinding2) holder.binding;
            viewBinding.setPresenter(this);

        }

    }
}
