/*
 * Shows a non-cancelable dialog that lists coin recharge products, starts a purchase when one is
 * tapped and closes once a recharge succeeds. A PurchaseManager created in onCreateView connects
 * to billing and reports back through the PurchaseCallback methods: SKU list, inventory, consume
 * and verification results. A broadcast receiver registered with MultiPaymentManager delivers
 * results from the other payment path. A view flipper switches between a loading page (child 0)
 * and child 1, which shows either loadingView or the error view. Results that arrive while the
 * fragment is stopped are held in two flags and replayed from onStart, and onDismiss undoes every
 * registration.
 */
package com.live.videochat.module.billing.coin;

import app.common.chat.util.AppContext;
import com.android.billingclient.api.Purchase;
import app.constants.AppConstants;
import app.databinding2.DialogRechargeBinding;
import app.account.AccountInfoListener;
import app.account.AccountManager;
import app.account.SessionManager;
import app.billing.purchase.BillingManager;
import app.billing.purchase.PurchaseManager;
import app.billing.purchase.PurchaseCallback;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PaymentScene;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import app.payment.paytm.LuckDrawManager;
import app.payment.paytm.ProgressCallback;
import app.payment.paytm.PaymentStatusHolder;
import app.billing.multipay.DialogRechargeBinder;
import app.billing.multipay.RechargePrizeConsumer;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.DividerDecoration;
import app.ui.dialog2.OnItemClickListener;
import adapter.ItemAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeDialogFragment extends DialogFragment implements PurchaseCallback, View.OnClickListener, AccountInfoListener {
  private static final String SOURCE = "source";
  private static final String TARGET_JID = "targetJid";

  public DialogRechargeBinding binding;
  public ItemAdapter adapter;
  public Handler handler = new Handler(Looper.getMainLooper());
  public SkuItem selectedItem;
  public String source, targetJid;
  public boolean stopped;
  public boolean pendingResult;
  public boolean hasPendingResult;
  public ProgressCallback listener;
  public PurchaseManager presenter;

  /**
   * The tapped item is stored first so that consumePurchase and the confirm button can use it
   * later. If the presenter says prepayment is needed, the purchase starts whatever the billing
   * state is. Otherwise the connection state's ordinal picks the action: 1 shows child 1, 2 starts
   * the purchase, 3 shows child 1 and reconnects, and any other ordinal, including 0, shows the
   * error page.
   */
  public final OnItemClickListener<SkuItem> itemClickListener = new OnItemClickListener<SkuItem>() {
    @Override
    public void onItemClick(SkuItem item) {
      selectedItem = item;
      FragmentActivity a = getActivity();
      if (presenter.isPrePaymentRequired(item)) {
        presenter.startPurchase(a, item);
      } else {
        BillingManager.ConnectionState state = presenter.billingManager.connectionState;
        EventTracker.logBillingServiceState("event_recharge_dialog_click_purchase", source, state, item);
        // This switch depends on the declaration order of ConnectionState, so reordering its
        // constants changes which branch runs.
        switch (state.ordinal()) {
          case 1:
            showContent(RechargeDialogFragment.this);
            break;
          case 2:
            presenter.startPurchase(a, item);
            break;
          case 3:
            showContent(RechargeDialogFragment.this);
            presenter.connectBilling();
            break;
          default:
            showError();
            break;
        }
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (DialogRechargeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_recharge, container, false);

    // Setup RecyclerView
    RecyclerView recyclerView = binding.recyclerView;
    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.vip_item_divider);
    recyclerView.addItemDecoration(new DividerDecoration(drawable));
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    adapter = new ItemAdapter();
    adapter.register(SkuItem.class, new DialogRechargeBinder(itemClickListener));
    binding.recyclerView.setAdapter(adapter);

    binding.confirmButton.setOnClickListener(this);

    // The back key and outside taps do not close the dialog. Only the close button and the success
    // paths call dismissAllowingStateLoss.
    setCancelable(false);
    binding.balanceText.setText(String.valueOf(AccountManager.getInstance().getGemsBalance()));

    // The dialog starts on child 0 until a billing callback or a click moves it.
    showLoading();

    LuckDrawManager.getInstance().gainData.observe(this, new RechargePrizeConsumer(this));

    if (getDialog() != null && getDialog().getWindow() != null) {
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
    }

    // getArguments() must not be null here, or getString throws. Build the fragment with
    // newInstance, which always sets both keys.
    source = AppUtils.getSource(getArguments());
    targetJid = getArguments().getString(TARGET_JID, null);
    selectedItem = null;

    // Route info, source and target are set on the presenter before connectBilling is called.
    presenter = new PurchaseManager(getActivity(), this);
    presenter.setRouteInfo(getChildFragmentManager());
    presenter.setSource(source);
    presenter.setTargetJid(targetJid);
    presenter.connectBilling();

    // This registration is paired with unregisterReceiver in onDismiss.
    MultiPaymentManager.getInstance().registerRechargeReceiver(resultReceiver);

    EventTracker.logSourceEvent("event_recharge_dialog_show", source);
    SessionManager.getInstance().addAccountListener(this);
    return binding.getRoot();
  }

  /**
   * Removes the account listener, releases the presenter and unregisters the receiver, mirroring
   * onCreateView. Clearing the listener and the handler's queued posts stops a delayed replay from
   * onStart from running after the dialog is gone.
   */
  @Override
  public void onDismiss(DialogInterface d) {
    super.onDismiss(d);
    SessionManager.getInstance().removeAccountListener(this);

    if (this.presenter != null) {
      presenter.release();
    }
    MultiPaymentManager.getInstance().unregisterReceiver(resultReceiver);

    listener = null;
    PaymentStatusHolder.getInstance().notifyListeners("RechargeDialogFragment");
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    stopped = false;
    // Only the last stored result is replayed. If a failure and then a success arrive while
    // stopped, pendingResult ends true and the dialog dismisses about 300 ms after it restarts.
    if (hasPendingResult) {
      hasPendingResult = false;
      // deliver the result received while stopped
      handler.postDelayed(() -> {
        ProgressCallback l = listener;
        boolean r = pendingResult;
        if (l != null) l.onVisibilityChange(r);
        if (r) dismissAllowingStateLoss();
      }, 300L);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    stopped = true;
  }

  /**
   * While the fragment is started, the listener gets the result at once, and a success also
   * dismisses the dialog. While stopped, the result is stored instead. For example, a success
   * received in the background sets pendingResult = true and hasPendingResult = true, and the next
   * onStart notifies the listener with true and dismisses.
   */
  public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (MultiPaymentManager.getInstance().isRechargeSuccess(intent)) {
          if (!stopped) {
            ProgressCallback l = listener;
            if (l != null) l.onVisibilityChange(true);
            dismissAllowingStateLoss();
          } else {
            pendingResult = true;
            hasPendingResult = true;
          }
      } else {
        if (!stopped) {
          ProgressCallback l = listener;
          if (l != null) l.onVisibilityChange(false);
        } else {
          pendingResult = false;
          hasPendingResult = true;
        }
      }
    }
  };

  public static RechargeDialogFragment newInstance(String source, String targetJid) {
    RechargeDialogFragment fragment = new RechargeDialogFragment();
    Bundle args = new Bundle();
    args.putString(SOURCE, source);
    args.putString(TARGET_JID, targetJid);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Status 258 is set only when super.show succeeds. On IllegalStateException the fragment is
   * added with commitAllowingStateLoss if it is not yet added, and no status is set.
   */
  @Override
  public void show(FragmentManager manager, String tag) {
    try {
      super.show(manager, tag);
      PaymentStatusHolder.getInstance().setStatus(258);
    } catch (IllegalStateException e) {
      if (!isAdded()) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
      }
    }
  }

  @Override
  public void queryInventory(Holder<Map<String, Purchase>> d) {
    // A failed inventory query sends the dialog back to the loading page. A successful one changes
    // nothing here.
    if (!d.isSuccess()) {
      showLoading();
    }
  }

  @Override
  public void onSkusLoaded(Map<Integer, List<SkuItem>> map) {
    // Only the COINS_STORE scene's list is shown. If that key is missing, the adapter keeps its
    // current items. The list is copied, so the adapter holds its own ArrayList.
    List<SkuItem> items = map.get(PaymentScene.COINS_STORE.value);
    if (items != null) {
      adapter.setItems(new ArrayList<>(items));
    }
  }

  @Override
  public void setReady(boolean ready) {

  }

  @Override
  public void setLoading(boolean value) {
  }

  @Override
  public void handleVerifyResult(VCProto.IABVerifyResponse r, boolean local, ProductType t, Purchase s) {
    // Success needs a non-null response with status 1 and ownerType equal to
    // AppConstants.STATE_THREE. Then a toast is shown, the listener gets true, status 257 is set
    // and the dialog dismisses.
    boolean success = (r != null && r.status == 1 && r.ownerType == AppConstants.STATE_THREE);
    if (success) {
      FragmentActivity a = getActivity();
      ImageBindingAdapter.makeCenterToast(a, R.string.purchase_success, Toast.LENGTH_SHORT).show();
      ProgressCallback l = listener;
      if (l != null) l.onVisibilityChange(true);
      PaymentStatusHolder.getInstance().setStatus(257);
      dismissAllowingStateLoss();
    } else {
      // A failure is silent when it is local or when the activity is no longer alive. Otherwise
      // the dialog returns to loading, shows a failure toast and notifies the listener with false.
      if (!local && AppUtils.isActivityAlive(getActivity())) {
        showLoading();
        ImageBindingAdapter.makeCenterToast(getActivity(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        ProgressCallback l = listener;
        if (l != null) l.onVisibilityChange(false);
      }
    }
  }

  @Override
  public void consumePurchase(Holder d) {
    // Nothing happens until an item has been tapped. A successful consume retries the purchase of
    // the same selectedItem, and a failed one shows the error page.
    if (selectedItem != null) {
      if (d.isSuccess()) {
          presenter.startPurchase(getActivity(), selectedItem);
      } else {
        showError();
      }
    }
  }

  @Override
  public void restorePurchases(Holder<String> d) {

  }

  @Override
  public void purchaseItem(SkuItem item) {
    // Opens the payment screen for selectedItem with source and targetJid. The presenter's extras
    // are passed, or an empty Bundle when the presenter is null.
    FragmentActivity a = getActivity();
    FragmentManager fm = getChildFragmentManager();
    AppContext.showPayment(a, fm, selectedItem, source, targetJid,
            presenter != null ? presenter.extras : new Bundle());
  }

  @Override
  public void onChange(VCProto.AccountInfo info) {
    // The balance is reread from AccountManager on every account change rather than taken from
    // info.
    binding.balanceText.setText(String.valueOf(AccountManager.getInstance().getGemsBalance()));
    PaymentStatusHolder.getInstance().setStatus(257);
  }

  public final void showLoading() {
    // The guard skips setDisplayedChild when child 0 is already shown.
    if (binding.viewFlipper.getDisplayedChild() != 0) {
      binding.viewFlipper.setDisplayedChild(0);
    }
  }

  public final void showError() {
    // Returns early only when child 1 is already shown with the error view visible. It also wires
    // the retry button to onClick on each call that does not return early.
    if (binding.viewFlipper.getDisplayedChild() != 1 || binding.errorLayout.errorView.getVisibility() != View.VISIBLE) {
      binding.loadingView.setVisibility(View.GONE);
      binding.errorLayout.retryButton.setOnClickListener(this);
      binding.errorLayout.errorView.setVisibility(View.VISIBLE);
      binding.viewFlipper.setDisplayedChild(1);
    }
  }

  public static void showContent(RechargeDialogFragment fragment) {
    // Static and given the fragment explicitly, so the item click listener can call it. It shows
    // child 1 with loadingView visible and the error view hidden.
    if (fragment.binding.viewFlipper.getDisplayedChild() != 1 || fragment.binding.loadingView.getVisibility() != View.VISIBLE) {
      fragment.binding.loadingView.setVisibility(View.VISIBLE);
      fragment.binding.errorLayout.errorView.setVisibility(View.GONE);
      fragment.binding.viewFlipper.setDisplayedChild(1);
    }
  }

  @Override
  public void onClick(View view) {
    // Clicks whose view id matches neither case are ignored.
    int id = view.getId();
    switch (id) {
      case R.id.iv_close:
          // Closing calls listener.onShow before logging and dismissing.
          if (listener != null) listener.onShow();
          EventTracker.logSourceEvent("event_recharge_dialog_click_close", source);
          dismissAllowingStateLoss();
          break;
        case R.id.confirm:
        {
          showLoading();
          FragmentActivity a = getActivity();
          FragmentManager fm = getChildFragmentManager();
            SkuItem currentItem = selectedItem; // 当前选中的商品item
            // selectedItem is null here if no item has been tapped yet. This call, unlike
            // purchaseItem, does not pass targetJid.
            AppContext.showPayment(a, fm, currentItem, source, presenter != null ? presenter.extras : new Bundle());
          break;
        }
    }
  }
}
