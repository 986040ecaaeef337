/*
 * Shows the FT countries from the payment channel response cached by PaymentChannelManager, and
 * opens the product page for the country the user taps. initViews2 builds the adapter from that
 * cached response. When the cache yields nothing, initViews2 registers this activity as a
 * ValueCallback2 and asks the manager to fetch channels, so onValue later fills the same adapter.
 * onDestroy removes that listener again. The extras written by start are read here and passed
 * unchanged to FTProductsActivity and into the analytics events.
 */
package com.live.videochat.module.billing.fpay;

import app.databinding2.AbstractCountryItemBinding;
import app.databinding2.AnchorListBaseBinding;
import app.core.base.module.util.CountryUtil;
import app.analytics3.EventTracker;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.ValueCallback2;
import app.billing.payment.channel.PaymentChannelManager;
import app.config.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FTCountryActivity extends VideoChatActivity<AnchorListBaseBinding> implements View.OnClickListener, ValueCallback2 {

    /**
     * These three values are copied from the launching Intent in initViews2, then forwarded to the
     * products page and added to every event logged here.
     */
    public String source;
    public String targetJid;
    public String activityName;

    //提供Handler，用于绑定在Adapter
    public OnItemClickListener<VCProto.FTCountry> itemClickListener = new OnItemClickListener<VCProto.FTCountry>() {
        @Override
        public void onItemClick(VCProto.FTCountry item) {
            // Opens the products page for the tapped country. It forwards this screen's
            // purchase_info extra, or an empty Bundle when there is no Intent, and the click event
            // is logged only after the launch.
            FTProductsActivity.start(FTCountryActivity.this, source, item.countryCode, targetJid, activityName,
                    getIntent() != null ? getIntent().getBundleExtra("purchase_info") : new Bundle());
            Map<String, String> params = EventTracker.newParams();
            params.put("source", source);
            params.put("countrycode", item.countryCode);
            params.put("activityName", activityName);
            params.put("targetJid", targetJid);
            EventTracker.logEvent("event_fortumo_item_click_country", params);
        }
    };
    /**
     * Kept so onValue can refill the list once a fetch completes; it stays null until initViews2
     * has built and assigned the adapter.
     */
    public MultiTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ft_countries;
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
        PaymentChannelManager.getInstance().removeListener(this);
    }

    @Override
    public void onValue(Object object) {
        // Called by the manager after fetchPaymentChannels. The list is rebuilt from the manager's
        // cached response rather than from the passed object. An empty result, or an adapter not
        // yet assigned, leaves the list unchanged.
        VCProto.NewPaymentChannelsResponse response = (VCProto.NewPaymentChannelsResponse) object;
        List<Object> countries = getCountries();
        if (!countries.isEmpty() && adapter != null) {
            adapter.setItems(countries);
        }
    }

    /**
     * Returns a fresh mutable list of the cached countries in response order, or an empty list
     * while no response is cached.
     */
    public final List<Object> getCountries() {
        List<Object> countries = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        if (response != null) {
            countries.addAll(new ArrayList(Arrays.asList(response.fTCountries)));
        }
        return countries;
    }

    @Override
    public void initViews2() {
        // source is resolved through CountryUtil from the whole extras bundle, which is passed as
        // null when there is no Intent; the other two extras are read directly.
        source = CountryUtil.getSourceFromBundle(getIntent() == null ? null : getIntent().getExtras());
        targetJid = getIntent().getStringExtra("targetJid");
        activityName = getIntent().getStringExtra("activityName");
        binding.handler.backButton.setOnClickListener(this);
        binding.handler.rightButton.setVisibility(View.INVISIBLE);
        binding.handler.titleView.setText(R.string.ft_countries_title);
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(VCProto.FTCountry.class, new CountryItemBinder(itemClickListener));
        List<Object> countries = getCountries();
        // Only an empty cache triggers a fetch, using the stored gp_currency preference as the
        // argument. A non-empty cache is shown at once, and then no listener is registered.
        if (countries.isEmpty()) {
            PaymentChannelManager.getInstance().addListener(this);
            PaymentChannelManager.getInstance().fetchPaymentChannels(AppConfig.getInstance().getStringPref("gp_currency"));
        } else {
            adapter.setItems(countries);
        }
        this.adapter = adapter;
        binding.list.setAdapter(adapter);
        Map<String, String> params = EventTracker.newParams();
        params.put("source", source);
        // The size is read right after setup, so it is 0 whenever a fetch was started above.
        params.put("country_size", String.valueOf(binding.list.getAdapter().getItemCount()));
        params.put("activityName", activityName);
        params.put("targetJid", targetJid);
        EventTracker.logEvent("event_fortumo_country_page_show", params);
    }


    public static void start(Context context, String source, String targetJid, String activityName, Bundle bundle) {
        Intent intent = new Intent(context, FTCountryActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("targetJid", targetJid);
        intent.putExtra("activityName", activityName);
        intent.putExtra("purchase_info", bundle);
        context.startActivity(intent);
    }

    /**
     * Binds one FTCountry into item_fpay_country and hands the binder itself to the row binding as
     * its handler.
     */
    public class CountryItemBinder extends ItemBinder {
        public OnItemClickListener<VCProto.FTCountry> itemClickListener;

        public CountryItemBinder(OnItemClickListener<VCProto.FTCountry> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemVariableId() {
            return 18;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_fpay_country;
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, Object object) {
            BindingHolder topicBinding = (BindingHolder) holder;
            VCProto.FTCountry country = (VCProto.FTCountry) object;
            // 18 is the same variable id that getItemVariableId reports. The two bindItem
            // overloads do the same work for the two holder types.
            topicBinding.binding.setVariable(18, country);
            topicBinding.binding.executePendingBindings();
            AbstractCountryItemBinding viewBinding = (AbstractCountryItemBinding) topicBinding.binding;
            viewBinding.setHandler(this);
        }


        @Override
        public void bindItem(BindingHolder holder, Object object) {
            VCProto.FTCountry country = (VCProto.FTCountry) object;
            holder.binding.setVariable(18, country);
            holder.binding.executePendingBindings();
            AbstractCountryItemBinding viewBinding = (AbstractCountryItemBinding) holder.binding;
            viewBinding.setHandler(this);

        }

    }
}
