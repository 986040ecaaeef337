/*
 * A base view model that reports purchase verification results to observers through
 * resultLiveData. handleVerifyResult skips restore results. For any other result it saves the
 * server response through AppContext and posts a new, field-less PurchaseEvent, so observers learn
 * only that a result arrived. purchaseItem dismisses the loading indicator, and the other
 * PurchaseCallback methods have empty bodies.
 */
package com.live.videochat.module.billing;

import common.live.BaseViewModel;
import common.live.ObservableData;

import app.common.chat.util.AppContext;
import app.billing.purchase.MultiPaymentManager;
import app.billing.purchase.PurchaseCallback;
import app.billing.model.Holder;
import app.billing.model.ProductType;
import app.live.call.callback.AppUtils;
import com.android.billingclient.api.Purchase;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;

import java.util.Map;

public abstract class PurchaseViewModel extends BaseViewModel implements PurchaseCallback {

  /**
   * Receives a new PurchaseEvent each time a verification that is not a restore finishes.
   */
  public ObservableData<PurchaseEvent> resultLiveData;

  public PurchaseViewModel() {
    new ObservableData<>();
    new ObservableData<>();
    resultLiveData = new ObservableData<>();
    new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        PurchaseEvent event = new PurchaseEvent();
        MultiPaymentManager.getInstance().isRechargeSuccess(intent);
        resultLiveData.setValue(event);
      }
    };
  }

  /**
   * Has no fields; its arrival is the whole signal.
   */
  public class PurchaseEvent {
  }

  /**
   * A restore returns before saving, so restored purchases neither replace the stored result nor
   * notify observers.
   */
  @Override public void handleVerifyResult(VCProto.IABVerifyResponse response, boolean restore, ProductType productType, Purchase record) {
    if (restore) {
      return;
    }
    PurchaseEvent event = new PurchaseEvent();
    AppContext.saveVerifyResult(response);
    resultLiveData.setValue(event);
  }

  @Override public void purchaseItem(SkuItem skuItem) {
    // dismissLoading is called with a null activity rather than a specific screen.
    AppUtils.dismissLoading((Activity) null);
  }

  @Override public void queryInventory(Holder<Map<String, Purchase>> holder) {
  }

  @Override public void consumePurchase(Holder holder) {
  }

  @Override public void setLoading(boolean loading) {
  }

  @Override public void restorePurchases(Holder<String> holder) {
  }

  @Override public void setReady(boolean ready) {
  }
}
