/*
 * Shows the installed UPI apps for buying one SKU as a three-column grid. It lets the user pick
 * one, then on the button tap opens UPIPaymentActivity with the chosen package and a customer id.
 * newInstance packs the arguments, shouldDismiss rebuilds sku from them, and setupViews builds the
 * list and wires the listeners. The current choice lives both in selectedApp and in each UpiItem's
 * selected flag, which onItemClick keeps in step.
 */
package app.billing.channel.ui;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.common.chat.util.AppContext;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.billing.payment.channel.PaymentChannelManager;
import app.databinding2.RecyclerButtonBinding;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.DeviceUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.invoke.BaseInvokeFragment;
import com.live.videochat.module.billing.upi.UPIPaymentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UpiPaymentFragment extends BaseInvokeFragment implements OnItemClickListener {

    public RecyclerButtonBinding binding2;
    public MultiTypeAdapter adapter;
    public UpiDialogViewModel viewModel;
    public UpiItem selectedApp;

    /**
     * shouldDismiss reads back the SkuInfo bundle through SkuItem.mapToSkuItem.
     */
    public static UpiPaymentFragment newInstance(boolean vip, String source, SkuItem skuItem, int rewardCoins) {
        final Bundle arguments = new Bundle();
        arguments.putBoolean("vip", vip);
        arguments.putString("source", source);
        arguments.putBundle("SkuInfo", SkuItem.mapToBundle(skuItem));
        arguments.putInt("RewardCoins", rewardCoins);
        UpiPaymentFragment fragment = new UpiPaymentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onItemClick(Object o) {
        selectedApp = (UpiItem) o;
        for (int i = 0, size = adapter.items.size(); i < size; i++) {
            UpiItem item = (UpiItem) adapter.items.get(i);
            item.selected = TextUtils.equals(selectedApp.key, item.key);
        }
        Objects.requireNonNull(binding2.recyclerView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void setupViews() {
        // Inflates into the base class's container and attaches it there.
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.upi_pay_fragment, binding.container, true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding2.recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        adapter.register(UpiItem.class, new UpiItemBinder(this));

        binding2.recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(UpiDialogViewModel.class);
        Context context = getContext();
        List<Object> items = null;
        // A null or empty result leaves items null, so the adapter keeps its initial items and
        // selectedApp stays null. The button then does nothing.
        List<String> installedApps = AppContext.getInstalledUpiApps(context, isVip);
        if (installedApps != null && !installedApps.isEmpty()) {
            VCProto.UPIConfig config = PaymentChannelManager.getInstance().getUpiConfig();
            if (config != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // apps listed in the config come first, in config order, then the other installed ones
                    List<String> preferredApps = Arrays.asList(config.upiPackageNames);
                    List<String> orderedApps = new ArrayList<>();
                    List<String> otherApps = new ArrayList<>(installedApps);
                    for (int i = 0; i < preferredApps.size(); i++) {
                        String packageName = preferredApps.get(i);
                        if (installedApps.contains(packageName)) {
                            if (!orderedApps.contains(packageName)) {
                                orderedApps.add(packageName);
                            }
                            // List.remove(Object) drops only the first matching entry.
                            otherApps.remove(packageName);
                        }
                    }
                    orderedApps.addAll(otherApps);
                    items = new ArrayList<>(orderedApps.size());
                    for (int i = 0; i < orderedApps.size(); i++) {
                        String packageName = orderedApps.get(i);
                        // The first app starts selected, matching selectedApp being set to
                        // items.get(0) below.
                        UpiItem item = new UpiItem(packageName, i == 0);
                        // If the package lookup fails, the item is still listed, just without an
                        // icon or label.
                        try {
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                            if (packageInfo != null && packageInfo.applicationInfo != null) {
                                item.icon = packageInfo.applicationInfo.loadIcon(packageManager);
                                item.label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        items.add(item);
                    }
                }
            }
        }
        if (items != null && !items.isEmpty()) {
            selectedApp = (UpiItem) items.get(0);
            adapter.items = items;
        }
        // The observer is tied to this fragment's lifecycle. true calls dismissActivityWindow and
        // false calls minimizeCall.
        viewModel.isLoading.observe(this, isLoading -> {
            if (isLoading) {
                dismissActivityWindow();
            } else {
                minimizeCall();
            }
        });
        binding2.button.setOnClickListener(view -> {
            // Taps are ignored when nothing is selected or the activity is no longer alive.
            if (selectedApp != null && AppUtils.isActivityAlive(getActivity())) {
                EventTracker.logKeyValueEvent("event_upi_payment_app_click", "bundle_id", selectedApp.key);
                FragmentActivity activity = getActivity();
                Bundle bundle = new Bundle();
                bundle.putString("sku", sku.getProductId());
                bundle.putString("price", sku.getPrice());
                bundle.putString("mobileNo", "");
                bundle.putString("email", "");
                bundle.putInt("flag", 3);
                String custId;
                // The customer id falls back from the account id, to the saved user id, to the
                // device id. With no account at all, the device id is used directly.
                if (SessionManager.getInstance().getAccount() != null) {
                    custId = SessionManager.getInstance().getAccount().id;
                    if (TextUtils.isEmpty(custId)) {
                        custId = SessionManager.getSavedUserId();
                        if (TextUtils.isEmpty(custId)) {
                            custId = DeviceUtils.getDeviceId(App.context);
                        }
                    }
                } else {
                    custId = DeviceUtils.getDeviceId(App.context);
                }
                bundle.putString("custId", custId);
                UPIPaymentActivity.start(activity, bundle, source, sku.getLogPurchasediscount(), selectedApp.key);
            }
        });
        EventTracker.logSingleEvent("event_upi_payment_page_show");
    }

    @Override
    public boolean shouldDismiss() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (sku == null) {
                Bundle skuBundle = arguments.getBundle("SkuInfo");
                if (skuBundle != null) {
                    sku = SkuItem.mapToSkuItem(skuBundle);
                }
            }
        }
        return arguments == null || sku == null;
    }
}
