/*
 * Shows a bottom-sheet dialog where the user picks a payment channel for one SkuItem, then either
 * opens a product activity for that channel or, on a second page, picks a payment method and
 * creates an order. showMultiPayment adds at most one instance to a FragmentManager. onCreateView
 * reads the arguments and wires the channel list, and onActivityCreated builds a MultiPTPresent
 * that drives the view back through the MultiPTView callbacks. A ViewSwitcher holds two pages:
 * child 0 is the channel list with its progress indicator, and child 1 is the method grid with its
 * own progress bar. onDismiss logs the dismissal and releases what the presenter holds.
 */
package app.billing.multipay;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MultiPaymentBinding;
import app.core.base.module.billing.multipay.MultiPTView;
import app.billing.payment.channel.PaymentChannelManager;
import app.topup.payment.MainInfoConsumer;
import app.topup.payment.AnalyticsLogger;
import app.topup.payment.AppConfig;
import app.topup.payment.ResultConsumer;
import app.billing.purchase.MultiPaymentManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.garrimex.GarriMexManager;
import app.ui.dialog2.GridSpacingDecoration;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.DeviceUtils;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.CPProductsActivity;
import com.live.videochat.module.billing.GProductsActivity;
import com.live.videochat.module.billing.PTProductsActivity;
import com.live.videochat.module.billing.coin.MultiPTPresent;
import com.live.videochat.module.billing.fpay.FTCountryActivity;
import com.live.videochat.module.billing.ppe.PPeProductActivity;
import com.live.videochat.module.billing.upi.UPIProductActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * skuItem is a plain field set by showMultiPayment rather than stored in the arguments Bundle, so
 * a dialog recreated by the system starts without it; onActivityCreated handles that case by
 * closing.
 */
public class MultiPaymentDialog extends BottomSheetDialogFragment implements View.OnClickListener, MultiPTView {
    public MultiPaymentBinding binding;
    public MultiPTPresent presenter;
    public String source;
    public String activityName;
    public String targetJid;
    public SkuItem skuItem;
    public MultiTypeAdapter channelAdapter;
    public MultiTypeAdapter paymentAdapter;
    /**
     * Guards onResume so the page-show event is logged once per dialog instance, not on every
     * resume.
     */
    public boolean pageTracked = false;

    /**
     * Does nothing for a null manager. featuredSource is stored under the targetJid key, and
     * purchaseInfo is passed on unchanged to the product activities through getPurchaseInfo.
     */
    public static void showMultiPayment(FragmentManager fm, SkuItem skuItem, String source,
                                        String featuredSource, String activityName,
                                        Bundle purchaseInfo) {
        if (fm == null) return;
        List<Fragment> fragments = fm.getFragments();
        // An empty fragment list cannot contain a dialog, so the scan is skipped; both branches
        // build the same arguments.
        if (fragments.isEmpty()) {
            MultiPaymentDialog dialog = new MultiPaymentDialog();
            Bundle args = new Bundle();
            args.putString("source", source);
            args.putString("targetJid", featuredSource);
            args.putString("activityName", activityName);
            args.putBundle("purchase_info", purchaseInfo);
            dialog.setArguments(args);
            dialog.skuItem = skuItem;
            dialog.show(fm, "tag_multi_payment_dialog");
        } else {
            boolean exist = false;
            // Matches by type, not by the tag, so any MultiPaymentDialog already in the manager
            // blocks a second one.
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MultiPaymentDialog) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                MultiPaymentDialog dialog = new MultiPaymentDialog();
                Bundle args = new Bundle();
                args.putString("source", source);
                args.putString("targetJid", featuredSource);
                args.putString("activityName", activityName);
                args.putBundle("purchase_info", purchaseInfo);
                dialog.setArguments(args);
                dialog.skuItem = skuItem;
                dialog.show(fm, "tag_multi_payment_dialog");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a product there is nothing to pay for, so a dialog that lost skuItem closes
        // before any presenter is built.
        if (skuItem == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Runs after onCreateView, so source, activityName and targetJid already hold the argument
        // values handed to the presenter.
        presenter = new MultiPTPresent(getActivity(), this, targetJid, activityName);
        presenter.productName = source;
        presenter.skuItem = skuItem;
        // Starts on the channel page with the progress indicator showing until onChannelsLoaded
        // fills the list.
        presenter.view.showChannelPage();

        VCProto.NewPaymentChannelsResponse response = PaymentChannelManager.getInstance().response;
        // The cached response is reused only if it has at least one third-party channel; otherwise
        // a fetch is started for the SKU's currency.
        if (response != null && response.thirdChannels != null && response.thirdChannels.length > 0) {
            presenter.buildChannelList(response);
        } else {
            PaymentChannelManager.getInstance().fetchPaymentChannels(presenter.skuItem.getCurrency());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            // On child 1 the close icon acts as a back arrow and returns to the channel list; on
            // child 0 it closes the dialog.
            if (binding.viewSwitcher.getDisplayedChild() == 1) {
                showChannelList();
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_multi_payment, container, false);
        source = AppUtils.getSourceFromBundle(getArguments());
        // getArguments is dereferenced without a null check, so the dialog has to be created
        // through showMultiPayment, which sets the arguments in both branches.
        activityName = getArguments().getString("activityName");
        targetJid = getArguments().getString("targetJid");
        binding.closeIcon.setOnClickListener(this);
        // Channel rows are PaymentOption items rendered by an AnalyticsLogger binder that passes
        // taps to channelClickListener.
        var adapter = channelAdapter = new MultiTypeAdapter();
        adapter.register(PaymentOption.class, new AnalyticsLogger(channelClickListener));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(channelAdapter);
        binding.viewSwitcher.setAnimateFirstView(false);
        // With measureAllChildren off, the switcher need not size itself for the hidden page as
        // well as the shown one.
        binding.viewSwitcher.setMeasureAllChildren(false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventTracker.logSourceEvent("event_multi_payment_dismiss", source);
        // presenter stays null when onActivityCreated closed the dialog early, so this cleanup is
        // skipped then.
        if (presenter != null) {
            // Disposing the presenter's subscriptions covers the create-order request added in
            // gpayClickListener.
            AppUtils.disposeAll(presenter.listeners);
            if (presenter.context != null) {
                presenter.context = null;
            }
            MultiPaymentManager.getInstance().unregisterReceiver(presenter.rechargeResultReceiver);
            PaymentChannelManager.getInstance().removeListener(presenter::buildChannelList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!pageTracked) {
            pageTracked = true;
            EventTracker.logSourceEvent("event_show_multi_payment_page", source);
        }
    }

    /**
     * If the standard show throws because the host state is already saved, the catch below adds
     * the dialog anyway; the isAdded check keeps it from being added twice.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // State already saved: add the dialog with a commit that tolerates state loss
            if (!isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void dismissOnError(String message) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onChannelsLoaded(List<PaymentOption> options) {
        var adapter = channelAdapter;
        // The adapter receives a copy, so later changes to the caller's list leave the rows as
        // they are.
        adapter.setItems(new ArrayList<>(options));
        // Swaps the progress indicator shown by showChannelPage for the filled list.
        showChannelList();
    }

    @Override
    public void showGPayPage() {
        // Builds the page unless it is already showing. Example: displayed child 1 with
        // gpayContainer VISIBLE makes needsSwitch false, and nothing is rebuilt.
        if (needsSwitch(binding.viewSwitcher.getDisplayedChild(), 1, binding.gpayContainer)) {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.gpayContainer.setVisibility(View.VISIBLE);
            binding.titleText.setText(R.string.continue_with_g);
            // The adapter, two-column grid and spacing decoration are made once and reused, so
            // later visits do not add another decoration.
            if (paymentAdapter == null) {
                var adapter = paymentAdapter = new MultiTypeAdapter();
                adapter.register(AppConfig.class, new ResultConsumer(gpayClickListener));
                binding.gpayRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                binding.gpayRecycler.addItemDecoration(new GridSpacingDecoration(2,
                        DeviceUtils.dpToPx(App.instance, 10), false));
                binding.gpayRecycler.setAdapter(paymentAdapter);
            }
            binding.priceText.setText(skuItem.getPrice());
            binding.closeIcon.setVisibility(View.VISIBLE);
            // An arrow replaces the close icon here because onClick treats a tap on it as back
            // while child 1 is displayed.
            binding.closeIcon.setImageDrawable(App.instance.getDrawable(R.drawable.ic_arrow));
            // Four fixed methods. Each subtitle is the value sent as payment in the create-order
            // request, and only the first is built with enabled true.
            var items = new ArrayList<>();
            AppConfig.CallTimer mobile = AppConfig.builder();
            mobile.title = "Mobil \u00d6deme";
            mobile.subtitle = "mobilOdeme";
            mobile.iconRes = R.drawable.gpay_navi_2;
            mobile.enabled = true;
            items.add(mobile.build());
            AppConfig.CallTimer card = AppConfig.builder();
            card.title = "Kredi Karti";
            card.subtitle = "krediKarti";
            card.iconRes = R.drawable.gpay_navi_1;
            card.enabled = false;
            items.add(card.build());
            AppConfig.CallTimer transfer = AppConfig.builder();
            transfer.title = "Havale/ATM/PTT";
            transfer.subtitle = "havale";
            transfer.iconRes = R.drawable.gpay_navi_3;
            transfer.enabled = false;
            items.add(transfer.build());
            AppConfig.CallTimer wallet = AppConfig.builder();
            wallet.title = "E-C\u00fczdan";
            wallet.subtitle = "gpay";
            wallet.iconRes = R.drawable.gpay_navi_4;
            wallet.enabled = false;
            items.add(wallet.build());
            paymentAdapter.setItems(items);
            binding.viewSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void showCardForm() {
        // Switches child 1 to just its progress bar while an order is created, with the header
        // icon hidden so neither back nor close is offered during the request.
        if (needsSwitch(binding.viewSwitcher.getDisplayedChild(), 1, binding.progressBar)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.gpayContainer.setVisibility(View.INVISIBLE);
            binding.titleText.setText(R.string.continue_with_g);
            binding.viewSwitcher.setDisplayedChild(1);
            binding.closeIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showChannelPage() {
        // Progress visible and list hidden until channels arrive; showChannelList reverses both.
        if (needsSwitch(binding.viewSwitcher.getDisplayedChild(), 0, binding.multiPaymentProgress)) {
            binding.closeIcon.setImageDrawable(App.instance.getDrawable(R.drawable.ic_close_gray));
            binding.multiPaymentProgress.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.titleText.setText(R.string.multi_pay_navi_title);
            binding.viewSwitcher.setDisplayedChild(0);
            binding.closeIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissIfActive() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Gives a new empty Bundle only when there are no arguments; with arguments it returns
     * whatever was stored, which is null if showMultiPayment received a null purchaseInfo.
     */
    public Bundle getPurchaseInfo() {
        return getArguments() != null ? getArguments().getBundle("purchase_info") : new Bundle();
    }

    public void showChannelList() {
        // Also serves as the back step from child 1; it skips the work when the list is already
        // visible on child 0.
        if (needsSwitch(binding.viewSwitcher.getDisplayedChild(), 0, binding.recyclerView)) {
            binding.closeIcon.setImageDrawable(App.instance.getDrawable(R.drawable.ic_close_gray));
            binding.titleText.setText(R.string.multi_pay_navi_title);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.multiPaymentProgress.setVisibility(View.INVISIBLE);
            binding.viewSwitcher.setDisplayedChild(0);
            binding.closeIcon.setVisibility(View.VISIBLE);
        }
    }

    // True unless the switcher already shows the given child with the view visible
    public final boolean needsSwitch(int child, int target, View view) {
        // Example: child 0, target 0 and view INVISIBLE return true, so the page is still set up
        // to make that view visible.
        return child != target || view.getVisibility() != View.VISIBLE;
    }

    /**
     * Logs every tap with the channel title as type, then branches on that title; a title with no
     * matching case only sends the event.
     */
    public OnItemClickListener<PaymentOption> channelClickListener = new OnItemClickListener<PaymentOption>() {
        @Override
        public void onItemClick(PaymentOption channel) {
            Map<String, String> eventParams = EventTracker.newEventParams();
            eventParams.put("source", source);
            eventParams.put("type", channel.title);
            // An empty sku is logged when no skuItem is set.
            eventParams.put("sku", skuItem == null ? "" : skuItem.getProductId());
            eventParams.put("activityName", activityName);
            eventParams.put("targetJid", targetJid);
            EventTracker.sendEvent("click_multi_payment_item", eventParams);
            switch (channel.title) {
                case "GPAY_GPAY":
                case "GPAY_HAVALE":
                case "GPAY_KREDIKARTI":
                case "GPAY_EPIN":
                    // These four titles share one activity and differ only in the code that
                    // MainInfoConsumer.codeMap maps the title to.
                    GProductsActivity.start(getContext(), source, MainInfoConsumer.codeMap.get(channel.title),
                            targetJid, activityName, getPurchaseInfo());
                    break;
                case "PHONEPE":
                    PPeProductActivity.start(getActivity(), source, targetJid, activityName, getPurchaseInfo());
                    break;
                case "PAYTM":
                    PTProductsActivity.start(getActivity(), source, targetJid, activityName, getPurchaseInfo());
                    break;
                case "PAYTM_UPI":
                    UPIProductActivity.start(getActivity(), source, targetJid, activityName, getPurchaseInfo());
                    break;
                case "PAY_ASSISTANT":
                    // Opens no activity; it only reports a help click for the current user.
                    GarriMexManager.reportHelpClickWithSuffix(SessionManager.getUserJid(), "pay_dialog", "recharge");
                    break;
                case "CODA":
                    CPProductsActivity.start(getActivity(), source, "", targetJid, activityName, getPurchaseInfo());
                    break;
                case "FORTUMO":
                    // The country picker opens only when the channel has no subtitle; otherwise
                    // the tap only sends the event.
                    if (TextUtils.isEmpty(channel.subtitle)) {
                        FTCountryActivity.start(getActivity(), source, targetJid, activityName, getPurchaseInfo());
                    }
                    break;
            }
        }
    };

    /**
     * Logs the tap, shows the progress view, then sends a create-order request built from the
     * presenter's SKU and the chosen method's subtitle. The subscription goes into
     * presenter.listeners so onDismiss can dispose it; PayOrderCallback takes the response and
     * PresentErrorHandler closes the dialog on error.
     */
    public OnItemClickListener<AppConfig> gpayClickListener = new OnItemClickListener<AppConfig>() {
        @Override
        public void onItemClick(AppConfig item) {
            Map<String, String> eventParams = EventTracker.newEventParams();
            eventParams.put("payment_name", item.subtitle);
            eventParams.put("sku", skuItem.getProductId());
            eventParams.put("source", source);
            EventTracker.sendEvent("click_gpay_item", eventParams);
            MultiPTPresent present = presenter;
            present.view.showCardForm();
            RequestParams params = new RequestParams();
            params.put("sku", present.skuItem.getProductId());
            params.put("type", present.skuItem.getType().key);
            params.put("currency", present.skuItem.getCurrency());
            params.put("payment", item.subtitle);
            params.put("price", String.valueOf(present.skuItem.getPriceMicros()));
            params.put("isVerify", 1);
            present.listeners.add(ImageBindingAdapter.subscribe(ApiProvider.requestGPayCreateOrder(params),
                    new PayOrderCallback(present, item), new PresentErrorHandler(present)));
        }
    };
}
