/*
 * Shows the payment channels for one SKU and starts a purchase through the channel the user picks.
 * setupViews builds a fragment-scoped PaymentChannelsViewModel from the manager given to
 * newInstance, then fills a RecyclerView whose rows call back into onItemClick to change the
 * selection. The pay button either opens UpiPaymentFragment through progressState, or looks up a
 * channel handler in the host's PrePaymentManager and runs its purchase. onDestroy reports a
 * failed recharge unless the view model's loading flag was set, which the pay button does for
 * non-UPI channels, and then drops the host reference.
 */
package app.billing.channel.ui;

import app.analytics3.EventTracker;
import app.billing.payment.channel.PaymentChannel;
import app.billing.payment.channel.PaymentOption;
import app.billing.payment.channel.provider.GooglePaymentMethod;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PurchaseManager;
import app.common.chat.util.AppContext;
import co.weldania.xmpp.SessionState;
import app.databinding2.SelectPFragmentBinding;
import app.ui.dialog2.OnItemClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.billing.coin.pre.PrePaymentManager;
import com.live.videochat.module.billing.invoke.BaseInvokeFragment;
import com.live.videochat.module.billing.invoke.InvokeItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PaymentSelectFragment extends BaseInvokeFragment
		implements OnItemClickListener {

	/**
	 * Current choice, set from the view model's selectedChannel in setupViews or by onItemClick;
	 * the pay button dereferences it.
	 */
	public PaymentOption selectedItem;
	public SelectPFragmentBinding binding3;
	public PaymentChannelsViewModel paymentViewModel;
	public SkuItem selectedSku;
	/**
	 * Assigned only by newInstance and not kept in the arguments Bundle; shouldDismiss and
	 * setupViews read it.
	 */
	public PurchaseManager paymentManager;

	/**
	 * vip and source go into the arguments Bundle, while the manager is set straight on the field.
	 */
	public static PaymentSelectFragment newInstance(PurchaseManager manager, boolean vip, String source) {
		Bundle args = new Bundle();
		args.putBoolean("vip",vip);
		args.putString("source", source);
		PaymentSelectFragment fragment = new PaymentSelectFragment();
		fragment.setArguments(args);
		fragment.paymentManager = manager;
		return fragment;
	}

	@Override
	public boolean shouldDismiss() {
		if (paymentManager != null){
			// Fills the inherited sku from the manager's currentSku only while it is still null,
			// so an existing sku is kept.
			if (this.sku==null){
				this.sku = paymentManager.currentSku;
			}
		}
		// True when either is missing, e.g. a manager is present but its currentSku is null.
		return paymentManager == null || this.sku == null;
	}

	@Override
	public void setupViews() {
		// Inflated into the inherited binding's container and attached to it at once.
		binding3 = DataBindingUtil.inflate(LayoutInflater.from(getContext())
				, R.layout.select_p_fragment, this.binding.container, true);
		paymentViewModel = new ViewModelProvider(this).get(PaymentChannelsViewModel.class);
		// Host, vip flag and selectedSku are copied in before the adapter and the pay button use
		// the view model.
		paymentViewModel.host = paymentManager;
		paymentViewModel.vip = isVip;
		paymentViewModel.skuItem = selectedSku;
		paymentViewModel.errorState.observe(this, hasError -> {
			// errorState is true while a payment runs (PaymentChannelCallback): the host shows its loading.
			if (hasError){
				dismissActivityWindow();
			}
			else {
				minimizeCall();
			}
		});
		paymentViewModel.progressState.observe(this, isShow -> {
			if (isShow){
				UpiPaymentFragment.newInstance(isVip, source, this.sku, selectedItem.remaining).show(
						this.getChildFragmentManager(), "SelectUPIFragment");
				// Resetting to false stops a redelivered true from opening the UPI fragment again
				// when the observer becomes active once more.
				paymentViewModel.progressState.setValue(false);
			}
		});

		binding3.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
				RecyclerView.VERTICAL, false));
		binding3.recyclerView.setAdapter(new PaymentAdapter());
		// Default selection only when none was chosen and channels exist; selectedChannel is
		// dereferenced here, so it must be non-null then.
		if (selectedItem == null && paymentViewModel.getChannels() != null) {
			selectedItem = paymentViewModel.selectedChannel;
			showRewardCoins(selectedItem.remaining);
		}

		binding3.payButton.setOnClickListener(v -> {
			PaymentChannelsViewModel viewModel = paymentViewModel;
			String label = selectedItem.label;
			// PAYTM_UPI goes through progressState, whose observer above opens UpiPaymentFragment;
			// this path does not set loading.
			if (TextUtils.equals(label, "PAYTM_UPI")) {
				// UPI payment needs at least one installed UPI app
				List<String> upiApps = AppContext.getInstalledUpiApps(App.context, viewModel.vip);
				if (upiApps != null && !upiApps.isEmpty()) {
					viewModel.progressState.setValue(true);
				} else {
					Toast.makeText(App.context, R.string.upi_app_not_installed, Toast.LENGTH_SHORT).show();
				}
			} else {
				// Marks a purchase as started so onDestroy does not send the failed recharge
				// result.
				viewModel.loading = true;
				PurchaseManager host = viewModel.host;
				PaymentChannelCallback callback = new PaymentChannelCallback(viewModel);
				SkuItem skuItem = viewModel.skuItem;
				PrePaymentManager manager = host.prePaymentManager;
				// With no PrePaymentManager, or no handler registered under this label, the click
				// does nothing beyond the GOOGLE dismiss below.
				if (manager != null) {
					PaymentChannel method = manager.channelHandlers.get(label);
					if (method != null) {
						// The handler gets the pre-payment manager's source, target, calling
						// activity name and extras, and the same values are logged with the click
						// event.
						method.setSource(manager.channelCode);
						method.setTargetJid(manager.channelName);
						method.setActivityName(manager.context.getClass().getSimpleName());
						method.setExtras(manager.extras);
						String eventSource = manager.channelCode;
						String productId = manager.skuItem.getProductId();
						String type = method.getName();
						String targetJid = manager.channelName;
						String simpleName = manager.context.getClass().getSimpleName();
						Map<String, String> params = EventTracker.newParams();
						params.put("source", eventSource);
						params.put("sku", productId);
						SessionState.StringHelper.putEntries(params, "type", type, "activityName", simpleName,
								"targetJid", targetJid);
						EventTracker.logEvent("event_main_payment_click_purchase", params);
						if (method instanceof GooglePaymentMethod) {
							// Uses the existing payment session when there is one; the product id
							// list comes from the view model's skuItem and is empty if that is
							// null, while the purchase itself uses manager.skuItem.
							if (manager.paymentSession != null) {
								ArrayList<String> productIds = new ArrayList<>();
								if (skuItem != null) {
									productIds.add(skuItem.getProductId());
								}
								manager.paymentSession.startPurchaseFlow((Activity) manager.context, manager.skuItem, productIds);
							} else {
								AppContext.startGooglePurchase(manager.context, manager.listener, manager.skuItem,
										manager.channelCode, manager.extras);
							}
						} else {
							// Other handlers report back through PaymentChannelCallback, which
							// wraps this view model.
							method.purchase(manager.skuItem, callback);
						}
					}
				}
			}
			// Runs after either branch: only GOOGLE closes this fragment, with state loss allowed;
			// other channels keep it open.
			if (TextUtils.equals(selectedItem.label, "GOOGLE")){
				dismissAllowingStateLoss();
			}
		});
		EventTracker.logSingleEvent("event_main_payment_page_show");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (paymentViewModel!=null){
			// For example, when the screen closes without the non-UPI branch of the pay button
			// having run, a failed result with "not create order" is sent.
			if (paymentViewModel.loading == false){
				Bundle result = SessionState.StringHelper.createBundle("extra_result"
						, "failed"
						, "extra_msg", "not create order");
				MultiPaymentManager.getInstance().sendRechargeResult(result);
			}
			if (paymentViewModel.host!=null){
				// The view model can outlive this fragment instance across configuration changes,
				// so its manager reference is cleared here.
				paymentViewModel.host=null;
			}
		}
	}

	@Override
	public void onItemClick(Object data) {
		// The cast throws if a row passes anything other than a PaymentOption.
		PaymentOption _selectedItem = (PaymentOption) data;
		this.selectedItem = _selectedItem;
		this.showRewardCoins(this.selectedItem.remaining);
		// available serves as the selection mark: it is true only for options whose label equals
		// the clicked one. For example, clicking GOOGLE in [GOOGLE, PAYTM_UPI] gives true, false,
		// and duplicate labels would all be marked.
		for (PaymentOption item: paymentViewModel.getChannels()) {
			boolean selected = item.label.equals(_selectedItem.label);
			item.available = selected;
		}
		// The whole list rebinds so every row shows its new mark; the adapter is set in
		// setupViews, so it is non-null here.
		Objects.requireNonNull(binding3.recyclerView.getAdapter()).notifyDataSetChanged();
	}

	/**
	 * Reads the view model's channel list on every call, so the row count and contents follow that
	 * list; there is a single view type.
	 */
	public class PaymentAdapter extends RecyclerView.Adapter {

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			((ItemHolder)holder).itemView.updateView(paymentViewModel.getChannels().get(position));
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// The fragment is passed as the click listener, so a row click lands in onItemClick.
			InvokeItemView itemView = new InvokeItemView(parent.getContext(), PaymentSelectFragment.this, isVip);
			ItemHolder holder = new ItemHolder(itemView);
			return holder;
		}

		@Override
		public int getItemCount() {
			return paymentViewModel.getChannels().size();
		}

		public class ItemHolder extends RecyclerView.ViewHolder {
			public InvokeItemView itemView;
			public ItemHolder(@NonNull View itemView) {
				super(itemView);
				// Throws ClassCastException for any view other than InvokeItemView;
				// onCreateViewHolder only passes those.
				this.itemView = (InvokeItemView) itemView;
			}
		}
	}
}
