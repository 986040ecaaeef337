/*
 * Thin GOOGLEPAY channel that forwards pay and dismissLoading to a GooglePayPayment controller and
 * copies the controller's extras at construction. After detach the controller is dropped, and pay
 * reports an error instead.
 */
package app.payment2;

import android.content.Context;

import com.live.videochat.module.billing.model.SkuItem;

import app.activitypage.dialog.DialogMarker;

import app.callbacks.CallbackDispatcher;

public final class GooglePayChannel extends BasePaymentChannel {

    public GooglePayPayment controller;

    public GooglePayChannel(Context context, DialogMarker host, GooglePayPayment base) {
        super(context, host);
        controller = base;
        if (base != null) {
            extras.putAll(base.extras);
        }
    }

    @Override
    public final String getChannelType() {
        return "GOOGLEPAY";
    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void dismissLoading() {
        if (controller != null) {
            controller.dismissLoading();
        }
    }

    @Override
    public final void pay(Context context, SkuItem skuItem, CallbackDispatcher payCallback) {
        if (controller != null) {
            controller.pay(context, skuItem, payCallback);
        } else {
            showError(skuItem, "base channel null", null);
        }
    }

    @Override
    public final void detach() {
        // super.detach runs first because it calls the overridden dismissLoading, which still
        // needs the controller.
        super.detach();
        controller = null;
    }

    @Override
    public final BasePaymentChannel clone() {
        // The copy shares the same controller and copies its extras again.
        return new GooglePayChannel(context, host, controller);
    }
}
